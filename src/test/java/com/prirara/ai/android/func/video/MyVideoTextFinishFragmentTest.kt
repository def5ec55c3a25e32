package com.prirara.ai.android.func.video

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pixverse.ai.video.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.prirara.ai.android.func.home.MainActivity
import com.prirara.ai.android.models.ImageResult
import com.prirara.ai.android.signIn
import com.prirara.ai.android.startServer
import com.prirara.ai.android.utils.DataHelperUtils
import com.prirara.ai.android.views.refresh.RefreshTopLayout
import com.prirara.ai.android.waitUntil
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView

/** The screen's actions through MainActivity and the stand-in server over the sample user (3 videos, 2 a page). */
@RunWith(RobolectricTestRunner::class)
class MyVideoTextFinishFragmentTest {
    private val server = startServer(2)
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView
    private val sample = File("stubs/data/demo@example.com")
    private val media = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    @After
    fun stop() {
        server.stop()
        Glide.tearDown()
    }

    private fun launch(email: String? = "demo@example.com") {
        email?.let { signIn(it) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        list = activity.findViewById(R.id.example_list)
        waitUntil("the first page") { list.adapter!!.itemCount > 0 }
    }

    private fun card(pos: Int): View {
        waitUntil("card $pos") { list.findViewHolderForAdapterPosition(pos) != null }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun message() = activity.findViewById<TextView>(R.id.tv_default_msg)?.text?.toString()

    private fun string(id: Int) = activity.getString(id)

    /** Long-presses card [pos] and picks [choice]: 0 delete, 1 download, 2 share, 3 report. */
    private fun longPress(pos: Int, choice: Int) {
        card(pos).findViewById<View>(R.id.iv_example).performLongClick()
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(choice)
    }

    /** Taps the cover (or the play button) of card [pos]; returns the intent that the tap starts. */
    private fun open(pos: Int, play: Boolean = false): Intent {
        card(pos).findViewById<View>(if (play) R.id.iv_play else R.id.iv_example).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun waitForToast(text: Int) = waitUntil("toast ${string(text)}") { ShadowToast.getTextOfLatestToast() == string(text) }

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun downloaded(name: String) = File(activity.getExternalFilesDir(""), "AIVideo_$name")

    /** Answers the pending permission request with a refusal; [askAgain]: the system may still ask. */
    private fun refusePermission(askAgain: Boolean) {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        names.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, askAgain) }
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer)
        ShadowLooper.idleMainLooper()
    }

    /** Stops the server and answers on its port: the next download of [video] hangs up halfway, the one after is whole. */
    private fun interruptNextDownload(video: String) {
        val socket = ServerSocket(URI(server.url).port.also { server.stop() }, 8, InetAddress.getLoopbackAddress())
        val bytes = File(sample, video).readBytes()
        val head = "HTTP/1.1 200 OK\r\nContent-Length: ${bytes.size}\r\n\r\n".toByteArray()
        thread(isDaemon = true) {
            socket.use {
                val sizes = mutableListOf(bytes.size / 2, bytes.size)
                while (sizes.isNotEmpty()) it.accept().use { client ->
                    val request = client.getInputStream().bufferedReader()
                    val wanted = request.readLine()?.contains("/$video ") == true
                    while (!request.readLine().isNullOrEmpty()) continue
                    if (wanted) client.getOutputStream().write(head + bytes.copyOf(sizes.removeAt(0)))
                }
            }
        }
    }

