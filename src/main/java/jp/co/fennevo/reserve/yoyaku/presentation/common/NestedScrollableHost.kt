/*
 * Wraps a single scrollable child placed inside a ViewPager2 so that drags along the pager's axis
 * go to the child while it can still scroll that way, and to the pager otherwise. It never
 * intercepts events itself. On each event it finds the nearest ViewPager2 ancestor and toggles
 * requestDisallowInterceptTouchEvent on its parents. It records the down position so later moves
 * can be measured from it.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleTouchEvent(ev: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return

        val orientation = parentViewPager.orientation

        val canChildScrollMinus = canChildScroll(orientation, -1f)
        val canChildScrollPlus = canChildScroll(orientation, 1f)

        // A child that cannot scroll either way along the pager's axis leaves the pager to behave
        // normally.
        if (!canChildScrollMinus && !canChildScrollPlus) {
            return
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            initialX = ev.x
            initialY = ev.y
            // Keep parents from intercepting until the gesture direction is known
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val x = ev.x - initialX
            val y = ev.y - initialY

            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the pager's axis is halved before comparing, so it must be more than
            // twice the cross movement to count as parallel. Example: in a horizontal pager, dx 40
            // and dy 30 give 20 against 30, so the drag is treated as perpendicular.
            val scaledDx = x.absoluteValue * if (isHorizontal) 0.5f else 1f
            val scaledDy = y.absoluteValue * if (isHorizontal) 1f else 0.5f

            if (isHorizontal == (scaledDy > scaledDx)) {
                // Gesture is perpendicular, allow all parents to intercept
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                // Gesture is parallel, query child if movement in that direction is possible
                if (canChildScroll(orientation, if (isHorizontal) x else y)) {
                    // Child can scroll, disallow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // Child cannot scroll, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because dragging the finger toward positive x or y moves content
        // toward its start. The values 0 and 1 match ViewPager2's horizontal and vertical
        // orientation constants.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View

        // Find the closest parent ViewPager2 in the hierarchy.
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }

        return v as? ViewPager2
    }
}
