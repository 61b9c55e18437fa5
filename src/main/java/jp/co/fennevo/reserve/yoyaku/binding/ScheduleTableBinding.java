/*
 * Holds the header and body tables and the vertical and horizontal scroll views of a table layout,
 * handing all of them to the superclass. No variables or observable fields are bound, so the
 * dirty-flag methods only record whether the initial bind has run, and executeBindings writes
 * nothing to the views.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public class ScheduleTableBinding extends ScoreCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the eight id-only views to slots 1 to 8; slot 0 is the root RelativeLayout, found
     * through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
/**
 * Bit 0x1, set by invalidateAll, is the only flag; the starting value -1 keeps hasPendingBindings
 * true until then.
 */
private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tableHeaderFixed, 1);
        sViewsWithIds.put(R.id.scrollViewHorizontalHeader, 2);
        sViewsWithIds.put(R.id.tableHeaderDynamic, 3);
        sViewsWithIds.put(R.id.scrollViewBodyFixed, 4);
        sViewsWithIds.put(R.id.fixedColumnTable, 5);
        sViewsWithIds.put(R.id.scrollViewBodyDynamic, 6);
        sViewsWithIds.put(R.id.scrollViewHorizontalBody, 7);
        sViewsWithIds.put(R.id.tableBodyDynamic, 8);
    }

    public ScheduleTableBinding(DataBindingComponent bindingComponent,@NonNull  View view) {
this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private ScheduleTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// 0 observable fields are tracked, and each cast must match the view type at its index.
super(bindingComponent, root, 0
, (TableLayout) bindings[5]
, (ScrollView) bindings[6]
, (ScrollView) bindings[4]
, (HorizontalScrollView) bindings[7]
, (HorizontalScrollView) bindings[2]
, (TableLayout) bindings[8]
, (RelativeLayout) bindings[0]
, (TableLayout) bindings[3]
, (TableLayout) bindings[1]
);
this.rootLayout.setTag(null);
        setRootTag(root);
invalidateAll();
    }

    @Override
    public void invalidateAll() {
synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, because this class has no variable
        // field to hold it.
        boolean variableSet = true;
            return variableSet;
    }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false after the first pass; there are
        // no values to push to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
