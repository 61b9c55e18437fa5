/*
 * Row of indicator dots: setDotCount rebuilds the dots, and updateSelection marks as selected the
 * dot whose index equals the given position, clearing all others.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import jp.co.fennevo.reserve.yoyaku.R

class IndicatorView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val dots: ArrayList<ImageView> = ArrayList()

    private fun addDots(count: Int) {
        (0..count).forEach {
            val dot = ImageView(context).apply {
                this.setImageResource(R.drawable.indicator)
                val size = resources.getDimensionPixelSize(R.dimen.indicator_dot_size)
                layoutParams = LinearLayout.LayoutParams(size, size).apply {
                    // Half a dot's size of margin on each side leaves a gap of one dot size
                    // between neighbours.
                    setMargins(size/2, 0, size/2, 0)
                }
            }
            dots.add(dot)
            addView(dots[it])
        }
    }

    fun setDotCount(count: Int) {
        dots.apply {
            clear()
            addDots(count)
        }
    }

    fun updateSelection(current: Int) {
        // An index outside the list, such as -1, leaves every dot unselected.
        dots.onEachIndexed { index, imageView -> imageView.isSelected = current == index }
    }
}
