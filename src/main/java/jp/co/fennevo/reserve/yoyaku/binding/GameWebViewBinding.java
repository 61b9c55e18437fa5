/*
 * Binds a web-content layout whose root RelativeLayout holds a container, a BaseWebView, a close
 * image and a loading progress bar. It has no data variables and observes no fields. The four
 * child views are found by resource id through sViewsWithIds, the root fills slot 0, and a rebind
 * only clears the single dirty bit.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.customview.BaseWebView;

public class GameWebViewBinding extends WebContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the five-slot array that mapBindings returns. The
     * constructor casts slots 1 to 4 by these numbers, so the table and the casts must change
     * together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.webViewContainer, 1);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.gameWebView, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.close_img, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.webloading_progress, 4);
    }

    private long dirtyFlags = -1L;
    public GameWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private  GameWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[3]
                , (BaseWebView) bindings[2]
                , (FrameLayout) bindings[1]
                , (ProgressBar) bindings[4]
        );
        this.imageLogo.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit suffices because the only thing to track is a pending pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
