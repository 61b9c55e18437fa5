/*
 * Binds fragment_select_highway: a FrameLayout root around one tagged RecyclerView, which is
 * passed to FragmentSelectHighwayBinding. setVariable routes the one accepted variable id to
 * setViewModel. setViewModel sets bit 0x1 in dirtyFlags and asks for a rebind. The rebind pass
 * only clears the flags, so no value from a HighwayViewModel reaches the list here.
 * hasPendingBindings reports true from construction, or from any set call, until that pass runs.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.highway.HighwayViewModel;

/**
 * The binding class of fragment_select_highway: the concrete FragmentSelectHighwayBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class HighwayListBinding extends FragmentSelectHighwayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Reads -1 until the constructor's invalidateAll sets it to 0x2. Only executeBindings sets it
     * back to 0.
     */
    private long dirtyFlags = -1L;

    public HighwayListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 1 is the list, tagged binding_1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HighwayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the RecyclerView goes to the superclass. The root FrameLayout is kept in this class
        // alone.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        // Stores this binding on the root, which lets the binding be found from the inflated view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since a full rebind covers a pending view-model change
            // as well.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the id the callers pass for this layout's only variable.
        if (10 == variableId) {
            setViewModel((HighwayViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HighwayViewModel viewModel) {
        synchronized (this) {
            // OR-ing keeps a pending 0x2 alive. Either bit leads to the same pass.
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire pass, because nothing in the layout reads the view
            // model here.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // Both are null: slot 1 comes from its binding tag and slot 0 is the root.
        sViewsWithIds = null;
    }
}
