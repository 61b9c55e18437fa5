/*
 * Draws a divider under each list item. getItemOffsets reserves the drawable's intrinsic height
 * below every item, and onDraw paints the drawable for each child currently laid out.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * DividerDecoration: draws the given drawable as a line below every item of
 * a vertical list, across the list's padded width.
 */
class DividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    /**
     * Leaves room below each item for the divider's own height.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Only attached children are visited, so an item off screen gets no divider until it is
        // laid out.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // For example, a child ending at 200 with bottom margin 8 and a 2-pixel drawable draws
            // from 208 to 210.
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
