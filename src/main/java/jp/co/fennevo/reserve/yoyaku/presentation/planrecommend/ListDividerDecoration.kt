package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * 横幅いっぱいの区切り線を引くためだけのクラス.
 */
class ListDividerDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Lines span the padded width, e.g. width 1080 with padding 16 on each side gives 16 to
        // 1064.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // The count comes from the adapter; a child that isn't laid out returns null and is
        // skipped.
        val childCount = parent.adapter!!.itemCount
        if (childCount == 0) return
        // 最後のカラムは境界無し
        val lastIndex = childCount - 1

        for (childIndex in 0 until lastIndex) {
            val child = parent.getChildAt(childIndex) ?: continue
            val params = child.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin
            // Height is 0 when no drawable is set.
            val bottom = top + (drawable?.intrinsicHeight ?: 0)
            drawable?.setBounds(left, top, right, bottom)
            drawable?.draw(c)
        }
    }
}
