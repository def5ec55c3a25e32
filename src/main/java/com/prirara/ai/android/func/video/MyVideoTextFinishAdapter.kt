package com.prirara.ai.android.func.video

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.pixverse.ai.video.R
import com.prirara.ai.android.models.ImageResult

/**
 * Cards of the user's finished videos, each a cover with a play button; while the list is empty it
 * shows the view given to setEmptyView, across both columns.
 */
@SuppressLint("NotifyDataSetChanged")
class MyVideoTextFinishAdapter(data: List<ImageResult>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ItemClickCallBack {
        fun onMyItemClick(pos: Int, data: ImageResult, ivExample: RoundedImageView)
        fun onItemPlayClick(pos: Int, url: String, model: ImageResult)
        fun onMyItemLongClick(pos: Int, data: ImageResult, ivExample: RoundedImageView)
    }

    private val items = ArrayList<ImageResult>(data ?: emptyList())
    private var emptyView: View? = null
    private var itemClickCallBack: ItemClickCallBack? = null
    private var totalNum = 0

    fun setItemClickCallBack(callBack: ItemClickCallBack) {
        itemClickCallBack = callBack
    }

    fun setTotalNum(total: Int) {
        totalNum = total
    }

    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    fun setList(list: List<ImageResult>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<ImageResult>) {
        items.addAll(list)
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    fun remove(data: ImageResult) {
        val index = items.indexOf(data)
        if (index < 0) return
        items.removeAt(index)
        if (items.isEmpty()) notifyDataSetChanged() else notifyItemRemoved(index)
    }

    /** After remove: binds the items from [pos] on again, so that their callbacks pass their new positions. */
    fun delete(pos: Int, data: ImageResult) {
        if (pos < items.size) notifyItemRangeChanged(pos, items.size - pos)
    }

    private fun showsEmpty() = items.isEmpty() && emptyView != null

    override fun getItemCount() = if (showsEmpty()) 1 else items.size

    override fun getItemViewType(position: Int) = if (showsEmpty()) TYPE_EMPTY else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_EMPTY) {
            val box = FrameLayout(parent.context)
            box.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { isFullSpan = true }
            return object : RecyclerView.ViewHolder(box) {}
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_video_finish, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == TYPE_EMPTY) {
            val box = holder.itemView as FrameLayout
            val view = emptyView ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            box.removeAllViews()
            box.addView(view)
            return
        }
        val item = items[position]
        val cover = holder.itemView.findViewById<RoundedImageView>(R.id.iv_example)
        Glide.with(cover).load(item.image_url).into(cover)
        cover.setOnClickListener { itemClickCallBack?.onMyItemClick(position, item, cover) }
        cover.setOnLongClickListener {
            itemClickCallBack?.onMyItemLongClick(position, item, cover)
            true
        }
        holder.itemView.findViewById<View>(R.id.iv_play).setOnClickListener {
            itemClickCallBack?.onItemPlayClick(position, item.video_url, item)
        }
    }

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_EMPTY = 1
    }
}
