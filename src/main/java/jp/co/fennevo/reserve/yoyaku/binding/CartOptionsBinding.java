/*
 * Binds a layout whose root RelativeLayout holds a horizontal scroll view and six text views, and
 * hands those views to StatsTextBinding without tracking any observable fields. The public
 * constructor maps the inflated tree into an eight-slot array. The private constructor casts each
 * slot to its view type. invalidateAll then schedules a rebind, and executeBindings only clears
 * the dirty flags because nothing in the layout is bound to data.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem;

public class CartOptionsBinding extends StatsTextBinding {

    /**
     * With no included layouts, mapBindings finds views only through sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so these
     * ids fill slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public CartOptionsBinding(DataBindingComponent component, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    private CartOptionsBinding(DataBindingComponent component, View root, Object[] data) {
        // Zero observable field slots. The views reach the superclass in the order of slots 3, 7,
        // 6, 4, 2, 5 and 1, so availableCartEntryAllowed comes first and the scroll view comes
        // last.
        super(component, root, 0
            , (TextView) data[3], (TextView) data[7], (TextView) data[6], (TextView) data[4], (TextView) data[2], (TextView) data[5], (HorizontalScrollView) data[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) data[0];
        this.mboundView0.setTag((Object)null);
        // The root's plain tag is cleared first, then setRootTag attaches this binding to the root
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is the only flag used here. Any nonzero value makes hasPendingBindings
            // report true until executeBindings resets the flags to 0.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int bindingIndex, Object obj, int localFieldId) {
        switch (bindingIndex) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false so the caller knows the
        // variable was not set.
        if (6 == variableId) {
            this.setViewModel((SearchResultsPlanItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(SearchResultsPlanItem viewModel) {
        // The layout binds nothing from this variable.
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalScrollView, 1);
        sViewsWithIds.put(R.id.availableTrainingGround, 2);
        sViewsWithIds.put(R.id.availableCartEntryAllowed, 3);
        sViewsWithIds.put(R.id.availableRemoteControlCart, 4);
        sViewsWithIds.put(R.id.gpsNavigation, 5);
        sViewsWithIds.put(R.id.availablePoint, 6);
        sViewsWithIds.put(R.id.availableCoupon, 7);
    }
}
