/*
 * Draws the current section's header over the top of a RecyclerView while it scrolls, and pushes
 * it up when the next header reaches it. On each onDrawOver it takes the adapter position of the
 * first visible child and asks the adapter to walk back to its header. It then builds a new header
 * view, measures and lays it out, and either draws it at the top or shifts it so its bottom meets
 * the next header's top. It keeps at most one StickyHeaderClickListener, swapping its touch
 * listener whenever a header is rebuilt and removing it when sticking stops. headerHeight is
 * written here and read by the click listener.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview.stickyheader

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class StickyHeaderDecoration(private val adapter: StickyHeaderAdapter) : RecyclerView.ItemDecoration() {


    /**
     * Kept so the old touch listener can be removed before a new one is added; otherwise one
     * listener per frame would pile up on the RecyclerView.
     */
    private var clickHandler: StickyHeaderClickListener? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        Timber.tag("StickyHeader")
                .d("onDrawOver(state:"+state+") \nenableStickyBehavior=${adapter.stickyEnabled}, startStickyBehaviorPosition=${adapter.startStickyPosition}")

        super.onDrawOver(c, parent, state)

        if (!adapter.stickyEnabled) {
            return
        }
        // With no children nothing is drawn, and any existing handler stays registered.
        val firstChild = parent.getChildAt(0) ?: return
        val firstChildPosition = parent.getChildAdapterPosition(firstChild)
        // Above startStickyPosition, or while the first child has no adapter position, the header
        // is hidden and its touch listener is removed, so taps reach the list.
        if (firstChildPosition == RecyclerView.NO_POSITION || firstChildPosition < adapter.startStickyPosition) {
            removeHeader(parent)
            return
        }

        // If no header exists at or before the first child, nothing is drawn this frame.
        val headerPos = adapter.findStickyHeaderPosition(parent, firstChildPosition) ?: return
        // The header view and its click handler are rebuilt on every frame. Measuring must come
        // before findItemInContact, since headerView.bottom is 0 until the header is laid out.
        val headerView = createHeaderView2(headerPos, parent)
        measureAndLayoutHeader(parent, headerView)
        val childInContact = findItemInContact(parent, headerView.bottom, headerPos)
        // Only a sticky item touching the header's bottom edge pushes it; an ordinary row passing
        // under it is simply covered.
        if (childInContact != null && adapter.isStickyPosition(parent, parent.getChildAdapterPosition(childInContact))) {
            moveHeader2(c, headerView, childInContact)
            return
        }
        drawHeader2(c, headerView)
    }

    private fun removeHeader(parent: RecyclerView) {
        if (clickHandler == null) {
            return
        }
        parent.removeOnItemTouchListener(clickHandler!!.touchListener)
        clickHandler = null
    }

    private fun drawHeader2(c: Canvas, header: View) {
        Timber.tag("StickyHeader").d("drawHeader()");
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private fun moveHeader2(c: Canvas, currentHeader: View, nextHeader: View) {
        Timber.tag("StickyHeader").d("moveHeader()");
        c.save()
        // For example, with a header 120 high and the next header's top at 80, the shift is -40,
        // so the old header's bottom rests on the new one's top.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()

    }

    private fun createHeaderView2(pos: Int, parent: RecyclerView): View {
        Timber.tag("StickyHeader").d("createHeaderView($pos)");
        if (clickHandler != null) {
            parent.removeOnItemTouchListener(clickHandler!!.touchListener)
        }
        val currentHeader = adapter.createHeaderView(pos, parent)
        clickHandler = StickyHeaderClickListener(currentHeader, adapter)
        adapter.onStickyHeaderCreated(pos, clickHandler!!);
        parent.addOnItemTouchListener(clickHandler!!.touchListener)
        return currentHeader
    }

    /**
     * header.layoutParams must be set by createHeaderView. Width comes from the parent's width
     * minus horizontal padding, per the header's layout params. Height under an UNSPECIFIED parent
     * spec is the header's fixed height, or else its content height.
     */
    private fun measureAndLayoutHeader(parent: ViewGroup, header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.paddingLeft + parent.paddingRight, header.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.paddingTop + parent.paddingBottom, header.layoutParams.height)

        header.measure(childWidthSpec, childHeightSpec)
        val measuredWidth = header.measuredWidth
        val measuredHeight = header.measuredHeight

        // Read by StickyHeaderClickListener for its tap band and by findItemInContact for its
        // offset.
        adapter.headerHeight = measuredHeight

        header.layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Returns the first visible child whose span holds contactPoint, top inclusive and bottom
     * exclusive, or null. A sticky child lying below the top edge, unless its child index equals
     * currentHeaderPos, counts as if its bottom moved by headerHeight minus its height. For
     * example, with headerHeight 120, a sticky child at 10..90 counts as ending at 130, so contact
     * point 120 hits it.
     */
    private fun findItemInContact(parent: RecyclerView, contactPoint: Int, currentHeaderPos: Int): View? {
        Timber.tag("StickyHeader").d("getItemInContact(contactPoint:$contactPoint, currentHeaderPos:$currentHeaderPos)");
        for (i in 0 until parent.childCount) {
            var bottom = 0;
            var offSet = 0;
            val child = parent.getChildAt(i)
            val isCurrentHeader = adapter.isStickyPosition(parent, parent.getChildAdapterPosition(child))
            if (currentHeaderPos != i && isCurrentHeader) {
                offSet = adapter.headerHeight - child.height
            }
            if (child.top > 0) {
                bottom = child.bottom + offSet;
            } else {
                bottom = child.bottom
            }

            if (bottom > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }


}
