/*
 * Turns taps on a sticky header into click callbacks on the header's child views; the header is
 * only drawn over the list, not added to it. The decoration builds one of these for each header it
 * creates and registers touchListener on the RecyclerView. The adapter registers child listeners
 * through addClickListener from onStickyHeaderCreated. A tap counts only if both its down and its
 * up fall at or above adapter.headerHeight, which the decoration sets when it measures the header.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview.stickyheader

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

class StickyHeaderClickListener(val contentView: View, val adapter: StickyHeaderAdapter) {

    /**
     * Set on each ACTION_DOWN to whether the press began inside the header band, so a drag that
     * starts below the header and ends inside it is not a click.
     */
    private var headerPressed = false

    // Forwards taps inside the drawn header area to the registered child click listeners.
    val touchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        }

        override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
            if(motionEvent.action==MotionEvent.ACTION_DOWN)
                // For example, with headerHeight 120, a down at y=80 sets true and a down at y=200
                // sets false.
                headerPressed = motionEvent.y <=adapter.headerHeight
            // Returning true takes the gesture from the list, so the row under the header gets no
            // tap. The reset stops a later up without a new down from firing again.
            if(motionEvent.y <=adapter.headerHeight && motionEvent.action==MotionEvent.ACTION_UP && headerPressed) {
                dispatchClick(motionEvent)
                headerPressed=false
                return true
            }
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(b: Boolean) {
        }
    }

    /**
     * Keyed by view identity, so adding the same child again replaces its listener.
     */
    private val clickListeners = HashMap<View, View.OnClickListener>();

    fun addClickListener(child: View, onClickListener: View.OnClickListener) {
        clickListeners.put(child, onClickListener)
    }

    /**
     * Child x/y are compared directly with the event's x/y, relying on the decoration laying the
     * header out at (0,0). Every listening child whose bounds contain the point, edges included,
     * is clicked.
     */
    private fun dispatchClick(motionEvent: MotionEvent) {
        if (contentView is ViewGroup) {
            val count = contentView.childCount;
            for (index in 0 until (count)) {
                val child = contentView.getChildAt(index)
                if (child == null) {
                    continue
                }
                val listener = clickListeners.get(child)
                if (listener == null) {
                    continue
                }
                val left = child.x
                val right = (child.x + child.width)
                val top = child.y
                val bottom = (child.y + child.height)
                if (left <= motionEvent.x && motionEvent.x <= right && top <= motionEvent.y && motionEvent.y <= bottom) {
                    listener.onClick(child)
                }
            }
        } else {
            // A header that is not a ViewGroup is clicked as a whole by any tap in the band, if it
            // has a listener.
            val listener = clickListeners.get(contentView)
            listener?.onClick(contentView)
        }
    }


}
