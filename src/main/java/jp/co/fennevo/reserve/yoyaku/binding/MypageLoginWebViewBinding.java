/*
 * Binds a layout holding a single web view. mapBindings fills a two-slot array: the root
 * RelativeLayout at slot 0, kept locally, and the id-mapped view at slot 1, which goes to the
 * superclass. Nothing is observed, so dirtyFlags only moves between the 0x1 invalidate-all bit set
 * in the constructor and zero after executeBindings. hasPendingBindings reports which of those two
 * states it is in.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.BaseWebView;

public class MypageLoginWebViewBinding extends WebViewBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        // This is the only id-mapped view. The root at slot 0 is not in this table.
        SPARSE_VIEW_IDS.put(R.id.mypage_Login_WebView, 1);
    }

    public MypageLoginWebViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, NO_INCLUDES, SPARSE_VIEW_IDS));
    }

    private MypageLoginWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields is why onFieldChange has no cases.
        super(bindingComponent, root, 0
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
                // 0x1 is the only bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered anywhere in this class, so there is nothing to route here.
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
