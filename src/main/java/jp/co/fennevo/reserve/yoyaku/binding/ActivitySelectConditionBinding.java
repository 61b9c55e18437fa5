/*
 * Binds the select-condition screen's layout: a root RelativeLayout holding an app bar, a toolbar
 * and a container, located through the id table in the static block. One observable field slot, id
 * 0, is reserved for a FragmentRouter, and a two-bit dirty mask records pending work. A binding
 * pass makes no view changes and only clears that mask.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.course.FragmentRouter;

public class ActivitySelectConditionBinding extends AppBarBinding3 {
    /**
     * The layout has no include tags, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public ActivitySelectConditionBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 4-slot array: slot 0 is the root view, and slots 1 to 3 come from
        // the id table in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySelectConditionBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Each cast takes the array slot its id was given in sViewsWithIds. The 1 is the number of
        // observable field ids, so only id 0 is valid in onFieldChange.
        super(bindingComponent, view, 1, (AppBarLayout) objArr[1], (FrameLayout) objArr[3], (RelativeLayout) objArr[0], (Toolbar) objArr[2]);
        // Every bit stays set until invalidateAll below narrows the mask to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks a full rebind, and bit value 1 is set by onViewModelChanged.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 0 is the only observable slot, so any other id is reported as not handled.
        if (i != 0) {
            return false;
        }
        return onViewModelChanged((FragmentRouter) obj, i2);
    }

    private boolean onViewModelChanged(FragmentRouter fragmentRouter, int i) {
        // Only change id 0, meaning the whole object changed, dirties the binding; a change to a
        // single property returns false.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 10 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows it was not consumed.
        if (10 != i) {
            return false;
        }
        setViewModel((FragmentRouter) obj);
        return true;
    }

    @Override
    public void setViewModel(FragmentRouter fragmentRouter) {
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass, so hasPendingBindings turns false after each
            // run.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar_select_condition, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
}
