/*
 * Scroll view that hands every touch event it receives to one optional listener before ScrollView
 * handles it, so the listener sees the raw gesture while normal scrolling still works.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView : ScrollView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    interface OnScrollViewListener {
        fun onScrollTouch(ev: MotionEvent)
    }

    private var scrollListener: OnScrollViewListener? = null

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        ev.run {
            scrollListener?.onScrollTouch(this)
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnScrollViewListener(listener: OnScrollViewListener) {
        this.scrollListener = listener
    }
}
