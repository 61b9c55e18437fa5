/*
 * Holds the fragment_search_map_help views for SearchMapHelpBinding: an ImageButton, a plain View
 * and a TextView, all found by their binding tags and passed to the superclass in that order. The
 * layout declares no variable and no observable. setVariable therefore always answers false,
 * onFieldChange never marks anything, and a rebind pass only resets dirtyFlags. This class never
 * writes to the views.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

/**
 * The binding class of fragment_search_map_help: the concrete SearchMapHelpBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class DialogTitleBinding extends SearchMapHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Reads -1 until the constructor's invalidateAll sets it to 0x1. hasPendingBindings stays true
     * until the first rebind pass.
     */
    private long dirtyFlags = -1L;

    public DialogTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 3 are the views tagged binding_1 to binding_3: close button, group, text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag. The three child tags that follow are cleared for the same
        // reason, since each slot already holds its view.
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        // Stores this binding on the root so the binding can be looked up from the view.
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
            // A single bit is enough, because invalidateAll is the only way this binding becomes
            // dirty.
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
            // With nothing to bind, resetting the flags completes the pass.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // Both are null: slots 1 to 3 come only from the binding_1 to binding_3 tags.
        sViewsWithIds = null;
    }
}
