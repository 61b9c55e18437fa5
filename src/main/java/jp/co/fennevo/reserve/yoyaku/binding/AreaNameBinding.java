/*
 * Holds a checked text view and its relative-layout container for the CheckableItemBinding4 base,
 * with no bound variables or expressions. The constructor finds both views once through
 * mapBindings. After that, dirtyFlags only records whether a rebind is pending: invalidateAll
 * raises it and executeBindings clears it.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public class AreaNameBinding extends CheckableItemBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts noBindingsHolder;
    @Nullable
    private static final SparseIntArray idToViewMap;

    private long dirtyFlags;

    static {
        noBindingsHolder = null;
        idToViewMap = new SparseIntArray();
        // Only the area_name view needs an id entry. Slot 0 of the bindings array is the root, so
        // mapBindings is asked for two slots.
        idToViewMap.put(R.id.area_name, 1);
    }

    public AreaNameBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, noBindingsHolder, idToViewMap));
    }

    private AreaNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Overwritten right away by invalidateAll, which sets the flag to 1 so the first pass
        // runs.
        this.dirtyFlags = -1;

        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing anything, so setting a variable on this layout
        // never reports failure.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only marks the bindings as up to date.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
