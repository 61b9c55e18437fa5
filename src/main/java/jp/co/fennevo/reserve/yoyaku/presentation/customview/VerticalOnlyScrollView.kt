/*
 * Lets a vertical scroll view pass sideways drags on to its children by declining to intercept
 * them.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView
import kotlin.math.abs

/**
 * VerticalOnlyScrollView (fragment_plan_view_calendar): a ScrollView that
 * takes only vertical drags, so children that scroll sideways keep horizontal ones.
 */
class VerticalOnlyScrollView : ScrollView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The system distance a finger may move before it counts as a drag, read once from the view's
     * context.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX: Float = 0f
    private var downY: Float = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down point is the origin for every later move of the same gesture.
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // A drag that has gone farther sideways than down is left to the children.
                if (dx > touchSlop && dx > dy) {
                    return false
                }
            }
        }
        // Everything else, vertical drags included, is left to the ScrollView. With a slop of 16,
        // dx 30 and dy 10 stays with the children, while dx 10 and dy 30 comes here.
        return super.onInterceptTouchEvent(ev)
    }
}
