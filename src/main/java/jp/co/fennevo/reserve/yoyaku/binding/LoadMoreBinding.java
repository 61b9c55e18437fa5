/*
 * Collects the recycleritem_search_results_load_more views for ListFooterBinding: the root
 * LinearLayout, which also serves as the container, plus a footer TextView, a line view and a
 * load-more Button, all found by id. The layout has no variable or observable. As a result,
 * setVariable always returns false, onFieldChange never marks anything, and each rebind pass only
 * resets dirtyFlags. The views are held for the superclass and never written by this class.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

/**
 * The binding class of recycleritem_search_results_load_more: the concrete ListFooterBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class LoadMoreBinding extends ListFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Reads -1 until the constructor's invalidateAll sets it to 0x1. hasPendingBindings is true
     * until the first rebind pass.
     */
    private long dirtyFlags = -1L;

    public LoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, which is also the container; 1 to 3 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: line view 2, footer text 1, container
        // 0, button 3.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (Button) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root tag is cleared, because the three children were found by id and carry no
        // binding tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because nothing except invalidateAll can mark this binding dirty.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, resetting the flags is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // Slots 1 to 3 are filled by these ids. The root comes in as slot 0 regardless.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footerText, 1);
        sViewsWithIds.put(R.id.lineView, 2);
        sViewsWithIds.put(R.id.loadMoreButton, 3);
    }
}
