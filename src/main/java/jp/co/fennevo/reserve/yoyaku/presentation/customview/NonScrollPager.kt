/*
 * Turns off the pager's own touch handling, so pages change only in code while the pages' views
 * still get every touch.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * NonScrollPager (activity_home): a ViewPager whose pages change only
 * through setCurrentItem, never by a swipe.
 */
class NonScrollPager : ViewPager {

    /**
     * Only the XML constructor exists, so the view can be inflated from a layout but not built in
     * code from a Context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Never takes the gesture, so touches go to the page's own views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Never handles a drag itself, so a swipe does not move to another page.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
