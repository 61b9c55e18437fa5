/*
 * Binds a RelativeLayout root holding an app bar, a toolbar and a frame container, and passes
 * these views to ToolbarFrameBinding. It reserves one observable slot for a
 * PlaceholderDetailViewModel: a change reported there sets dirty bit value 1, and invalidateAll
 * sets value 2. executeBindings only clears the flags, because no view in the layout is bound to
 * data.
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
import jp.co.fennevo.reserve.yoyaku.presentation.course.PlaceholderDetailViewModel;

public class SearchResultBinding extends ToolbarFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public SearchResultBinding(DataBindingComponent component, @NonNull View root) {
        // Four slots: the root at 0, then the app bar, toolbar and container at 1, 2 and 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultBinding(DataBindingComponent component, View root, Object[] data) {
        // One observable slot. The superclass receives slots 1, 3 and 2 in that order, so the
        // container comes before the toolbar.
        super(component, root, 1
            , (AppBarLayout) data[1], (FrameLayout) data[3], (Toolbar) data[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) data[0];
        this.mboundView0.setTag((Object)null);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int bindingIndex, Object obj, int localFieldId) {
        switch (bindingIndex) {
            case 0:
                return this.onChangeViewModel((PlaceholderDetailViewModel)obj, localFieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PlaceholderDetailViewModel viewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. For example, a report with field id 0 changes
        // mDirtyFlags from 0 to 1 and returns true; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted; other ids return false.
        if (10 == variableId) {
            this.setViewModel((PlaceholderDetailViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(PlaceholderDetailViewModel viewModel) {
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
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.searchResultToolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
}
