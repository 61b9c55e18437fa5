/*
 * Binds an AvailableItem's label into a single TextView inside a RelativeLayout row. Setting the
 * item through setViewModel or setVariable marks the binding dirty and schedules a rebind, and
 * executeBindings later copies the label into the text view. Dirty state lives in mDirtyFlags
 * under the object's lock: bit 0x1 means a new item and bit 0x2 means a full invalidation.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.presentation.search.AvailableItem;

public class PlaceItemBinding extends SimpleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public PlaceItemBinding(
            DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        // mapBindings gathers the two views of this layout into an array indexed by slot; this
        // layout has no includes and no views reached by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PlaceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.mRoot.setTag(null);
        this.mText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so earlier pending bits collapse into one full rebind
            // that the 0x3 mask in executeBindings still catches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((AvailableItem) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AvailableItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelLabel = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and clearing them in one locked step means a setViewModel that
            // arrives while the views update adds fresh bits for the next pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
            AvailableItem viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no item the label stays null, so the text view is cleared rather than
                // keeping a previous label.
                if (viewModel != null) {
                    viewModelLabel = viewModel.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mText, viewModelLabel);
        }
    }
}
