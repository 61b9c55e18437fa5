/*
 * Shows a History item's name in a text view inside a frame. Setting the item through setVariable
 * or setViewModel sets bit 1 of mDirtyFlags and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings later takes a snapshot of the flags; if either bit is set, it writes the item's
 * name to the text view, or null when no item is set.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.selectplace.History;

public class InfoTextBinding extends FrameTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // values
    private long mDirtyFlags = -1L;

    public InfoTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the layout: the frame at index 0 and the text view
        // at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private InfoTextBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (FrameLayout) bindings[0]
        );
        textView.setTag(null);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and leaves the item
        // unchanged.
        if (10 == variableId) {
            setViewModel((History) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable History viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local variables
        String historyName = null;
        @Nullable History viewModel = this.viewModel;
        // field check
        if ((dirtyFlags & 3L) != 0) {
            // field check
            historyName = (viewModel != null) ? viewModel.getName() : null;
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, historyName);
        }
    }
}
