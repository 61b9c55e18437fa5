/*
 * Binds a RelativeLayout root holding a single ProgressBar, with no observable fields. The public
 * constructor maps the tree into two slots, and the private one passes the progress bar to
 * ProgressBarBaseBinding. invalidateAll requests a rebind, and executeBindings only clears the
 * dirty flags.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public class ProgressBarLayoutBinding extends ProgressBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public ProgressBarLayoutBinding(DataBindingComponent component, @NonNull View root) {
        // Two slots: slot 0 is the root and slot 1 is the progress bar listed in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressBarLayoutBinding(DataBindingComponent component, View root, Object[] data) {
        super(component, root, 0
            , (ProgressBar) data[1]);
        // -1 marks everything dirty until invalidateAll replaces it with 1; either way
        // hasPendingBindings reports true until executeBindings runs.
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int bindingIndex, Object obj, int localFieldId) {
        // No observables are registered, since the field count is 0, so every change report is
        // declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
    }
}
