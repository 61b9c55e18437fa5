/*
 * Binds a banner layout with a web view and a footer image. mapBindings fills a three-slot array:
 * slot 0 is the root RelativeLayout, kept locally, and slots 1 and 2 are found by id and passed to
 * the superclass. Nothing is observed, so dirtyFlags goes from the 0x1 invalidate-all bit set in
 * the constructor to zero when executeBindings runs. hasPendingBindings reports whether that has
 * happened yet.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.BaseWebView;

public class PhoneCallBannerBinding extends ImageWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        // Both views are looked up by id. The root at slot 0 is not listed.
        SPARSE_VIEW_IDS.put(R.id.phoneCallBannerWebView, 1);
        SPARSE_VIEW_IDS.put(R.id.footerImageView, 2);
    }

    public PhoneCallBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, NO_INCLUDES, SPARSE_VIEW_IDS));
    }

    private PhoneCallBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the image before the web view, the reverse of their slot numbers,
        // so the casts are paired by position rather than by slot.
        super(bindingComponent, root, 0
                                    , (ImageView) bindings[2]
                                    , (BaseWebView) bindings[1]
                                    );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared once the view is held in rootLayout.
        this.rootLayout.setTag(null);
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
        synchronized (this) {
                // 0x1 is the only bit this binding uses, and it marks a full refresh.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is declared, so any change report is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
        }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
