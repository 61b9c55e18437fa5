/*
 * A GridView that passes each non-null touch event to a GestureDetector driven by
 * DefaultGestureListener. It never calls GridView's own onTouchEvent and always returns false, so
 * the event is reported as not consumed.
 */
package ralnorex

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.GridView

class DateSelectionCalendarGridView(context: Context, attrs: AttributeSet?) : GridView(context, attrs) {
    private val gestureListener: DefaultGestureListener
    private val gestureDetector: GestureDetector

    /**
     * ジェスチャー検出のみ行い、タッチイベントは消費しない
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            gestureDetector.onTouchEvent(event)
        }
        return false
    }

    init {
        gestureListener = DefaultGestureListener()
        gestureDetector = GestureDetector(context, gestureListener)
    }
}
