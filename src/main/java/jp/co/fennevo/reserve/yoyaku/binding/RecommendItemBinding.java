/*
 * Maps a recommendation item layout into the RecommendPushBannerBinding superclass and binds no
 * data. The RelativeLayout in slot 0 is the root and is handed to the superclass as one of its
 * views, while slots 1 to 5 come from the id table. With no observable slots and no bound values,
 * executeBindings just clears the dirty flags.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public class RecommendItemBinding extends RecommendPushBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot of the mapped array for that id, and together with the root these
        // give the count of 6 passed to mapBindings.
        sViewsWithIds.put(R.id.reccomendImageParent, 1);
        sViewsWithIds.put(R.id.recommendImage, 2);
        sViewsWithIds.put(R.id.recommendLogoSpecialImage, 3);
        sViewsWithIds.put(R.id.recommendNew, 4);
        sViewsWithIds.put(R.id.recommendTitle, 5);
    }

    // status vars
    private long mDirtyFlags = -1L;

    public RecommendItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecommendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots are reserved, which is why onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[5]
        );
        // The tag of layoutMessage is cleared before setRootTag links the root view to this
        // binding.
        this.layoutMessage.setTag(null);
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
            // 1 is the single flag bit, and any non-zero value keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 1;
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
