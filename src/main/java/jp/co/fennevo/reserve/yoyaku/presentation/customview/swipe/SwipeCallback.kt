/*
 * Turns a left swipe on a RecyclerView row into a set of buttons revealed under it, and reports
 * taps on them with the row's adapter position. ItemTouchHelper drives onChildDraw, which gets
 * buttons per position from createButtons, caches them, and draws them while moving the row by a
 * scaled-down drag. It also drives onSwiped, which records the open row, keeps its buttons and
 * recomputes the swipe threshold. A separate item touch listener, added by attachTouchListener,
 * intercepts the next press on the open row and, on lift, clicks any button under the finger. Rows
 * to be closed are queued and refreshed through notifyItemChanged.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview.swipe

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue
import timber.log.Timber

abstract class SwipeCallback(private val recyclerView: RecyclerView, private val buttonWidthScale: Float) :
        ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Adapter position of the row left open after a swipe, or negative when none is open.
     */
    private var swipedPosition = -1

    protected abstract fun createButtons(): List<SwipeButton>

    /**
     * Starts at half the row width and is recomputed by onSwiped.
     */
    private var swipeThreshold = 0.5f
    private var buttonListInSwipedRow: MutableList<SwipeButton> = ArrayList()
    /**
     * Keeps the same button instances for a row across drag frames; emptied on each completed
     * swipe.
     */
    private val buttonsByPosition: MutableMap<Int, MutableList<SwipeButton>> = HashMap()
    /**
     * Holds rows awaiting a refresh; repeats are dropped, so each row is notified once per flush.
     */
    private val removePositionsQueue: Queue<Int> = UniqueIntQueue()
    private val touchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
            logSwipeTouch(event)
            if (swipedPosition < 0) {
                return
            }
            // The gesture is acted on once it ends: a lift on a button clicks it.
            if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL) {
                return
            }
            // Button bounds and event coordinates both come from drawing and touching the
            // RecyclerView, so they compare directly. At most one button is clicked, and any up or
            // cancel closes the open row, hit or not.
            for (button in buttonListInSwipedRow) {
                if (event.action == MotionEvent.ACTION_UP && button.containsPoint(event.x, event.y)) {
                    button.handleClick(swipedPosition)
                    break
                }
            }
            removePositionsQueue.add(swipedPosition)
            swipedPosition = -1
            flushRemovedItems()
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            logSwipeTouch(event)
            if (event.action == MotionEvent.ACTION_DOWN && swipedPosition >= 0) {
                // Only the row's vertical range is checked, so a press anywhere across the open
                // row's height is taken.
                val point = Point(event.rawX.toInt(), event.rawY.toInt())
                val swipedViewHolder = rv.findViewHolderForAdapterPosition(swipedPosition)
                if (swipedViewHolder != null) {
                    val swipedItem = swipedViewHolder.itemView
                    val rect = Rect()
                    swipedItem.getGlobalVisibleRect(rect)
                    // Back touch event to row swiped.
                    if (rect.top < point.y && rect.bottom > point.y) {
                        return true
                    }
                }
            }
            // Touches elsewhere pass through, so another row can be swiped while one is open;
            // onSwiped then queues the old one to close.
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }


    @SuppressLint("ClickableViewAccessibility")
    fun attachTouchListener() {
        // Clears state from any earlier attachment so stale positions are not acted on.
        swipedPosition = -1
        buttonsByPosition.clear()
        removePositionsQueue.clear()
        recyclerView.addOnItemTouchListener(touchListener)
    }

    fun detachTouchListener() {
        swipedPosition = -1
        buttonsByPosition.clear()
        removePositionsQueue.clear()
        recyclerView.removeOnItemTouchListener(touchListener)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
                             actionState: Int, isCurrentlyActive: Boolean) {
        var dX = dX
        val position = viewHolder.adapterPosition
        val view: View = viewHolder.itemView
        // ItemTouchHelper reports a swipe that snapped back as zero offset with no finger down.
        val isCanceled = dX == 0f && dY == 0f && !isCurrentlyActive
        // A negative position is stored, which makes the touch listener ignore events.
        if (position < 0) {
            swipedPosition = position
            return
        }

        // The open row is queued here too; if none is open, its -1 is dropped by
        // flushRemovedItems.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && isCanceled) {
            removePositionsQueue.add(swipedPosition)
            swipedPosition = -1
            flushRemovedItems()
        }

        // Leftward drags only; dX is negative moving left.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX<0) {
            var buttons: MutableList<SwipeButton> = ArrayList()
            if (!buttonsByPosition.containsKey(position)) {
                buttons.addAll(createButtons())
                buttonsByPosition[position] = buttons
            } else {
                buttonsByPosition[position]?.let { buttons = it }
            }
            // The row travels buttons × scale pixels at a full-width drag. For example, with dX
            // -300, two buttons, scale 200 and width 1000, dX becomes -120.
            dX = dX * buttons.size * buttonWidthScale / view.width
            drawButtons(canvas, view, buttons, dX)
        }
        // The scaled dX also goes to super, so the row moves exactly as far as the drawn buttons
        // reach.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Queues a different open row to close and keeps this row's buttons for touch handling. The
     * threshold becomes half the share of the row its buttons cover, so with no buttons it is 0.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        if (swipedPosition != position) {
            removePositionsQueue.add(swipedPosition)
        }
        swipedPosition = position
        if (buttonsByPosition.containsKey(swipedPosition)) {
            buttonsByPosition[swipedPosition]?.let { buttonListInSwipedRow = it }
        } else {
            buttonListInSwipedRow.clear()
        }
        buttonsByPosition.clear()
        // For example, two buttons with scale 200 on a row 1000 wide give a threshold of 0.2.
        swipeThreshold = 0.5f * buttonListInSwipedRow.size * buttonWidthScale / viewHolder.itemView.width
        flushRemovedItems()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    /**
     * Raises the fling speed cap to five times the default.
     */
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        return defaultValue * 5.0f
    }

    /**
     * Lowers the minimum fling speed to a tenth, so a slow flick still completes a swipe.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * 0.1f
    }

    /**
     * Lays buttons out right to left from the row's right edge, each an equal share of -dX; the
     * first button is rightmost. For example, dX -120 with two buttons gives [right-60, right] and
     * [right-120, right-60].
     */
    private fun drawButtons(c: Canvas, itemView: View, buttons: List<SwipeButton>, dX: Float) {
        var right = itemView.right.toFloat()
        val dButtonWidth = -1 * dX / buttons.size
        for (button in buttons) {
            val left = right - dButtonWidth
            button.draw(
                c, RectF(
                    left,
                    itemView.top.toFloat(),
                    right,
                    itemView.bottom.toFloat()))
            right = left
        }
    }

    private fun logSwipeTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> Timber.d("SwipeCallback - onInterceptTouchEvent: $swipedPosition ACTION_DOWN")
            MotionEvent.ACTION_OUTSIDE -> Timber.d("SwipeCallback - onInterceptTouchEvent $swipedPosition ACTION_OUTSIDE")
            MotionEvent.ACTION_UP -> Timber.d("SwipeCallback - onInterceptTouchEvent: $swipedPosition ACTION_UP")
            MotionEvent.ACTION_MOVE -> Timber.d("SwipeCallback - onInterceptTouchEvent: $swipedPosition ACTION_MOVE")
            MotionEvent.ACTION_CANCEL -> Timber.d("SwipeCallback - onInterceptTouchEvent: $swipedPosition ACTION_CANCEL")
            MotionEvent.ACTION_SCROLL -> Timber.d("SwipeCallback - onInterceptTouchEvent: $swipedPosition ACTION_SCROLL")
            MotionEvent.ACTION_MASK -> Timber.d("SwipeCallback - onInterceptTouchEvent: $swipedPosition ACTION_MASK")
            else -> Timber.d("SwipeCallback - onInterceptTouchEvent: $swipedPosition UNDEFINE=${event.action}")
        }
    }

    /**
     * Each queued non-negative position gets notifyItemChanged once, and the queue ends empty.
     */
    private fun flushRemovedItems() {
        synchronized(this) {
            while (!removePositionsQueue.isEmpty()) {
                val position = removePositionsQueue.poll()
                if (position != null && position > -1) {
                    recyclerView.adapter?.notifyItemChanged(position)
                }
            }
        }
    }

    // Queue that ignores positions already queued.
    private class UniqueIntQueue : LinkedList<Int>() {
        override fun add(i: Int): Boolean {
            return addUnique(i)
        }

        fun addUnique(i: Int): Boolean {
            return if (contains(i)) {
                false
            } else super.add(i)
        }
    }
}
