/*
 * Shows the signed-in user's text-to-video results as a two-column staggered grid, fetched page by
 * page from a form-posted endpoint keyed by the email stored in App.prefs. loadMyGallery restarts
 * at page 1 and replaces the list, while the load-more listener appends later pages; both share
 * the page counter and turn load-more off once the server's currentPage reaches totalPage. Tapping
 * an item opens VideoResultActivity, and long-pressing offers delete, download, share and report.
 * Download and share first go through dealSDPermission and use one fixed file per video under the
 * app's external files directory. mActivity must be set by onAttach before initView or any
 * callback runs.
 */
package com.prirara.ai.android.func.video

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.fondesa.recyclerviewdivider.StaggeredDividerDecoration
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.prirara.ai.android.app.App
import com.prirara.ai.android.cons.deleteMineImageServerUrl
import com.prirara.ai.android.cons.dealSDPermission
import com.prirara.ai.android.cons.logd
import com.prirara.ai.android.dialog.LoadingDialog
import com.prirara.ai.android.dialog.LoadingPercentDialog
import com.prirara.ai.android.func.home.MainActivity
import com.prirara.ai.android.models.ImageResult
import com.prirara.ai.android.models.MyImageModel
import com.prirara.ai.android.utils.ActivityUtils
import com.prirara.ai.android.utils.AppUtils
import com.prirara.ai.android.utils.BitmapUtils
import com.prirara.ai.android.utils.DataHelperUtils
import com.prirara.ai.android.views.DefaultView
import com.prirara.ai.android.views.refresh.RefreshTopLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.pixverse.ai.video.R
import com.rxjava.rxlife.life
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp

class MyVideoTextFinishFragment : Fragment() {
    companion object {
        fun newInstance() = MyVideoTextFinishFragment()
    }

    /**
     * Set in onAttach by casting the host context, so attaching to any activity other than
     * MainActivity throws ClassCastException; downloadFinishCheck and every callback here read it.
     */
    lateinit var mActivity: MainActivity
    private var myGalleryAdapter: MyVideoTextFinishAdapter? = null
    /**
     * Created once in initView and reused for each empty state (no login, empty result, network
     * failure), its content switched before it is set on the adapter.
     */
    private var emptyView: DefaultView? = null
    private var refreshLayout: RefreshTopLayout? = null
    /**
     * One-based page last requested; loadMyGallery resets it to 1 and each load-more pull moves it
     * forward by one.
     */
    private var page = 1

