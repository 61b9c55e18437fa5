/*
 * Binds a recommendation item layout with no bound variables and no observed fields, so a binding
 * pass only clears the dirty state. mapBindings fills six slots: slot 0 is the root and slots 1 to
 * 5 hold the views listed by id. The constructor casts those slots in the order the superclass
 * takes them. invalidateAll marks the single invalidation flag and requests a rebind. After
 * executeBindings clears it, hasPendingBindings reports false until the next invalidation.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;

public class RecommendItemBindingImpl extends RecommendItemBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers are the indices the constructor casts from, so the two must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendSmallRv, 1);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendImage, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendSmallLogoImage, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendNew, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendTitle, 5);
    }
    /**
     * Starts as all bits set, but the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.itemLayout.setTag(null);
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
            // There is nothing to bind, so clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }
}
