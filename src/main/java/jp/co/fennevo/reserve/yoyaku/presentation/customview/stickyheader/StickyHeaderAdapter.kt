package jp.co.fennevo.reserve.yoyaku.presentation.customview.stickyheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * To make your adapter sticky, it must extend this class.
 */
abstract class StickyHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // First adapter position at which the sticky header is shown.
    var startStickyPosition: Int = 0
    // Height of the current sticky header, set when it is measured.
    var headerHeight: Int = 0
    /**
     * When this is false, the decoration returns before looking up, creating or drawing any
     * header.
     */
    var stickyEnabled: Boolean = true

    /**
     * This method gets called by [StickyHeaderDecoration] to fetch the position of the header item in the adapter
     * that is used for (represents) item at specified position.
     * @param itemPosition int. Adapter's position of the item for which to do the search of the position of the header item.
     * @return Int?. Position of the header item in the adapter, or null if there is none.
     */
    fun findStickyHeaderPosition(parent: RecyclerView, itemPosition: Int): Int? {
        // Searches backwards and includes itemPosition itself; the nearest sticky position wins.
        // For example, with sticky positions 0 and 5, item 7 gives 5. The do-while checks
        // itemPosition once even when it is negative.
        var itemPosition = itemPosition
        do {
            if (isStickyPosition(parent, itemPosition)) {
                return itemPosition
            }
            itemPosition--
        } while (itemPosition >= 0)
        // Returns null when there is no sticky position at or before itemPosition; the decoration
        // then draws nothing.
        return null
    }

    /**
     * This method gets called by [StickyHeaderDecoration] to get view for a sticky header.
     * @param headerPosition int. Position of the header item in the adapter.
     * @return View. View for the sticky header item.
     */
    abstract fun createHeaderView(headerPosition: Int, parent: RecyclerView): View

    /**
     * This method gets called by [StickyHeaderDecoration] after the view for a sticky header has been created.
     * @param headerPosition int. Position of the header item in the adapter.
     * @param clickListener StickyHeaderClickListener. Click listener attached to the created header view.
     */
    abstract fun onStickyHeaderCreated(headerPosition: Int, clickListener: StickyHeaderClickListener)

    /**
     * This method gets called by [StickyHeaderDecoration] to determine if the view represents a sticky header.
     * @param parent RecyclerView. RecyclerView containing all the items.
     * @param currentPosition int. Position of the item whose sticky state's needs to be determined.
     * @return boolean. Representing the state when item is a sticky header (true) otherwise false.
     */
    abstract fun isStickyPosition(parent: RecyclerView, currentPosition: Int): Boolean

}
