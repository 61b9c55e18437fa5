/*
 * Concrete binding for a RelativeLayout holding a single WebView, with no layout variables and no
 * observed fields. mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the
 * WebView found through sViewsWithIds. The dirty flag only tracks whether a binding pass is still
 * pending, and executeBindings resets it to zero without touching any view.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public class WebViewBindingImpl extends CourseWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public WebViewBindingImpl(DataBindingComponent component, @NonNull View root) {
        // 2 is the number of mapped views: the root and the one id in the static table.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange has nothing to route and returns false.
        super(component, root, 0, (WebView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 must match the WebView cast in the private constructor.
        sViewsWithIds.put(R.id.webView, 1);
    }
}
