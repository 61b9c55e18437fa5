/*
 * An ItemTouchHelper that registers and removes SwipeCallback's touch listener along with its own
 * attachment. detach calls the superclass directly, so clearing the attachment does not add the
 * listener again.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview.swipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeTouchHelper(private val callback: SwipeCallback) : ItemTouchHelper(callback) {
    fun detach(){
        super.attachToRecyclerView(null)
        callback.detachTouchListener()
    }
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        callback.attachTouchListener()
    }

}
