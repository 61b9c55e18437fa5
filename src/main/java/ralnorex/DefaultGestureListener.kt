/*
 * Claims every touch-down by returning true from onDown, so a GestureDetector keeps delivering the
 * gesture, while ignoring presses and reporting taps, scrolls and flings as unhandled.
 */
package ralnorex

import android.view.GestureDetector
import android.view.MotionEvent

internal class DefaultGestureListener : GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent?) {
        //do nothing
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
        //do nothing
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
}