    private fun initView() {
        // view is non-null here because initView runs only from onViewCreated.
        refreshLayout = view?.findViewById(R.id.search_refresh_view)
        val exampleList = view?.findViewById<RecyclerView>(R.id.example_list)

        refreshLayout?.let {
            it.setEnableRefresh(false)//禁用刷新
            // page is incremented before the request and rolled back on failure, so the next
            // attempt asks for the same page again.
            it.setOnLoadMoreListener { _ ->
                page++
                val query =
                    mapOf<String, Any?>(
                        "email" to App.prefs.pull("email", ""),
                        "currentPage" to page,
                        "cat_tags" to "m_vid_pika"
                    )

                // Same endpoint and fields as loadMyGallery, differing only in the page;
                // life(this) binds the subscription to the fragment's lifecycle.
                RxHttp.postForm("https://api.example/video3_get_oneuser_images_app").addAll(query).toObservable(MyImageModel::class.java)
                    .life(this)
                    .subscribe({
                        mActivity.runOnUiThread {
                            refreshLayout?.finishLoadMore()
                            // Example: with totalPage 3, the response for page 3 turns load-more
                            // off, so no fourth page is ever asked for.
                            if (it.currentPage >= it.totalPage) {
                                refreshLayout?.setEnableLoadMore(false)
                            }
                            // addData appends this page's items after those already shown, whereas
                            // loadMyGallery replaces the whole list with setList.
                            myGalleryAdapter?.addData(it.result)
                        }
                    }, {
                        mActivity.runOnUiThread {
                            page--
                            refreshLayout?.finishLoadMore(false)
                        }
                    })
            }
        }
        // Load-more runs only on an explicit pull at the bottom: not automatically on reaching it,
        // and not while the items don't yet fill the screen.
        refreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout?.setEnableAutoLoadMore(false)


        page = 1
        // Load-more stays off until loadMyGallery's first page reports that more pages exist.
        refreshLayout?.setEnableLoadMore(false)
        emptyView = DefaultView(mActivity)
        // Starts with no data; loadMyGallery fills it.
        myGalleryAdapter = MyVideoTextFinishAdapter(null)

        exampleList?.let {
            it.setHasFixedSize(true)
            it.isFocusable = false
            // Two columns laid out vertically, each item keeping its own height.
            val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            it.layoutManager = manager
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
            myGalleryAdapter?.apply {
                setItemClickCallBack(object : MyVideoTextFinishAdapter.ItemClickCallBack {
                    override fun onMyItemClick(
                        pos: Int,
                        data: ImageResult,
                        ivExample: RoundedImageView
                    ) {
                        // Both the item tap and the play tap open VideoResultActivity the same
                        // way: the whole item goes through DataHelperUtils under "key_video_model"
                        // and its video_url goes into the bundle under "key_url".
                        DataHelperUtils.getInstance()?.setData("key_video_model", data)
                        val bundle = Bundle()
                        bundle.putString("key_url", data.video_url)
                        ActivityUtils.startIntent(mActivity, bundle, VideoResultActivity::class.java, false)
                    }

                    override fun onItemPlayClick(
                        pos: Int,
                        url: String,
                        model: ImageResult
                    ) {
                        DataHelperUtils.getInstance()?.setData("key_video_model", model)
                        val bundle = Bundle()
                        bundle.putString("key_url", model.video_url)
                        ActivityUtils.startIntent(mActivity, bundle, VideoResultActivity::class.java, false)
                    }

                    override fun onMyItemLongClick(
                        pos: Int,
                        data: ImageResult,
                        ivExample: RoundedImageView
                    ) {
                        // Attaches a dark menu to the pressed image; the callback's posMore is the
                        // index of the chosen entry, so the branches below must follow the array
                        // order: 0 delete, 1 download, 2 share, 3 report.
                        XPopup.Builder(mActivity).isDarkTheme(true)
                            .atView(ivExample)
                            .asAttachList(
                                arrayOf(
                                    getString(R.string.str_delete),
                                    getString(R.string.set_download),
                                    getString(R.string.set_share),
                                    getString(R.string.set_report)
                                ),
                                null,
                                { posMore, text ->
                                    if (posMore == 0) {
                                        // The item leaves the grid at once, before the server
                                        // call; the callback given to deleteMineImageServerUrl
                                        // then reloads from page 1, which also resets paging.
                                        myGalleryAdapter?.remove(data)
                                        myGalleryAdapter?.delete(pos, data)
                                        deleteMineImageServerUrl(mActivity, data.image_id.toString()) {
                                            Toast.makeText(mActivity, getString(R.string.str_delete_success), Toast.LENGTH_SHORT).show()
                                            loadMyGallery()
                                        }
                                    } else if (posMore == 1) {
                                        // The first lambda gets whether storage access was
                                        // granted; the second shows a confirm dialog whose confirm
                                        // button opens the system permission screen for the
                                        // permissions it is handed.
                                        mActivity.dealSDPermission({
                                            if (it) {
                                                doDownload(data.video_url)
                                            } else {
                                                Toast.makeText(mActivity, R.string.str_video_not_download, Toast.LENGTH_SHORT).show()
                                            }
                                        }, {
                                            XPopup.Builder(mActivity)
                                                .isDarkTheme(true)
                                                .hasBlurBg(true)
                                                .asConfirm(
                                                    getString(R.string.str_permission_title),
                                                    getString(R.string.str_sd_permission_video_desc),
                                                    {
                                                        XXPermissions.startPermissionActivity(mActivity, it)
                                                    }, {})
                                                .show()
                                        })
                                    } else if (posMore == 2) {
                                        // Same permission flow as download, ending in doShare
                                        // instead.
                                        mActivity.dealSDPermission({
                                            if (it) {
                                                doShare(data.video_url)
                                            } else {
                                                Toast.makeText(mActivity, R.string.str_not_share_image, Toast.LENGTH_SHORT).show()
                                            }
                                        }, {
                                            XPopup.Builder(mActivity)
                                                .isDarkTheme(true)
                                                .hasBlurBg(true)
                                                .asConfirm(
                                                    getString(R.string.str_permission_title),
                                                    getString(R.string.str_sd_permission_video_desc),
                                                    {
                                                        XXPermissions.startPermissionActivity(mActivity, it)
                                                    }, {})
                                                .show()
                                        })
                                    } else if (posMore == 3) {
                                        // Opens a list of five report reasons; the first lambda
                                        // does nothing, while the second receives the chosen
                                        // reason's index, removes the item locally and on the
                                        // server, and then sends the report.
                                        XPopup.Builder(mActivity)
                                            .isDarkTheme(true)
                                            .atView(ivExample)
                                            .asMyBottomList(getString(R.string.set_report),getString(R.string.set_report),arrayOf(getString(R.string.set_report1), getString(R.string.set_report2), getString(R.string.set_fake_report), getString(R.string.set_copyright_report), getString(R.string.set_other_report)), null,0,{reason:Int, text:String -> }, { reason ->
                                                myGalleryAdapter?.remove(data)
                                                myGalleryAdapter?.delete(pos, data)
                                                // The reload runs from the delete callback, whatever
                                                // the outcome of the report request below.
                                                deleteMineImageServerUrl(mActivity, data.image_id.toString()) {
                                                    loadMyGallery()
                                                }
                                                // The report sends the item's id under "report" and
                                                // the chosen reason's index under "reason".
                                                RxHttp.postForm("https://api.example/report_vid")
                                                    .add("report", data.image_id).add("reason", reason)
                                                    .toObservable(String::class.java).life(mActivity).subscribe({
                                                        mActivity.runOnUiThread {
                                                            Toast.makeText(mActivity, mActivity.getString(R.string.str_reported), Toast.LENGTH_SHORT).show()
                                                        }
                                                    }, {
                                                        // A failed report says so, rather than "reported".
                                                        mActivity.runOnUiThread() {
                                                            Toast.makeText(mActivity, R.string.str_no_network, Toast.LENGTH_SHORT).show()
                                                        }
                                                    })
                                            }).show()
                                    }
                                }).show()
                    }
                })
            }
            // With GAP_HANDLING_NONE the manager does not move items between columns to close gaps
            // left by differing heights.
            manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            //去掉动画
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            it.itemAnimator?.changeDuration = 0
            it.adapter = myGalleryAdapter
            // Adds transparent 16dp gaps between items and columns.
            StaggeredDividerDecoration.builder(mActivity)
                .color(Color.TRANSPARENT)
                .size(16, TypedValue.COMPLEX_UNIT_DIP).build().addTo(it)
        }
        // The first page loads as soon as the view is set up.
        loadMyGallery()
    }

