/*
 * Binds a layout holding an image, a message text and a retry button, with no bound variables and
 * no observed fields, so a binding pass has nothing to write to the views. The constructor lets
 * mapBindings fill a four-slot array, passes slots 1 to 3 to the superclass and keeps slot 0 as
 * the root layout. It ends with invalidateAll, which marks the flags and requests a rebind.
 * executeBindings then just clears them, and from then on hasPendingBindings reports false.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;

public class EmptySearchBindingImpl extends NoNetworkBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to the slot in the bindings array that the constructor casts from, so
        // a slot number here and its cast must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.imageView, 1);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.message, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.retry_search_button, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public EmptySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmptySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
