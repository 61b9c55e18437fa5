/*
 * Keeps pull-to-refresh from taking sideways drags. Once a gesture is seen to move mostly
 * horizontally, the layout stops intercepting it until the next finger-down.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * VerticalSwipeRefreshLayout (fragment_home_recommend): a
 * SwipeRefreshLayout that leaves mostly horizontal drags to its children, e.g. a banner list
 * scrolled sideways.
 */
class VerticalSwipeRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Set once a gesture has moved farther sideways than down; cleared on the next DOWN.
     */
    private var horizontalDrag: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                horizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once latched, the rest of the gesture is left alone even if it later turns
                // vertical, so a sideways swipe cannot end as a refresh.
                if (horizontalDrag) return false
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // Decided once the finger passes the touch slop sideways, more than it moved
                // vertically.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true
                    return false
                }
            }
        }
        // Until then the refresh layout decides as usual. With a slop of 16, dx 20 and dy 5
        // latches, while dx 12 and dy 5 is still inside the slop and comes here.
        return super.onInterceptTouchEvent(ev)
    }
}