    /**
     * Restarts paging from page 1 and replaces whatever the adapter holds; it runs on setup, after
     * a delete or report, after a granted permission result, and from the no-login retry button.
     */
    fun loadMyGallery() {
        page = 1
        val email = App.prefs.pull("email", "")
        // A null, empty or blank stored email means no request: the list is cleared and the
        // no-login view is shown, whose button calls this method again.
        if (email.isNullOrBlank()) {
            myGalleryAdapter?.setList(null)
            emptyView?.let {
                it.showNoLoginWithBtn {
                    loadMyGallery()
                }
            }
            emptyView?.let {
                myGalleryAdapter?.setEmptyView(it)
            }
        } else {
            val query =
                mapOf<String, Any?>(
                    "email" to email,
                    "currentPage" to page,
                    "cat_tags" to "m_vid_pika"
                )

            // The response's currentPage, totalPage, result and counts drive both the paging state
            // and the list.
            RxHttp.postForm("https://api.example/video3_get_oneuser_images_app").addAll(query).toObservable(MyImageModel::class.java)
                .life(this)
                .subscribe({
                    mActivity.runOnUiThread {
                        logd("txt2vid get my data: ${it.result}")
                        if (it.result.isNotEmpty()) {
                            // Example: a single-page result (currentPage 1, totalPage 1) leaves
                            // load-more off; with totalPage 2 it is turned on for the listener set
                            // up in initView.
                            if (it.currentPage >= it.totalPage) {
                                refreshLayout?.setEnableLoadMore(false)
                                page = 1
                            } else {
                                refreshLayout?.setEnableLoadMore(true)
                            }
                            myGalleryAdapter?.setList(it.result)
                            // The adapter receives the server's counts as its total, separate from
                            // the items loaded so far.
                            myGalleryAdapter?.setTotalNum(it.counts)
                        } else {
                            // An empty first page clears the list and shows the empty state;
                            // load-more keeps whatever state it already had.
                            myGalleryAdapter?.setList(null)
                            emptyView?.let { defaultView ->
                                defaultView.showEmpty()
                                myGalleryAdapter?.setEmptyView(defaultView)
                            }
                        }
                    }
                }, {
                    // Any request failure shows the no-network state over an empty list.
                    mActivity.runOnUiThread {
                        logd("get my data err: ${it.message}")
                        myGalleryAdapter?.setList(null)
                        emptyView?.let { defaultView ->
                            defaultView.showNoNetwork()
                            myGalleryAdapter?.setEmptyView(defaultView)
                        }
                    }
                })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_video_finish, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Only RESULT_OK with request code 1025 is handled: it checks storage permission again and
     * reloads the gallery if granted, or offers the permission screen again if not.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1025 -> {
                    // When AppUtils.isAbove33() is true, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO
                    // must both be granted; otherwise WRITE_EXTERNAL_STORAGE alone decides.
                    if (AppUtils.isAbove33()) {
                        if (XXPermissions.isGranted(
                                mActivity,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO
                            )
                        ) {
                            loadMyGallery()
                        } else {
                            XPopup.Builder(mActivity)
                                .isDarkTheme(true)
                                .hasBlurBg(true)
                                .asConfirm(
                                    getString(R.string.str_permission_title),
                                    getString(R.string.str_sd_permission_desc),
                                    {
                                        // The permission screen is started from this fragment, so
                                        // its result comes back through this onActivityResult.
                                        XXPermissions.startPermissionActivity(
                                            this@MyVideoTextFinishFragment,
                                            Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.READ_MEDIA_VIDEO
                                        )
                                    }, {})
                                .show()
                        }
                    } else {
                        // 检测是否有文件读写
                        if (XXPermissions.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            loadMyGallery()
                        } else {
                            XPopup.Builder(mActivity)
                                .isDarkTheme(true)
                                .hasBlurBg(true)
                                .asConfirm(
                                    getString(R.string.str_permission_title),
                                    getString(R.string.str_sd_permission_desc),
                                    {
                                        XXPermissions.startPermissionActivity(
                                            this@MyVideoTextFinishFragment,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    }, {})
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Downloads the video into the app's external files directory as "AIVideo_" plus the URL's
     * file name, then shares that local file; an existing file is reused without downloading
     * again. The download goes to savePath plus ".part", renamed to savePath once whole, so an
     * interrupted download is resumed next time instead of being taken for the video.
     */
    private fun doShare(curItem: String) {
        logd("curItem: $curItem")
        // Example: for a URL ending in /clip.mp4 the file becomes AIVideo_clip.mp4 directly inside
        // getExternalFilesDir("").
        val fileName = FileUtils.getFileName(curItem)
        val saveName = "AIVideo_" + fileName
        val savePath = "${mActivity.getExternalFilesDir("")}/" + saveName

        // The loading dialog is shown for both branches, and each branch hides it before sharing
        // or showing the failure toast.
        LoadingDialog.show(mActivity, false, null)
        if (File(savePath).exists()) {
            LoadingDialog.hide()
            if (File(savePath).exists())
                BitmapUtils.shareVideo(mActivity, savePath)
            else
                Toast.makeText(mActivity, R.string.str_not_share_video, Toast.LENGTH_SHORT).show()
        } else {
            // The true argument appends to an existing .part file rather than starting over; the
            // progress callback is empty, so sharing shows only the plain loading dialog.
            RxHttp.get(curItem).toDownloadObservable("$savePath.part", true).onMainProgress {
            }.life(this).subscribe({
                // The rename's boolean result is ignored; the existence check below catches a
                // failed rename and shows the failure toast instead.
                File("$savePath.part").renameTo(File(savePath))
                mActivity.runOnUiThread {
                    LoadingDialog.hide()
                    if (File(savePath).exists())
                        BitmapUtils.shareVideo(mActivity, savePath)
                    else
                        Toast.makeText(mActivity, R.string.str_not_share_video, Toast.LENGTH_SHORT).show()
                }
            }, {
                // The .part file is not deleted on error, so the next attempt continues from it.
                mActivity.runOnUiThread {
                    LoadingDialog.hide()
                    Toast.makeText(mActivity, R.string.str_not_share_video, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * Same save path as doShare, so a video already fetched for sharing is copied to the gallery
     * without downloading again; a part left by an interrupted download is resumed the same way.
     */
    private fun doDownload(curItem: String) {
        logd("curItem: $curItem")
        val fileName = FileUtils.getFileName(curItem)
        val saveName = "AIVideo_" + fileName
        val savePath = "${mActivity.getExternalFilesDir("")}/" + saveName

        // The percent dialog stays up through both the download and the gallery copy;
        // downloadFinishCheck hides it on completion, and the error path below hides it itself.
        LoadingPercentDialog.show(mActivity, false, null)
        if (File(savePath).exists()) {
            // saveVideo runs on the IO dispatcher within lifecycleScope; downloadFinishCheck then
            // runs on the main thread because it shows dialogs and toasts.
            lifecycleScope.launch(Dispatchers.IO) {
                BitmapUtils.saveVideo(mActivity, File(savePath))
                withContext(Dispatchers.Main) {
                    downloadFinishCheck(this@MyVideoTextFinishFragment, savePath)
                }
            }
        } else {
            // progress.progress feeds the percent dialog on the main thread; the true argument
            // resumes an existing .part file.
            RxHttp.get(curItem).toDownloadObservable("$savePath.part", true).onMainProgress { progress ->
                LoadingPercentDialog.updatePercent(progress.progress)
            }.life(this).subscribe({
                // Once renamed, the file goes through the same IO-then-main sequence as the branch
                // above, which copies it and reports the result.
                File("$savePath.part").renameTo(File(savePath))
                mActivity.runOnUiThread {
                    lifecycleScope.launch(Dispatchers.IO) {
                        BitmapUtils.saveVideo(mActivity, File(savePath))
                        withContext(Dispatchers.Main) {
                            downloadFinishCheck(this@MyVideoTextFinishFragment, savePath)
                        }
                    }
                }
            }, {
                // Errors skip downloadFinishCheck, so this branch hides the percent dialog and
                // shows the failure toast itself.
                mActivity.runOnUiThread {
                    LoadingPercentDialog.hide()
                    Toast.makeText(mActivity, R.string.str_download_video_fail, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

}
