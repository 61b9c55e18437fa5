/*
 * Binds a recommendation banner made of a container, an image, a new-logo image, a new label and a
 * title, with the root RelativeLayout held as bannerContainer. Five views are found by id and the
 * root by its tag. The binding carries no variables, so invalidation and executeBindings only
 * manage the dirty flag.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public class RecommendBinding extends RecommendBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are filled by resource id, leaving slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recommendContainer, 1);
        sViewsWithIds.put(R.id.recommendImage, 2);
        sViewsWithIds.put(R.id.recommendLogoNewImage, 3);
        sViewsWithIds.put(R.id.recommendNew, 4);
        sViewsWithIds.put(R.id.recommendTitle, 5);
    }

    public RecommendBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot used is 5, so the array needs 6 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], is passed fifth because the superclass takes it in that position;
        // moving it changes which field holds the root.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            );
        // Only the root came from a tag, so its tag is the only one cleared.
        this.bannerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One flag is enough, because there is no data-dependent group of views to tell apart.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write into the views, so the pass only resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
