/*
 * Concrete binding for the highway selection screen, built on AppBarContainerBinding. The
 * constructor maps the root view tree into a four-slot array, using sViewsWithIds to place the app
 * bar, toolbar and container at indices 1, 2 and 3 and the root RelativeLayout at 0. A long of
 * dirty flags, guarded by synchronizing on the instance, records pending work: invalidateAll and
 * view model field changes set bits, hasPendingBindings reports whether any remain, and
 * executeBindings clears them.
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

import jp.co.fennevo.reserve.yoyaku.presentation.course.HighwayIcSelectViewModel;

public class SelectHighwayBinding extends AppBarContainerBinding {
    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so a binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.appbar, 1);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.toolbar_select_highway, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.container, 3);
    }
    
    public SelectHighwayBinding(DataBindingComponent bindingComponent, @NonNull
    android.view.View root) {
        // 4 is the number of slots in the bindings array: the root at index 0 plus the three ids
        // registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private SelectHighwayBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first binding pass runs after
        // construction.
        invalidateAll();
    }

    private boolean onChangeViewModel(HighwayIcSelectViewModel viewModel, int fieldId) {
        // Only field id 0 marks the binding dirty, by setting bit 1; any other field change is
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    
    @Override()
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override()
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field slot 0 is observed; changes on any other slot return false without
        // touching the flags.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((HighwayIcSelectViewModel) object, fieldId);
    }
    
    @Override()
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 10 is accepted: setVariable(10, vm) calls setViewModel and returns
        // true, while any other id returns false.
        if (10 == variableId) {
            setViewModel((HighwayIcSelectViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
    
    @Override()
    public void setViewModel(HighwayIcSelectViewModel viewModel) {
    }
    
    @Override()
    protected void executeBindings() {
        synchronized (this) {
            // Resets every flag, so hasPendingBindings returns false until the next invalidateAll
            // or view model field change.
            mDirtyFlags = 0L;
            return;
        }
    }
    
    @Override()
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2 rather than adding to them; requestRebind is called
            // after the lock is released.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
