/*
 * Stand-in for the recycler-view-divider library's staggered grid decoration, which no registry
 * serves: spacing of the given size between the items, painted in the given colour.
 */
package com.fondesa.recyclerviewdivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StaggeredDividerDecoration private constructor(private val half: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    companion object {
        fun builder(context: Context) = Builder(context)
    }

    class Builder(private val context: Context) {
        private var color = 0
        private var size = 0

        fun color(color: Int) = apply { this.color = color }

        /** [size] in the TypedValue unit [unit] (1: dp). */
        fun size(size: Int, unit: Int) = apply {
            this.size = TypedValue.applyDimension(unit, size.toFloat(), context.resources.displayMetrics).toInt()
        }

        fun build() = StaggeredDividerDecoration(size / 2, color)
    }

    fun addTo(recyclerView: RecyclerView) = recyclerView.addItemDecoration(this)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(half, half, half, half)
    }

    /** Paints each item's margin; the item itself is drawn over its middle. */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            canvas.drawRect(
                (child.left - half).toFloat(), (child.top - half).toFloat(),
                (child.right + half).toFloat(), (child.bottom + half).toFloat(), paint
            )
        }
    }
}