    /** Presses the dialog's confirm button. */
    private fun confirm(dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun listsTheFirstPageThenLoadMoreAppendsUntilTheLastPage() {
        launch()
        assertEquals(2, list.adapter!!.itemCount)
        assertNull(message())
        val refresh = activity.findViewById<RefreshTopLayout>(R.id.search_refresh_view)
        assertTrue(refresh.autoLoadMore())
        waitUntil("page 2") { list.adapter!!.itemCount == 3 }
        assertTrue(open(2).getStringExtra("key_url")!!.endsWith("/video3.mp4"))
        waitUntil("load-more to finish") { refresh.state == RefreshState.None }
        assertFalse("the last page turns load-more off", refresh.autoLoadMore())
    }

    @Test
    fun failedLoadMoreKeepsTheListAndTheNextPullAsksForTheSamePage() {
        launch()
        val refresh = activity.findViewById<RefreshTopLayout>(R.id.search_refresh_view)
        System.setProperty("api.url", "http://127.0.0.1:1")
        assertTrue(refresh.autoLoadMore())
        waitUntil("the failed load-more") { refresh.state == RefreshState.None }
        assertEquals(2, list.adapter!!.itemCount)
        System.setProperty("api.url", server.url)
        assertTrue(refresh.autoLoadMore())
        waitUntil("page 2") { list.adapter!!.itemCount == 3 }
    }

    @Test
    fun emptyViewTellsNoEmailEmptyPageAndFailedRequestApart() {
        launch(email = null)
        assertEquals(string(R.string.str_not_login), message())
        signIn("demo@example.com")
        activity.findViewById<View>(R.id.btn_default).performClick()
        waitUntil("the list after sign-in") { list.adapter!!.itemCount == 2 && message() == null }

        launch("nobody@example.com")
        waitUntil("the empty view") { message() == string(R.string.str_empty) }
        assertFalse(activity.findViewById<View>(R.id.btn_default).isShown)

        server.stop()
        launch()
        waitUntil("the no-network view") { message() == string(R.string.str_no_network) }
    }

    @Test
    fun coverAndPlayButtonOpenTheVideo() {
        launch()
        val cover = open(0)
        assertEquals(VideoResultActivity::class.java.name, cover.component!!.className)
        val url = cover.getStringExtra("key_url")!!
        assertTrue(url.endsWith("/video1.mp4"))
        assertEquals(url, (DataHelperUtils.getInstance()!!.getData("key_video_model") as ImageResult).video_url)
        assertTrue(open(1, play = true).getStringExtra("key_url")!!.endsWith("/video2.mp4"))

        val player = Robolectric.buildActivity(VideoResultActivity::class.java, cover).setup().get()
        val video = shadowOf(player.findViewById<VideoView>(R.id.video_view))
        assertEquals(url, video.videoURIString)
        video.onPreparedListener.onPrepared(null)
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        DataHelperUtils.getInstance()!!.setData("key_video_model", null)
        val none = Robolectric.buildActivity(VideoResultActivity::class.java).setup().get()
        assertNull(shadowOf(none.findViewById<VideoView>(R.id.video_view)).videoURIString)
    }

    @Test
    fun deleteRemovesTheCardAtOnceAndTheServerForgetsIt() {
        launch()
        longPress(0, 0)
        assertEquals(1, list.adapter!!.itemCount)
        waitForToast(R.string.str_delete_success)
        waitUntil("the reload") { list.adapter!!.itemCount == 2 }
        assertTrue(open(0).getStringExtra("key_url")!!.endsWith("/video2.mp4"))
        assertTrue(open(1).getStringExtra("key_url")!!.endsWith("/video3.mp4"))
    }

    @Test
    fun reportSendsTheItemAndReasonRemovesTheCardAndSaysWhenTheRequestFails() {
        launch()
        longPress(1, 3)
        val reasons = latestAlert()
        assertEquals(5, reasons.listView.adapter.count)
        shadowOf(reasons).clickOnItem(3)
        confirm(reasons)
        waitForToast(R.string.str_reported)
        assertEquals(listOf(mapOf("report" to "2", "reason" to "3")), server.reports.toList())
        waitUntil("the reload") { list.adapter!!.itemCount == 2 }
        assertTrue(open(1).getStringExtra("key_url")!!.endsWith("/video3.mp4"))

        server.stop()
        ShadowToast.reset()
        longPress(0, 3)
        confirm(latestAlert())
        assertEquals(1, list.adapter!!.itemCount)
        waitForToast(R.string.str_no_network)
    }

    @Test
    fun downloadSavesTheWholeVideoIntoTheGalleryAfterAnInterruptionAndReusesTheFile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*media)
        launch()
        interruptNextDownload("video1.mp4")
        longPress(0, 1)
        waitForToast(R.string.str_download_video_fail)
        longPress(0, 1)
        val percent = ShadowDialog.getLatestDialog() as ProgressDialog
        waitUntil("the finish dialog") { ShadowDialog.getLatestDialog() !is ProgressDialog }
        assertEquals(100, percent.progress)
        assertFalse(percent.isShowing)
        assertArrayEquals(File(sample, "video1.mp4").readBytes(), downloaded("video1.mp4").readBytes())
        val gallery = activity.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
            MediaStore.Video.Media.DISPLAY_NAME + " = ?", arrayOf("AIVideo_video1.mp4"), null
        )!!
        assertEquals(1, gallery.use { it.count })
        val finish = ShadowDialog.getLatestDialog()
        assertTrue(finish.isShowing)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse("the finish dialog closes itself after 2 s", finish.isShowing)

        server.stop()
        longPress(0, 1)
        waitUntil("the finish dialog from the kept file") { ShadowDialog.getLatestDialog().let { it !is ProgressDialog && it.isShowing } }
    }

    @Test
    fun failedDownloadSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*media)
        launch()
        server.stop()
        longPress(0, 1)
        waitForToast(R.string.str_download_video_fail)
        assertFalse(downloaded("video1.mp4").exists())
    }

    @Test
    fun refusedDownloadSaysSoAndRefusedForGoodOffersTheSettingsPage() {
        launch()
        longPress(0, 1)
        refusePermission(askAgain = true)
        assertEquals(string(R.string.str_video_not_download), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        longPress(0, 1)
        refusePermission(askAgain = false)
        val dialog = latestAlert()
        assertEquals(string(R.string.str_sd_permission_video_desc), shadowOf(dialog).message.toString())
        confirm(dialog)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals(1025, settings.requestCode)
        assertFalse(downloaded("video1.mp4").exists())
    }

    @Test
    fun shareSharesTheWholeDownloadedFileAfterAnInterruption() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*media)
        launch()
        interruptNextDownload("video2.mp4")
        longPress(1, 2)
        waitForToast(R.string.str_not_share_video)
        longPress(1, 2)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitUntil("the share sheet") { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        val shared = activity.contentResolver.openInputStream(stream)!!.use { it.readBytes() }
        assertArrayEquals(File(sample, "video2.mp4").readBytes(), shared)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun backFromTheSettingsPageReloadsWhenGrantedElseAsksAgain() {
        launch()
        longPress(0, 1)
        refusePermission(askAgain = false)
        confirm(latestAlert())
        val settings = shadowOf(activity).nextStartedActivityForResult.intent

        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        val again = latestAlert()
        assertEquals(string(R.string.str_sd_permission_desc), shadowOf(again).message.toString())
        confirm(again)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*media)
        signIn("nobody@example.com")
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        waitUntil("the reload") { message() == string(R.string.str_empty) }
    }
}
