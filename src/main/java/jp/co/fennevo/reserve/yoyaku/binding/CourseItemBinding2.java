/*
 * Binds a list-row layout to the view fields of its superclass. Construction walks the inflated
 * tree once, hands twenty-one child views to the superclass and keeps the root. No data reaches
 * the views: the view-model setter stores nothing, and executeBindings only clears the dirty flag.
 * That flag is the one piece of state shared by invalidateAll, hasPendingBindings and
 * executeBindings, and each locks this instance around it.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultItem;

public class CourseItemBinding2 extends ReservationPlanItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is kept for
     * the root, so the ids take 1 to 21 and the size passed below is 22.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRootLayout;

    static {
        // With no included layouts, mapBindings only looks up plain views.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(jp.co.fennevo.reserve.yoyaku.R.id.courseContainer, 1);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.courseImage, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.showOtherWidgetResult, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.availablePoint, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.availableCoupon, 5);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.gcName, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.sortContainer, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.gcRatingView, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.gcRatingText, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.addFavorite, 10);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.lnlAccessInfo, 11);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.prefecture, 12);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.accessInfo, 13);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.loadWidgetSearchResult, 14);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.moreDetail, 15);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.noteCartEntryAllowed, 16);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.moreText, 17);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planContainer, 18);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.loadPlanContainer, 19);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.dividerfinal, 20);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.loadMoreButton, 21);
    }

    public CourseItemBinding2(DataBindingComponent data, @NonNull View view) {
        // Walks the view tree a single time and returns the views by slot for the private
        // constructor to cast; a view of another type fails there with ClassCastException.
        this(data, view, ViewDataBinding.mapBindings(data, view, 22, sIncludes, sViewsWithIds));
    }

    private CourseItemBinding2(DataBindingComponent data, View view, Object[] objArr) {
        // The 0 registers no observable slots, which matches onFieldChange returning false.
        super(data, view, 0, (TextView) objArr[13], (ToggleButton) objArr[10], (TextView) objArr[5], (TextView) objArr[4], (LinearLayout) objArr[1], (ImageView) objArr[2], (View) objArr[20], (TextView) objArr[6], (TextView) objArr[9], (RatingBar) objArr[8], (LinearLayout) objArr[11], (ToggleButton) objArr[21], (LinearLayout) objArr[19], (LinearLayout) objArr[14], (RelativeLayout) objArr[15], (TextView) objArr[17], (TextView) objArr[16], (LinearLayout) objArr[18], (TextView) objArr[12], (LinearLayout) objArr[3], (RelativeLayout) objArr[7]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mRootLayout = linearLayout;
        // Clears the tag that was only used to find the root during mapping.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Apart from the constructor's starting value, this is the only place a flag is set,
            // so pending work always comes from an invalidation.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 10 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows this layout lacks it. A value of the wrong type throws at the cast.
        if (10 != i) {
            return false;
        }
        setViewModel((SearchResultItem) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * The item is neither kept nor flagged, so binding one leaves every view as it was.
     */
    public void setViewModel(SearchResultItem searchResultItem) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No flag is read, so a pass only marks this binding as up to date.
            this.mDirtyFlags = 0;
        }
    }

}
