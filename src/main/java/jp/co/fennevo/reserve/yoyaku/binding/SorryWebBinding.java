/*
 * Binds a ConstraintLayout that holds a single WebView, with no variables, no observed fields and
 * no view updates. Its dirty flag is set by invalidateAll and cleared by executeBindings, so
 * hasPendingBindings reports work only until the next binding pass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public class SorryWebBinding extends WebViewBinding  {

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The WebView lands in slot 1; slot 0 is the root layout.
        sViewsWithIds.put(R.id.sorryWebView, 1);
    }

    public SorryWebBinding(DataBindingComponent component, @NonNull View root) {
        // 2 is the bindings array size, slots 0 and 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private SorryWebBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange has no case to handle.
        super(component, root, 0
                , (WebView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the pass does, since no bound expression needs a view
            // update.
            this.dirtyFlags = 0;
        }
    }
}
