/*
 * Binds the place-search screen to a PlaceSearchUseCase variable. No id table exists, so
 * mapBindings finds all four views by their binding tags. dirtyFlags uses two bits: 0x1 means the
 * view model was replaced, and 0x2 means invalidateAll. For example, a new binding holds -1, the
 * constructor's invalidateAll sets 0x2, and setViewModel raises that to 0x3. The next
 * executeBindings returns it to 0, and that pass sets no view property.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.place.PlaceSearchUseCase;

/**
 * The binding class of fragment_select_center_point: the concrete SelectCenterPointBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class SelectCenterPointBindingImpl extends SelectCenterPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set at first, so the binding is pending until its first pass.
     */
    private long dirtyFlags = -1L;

    public SelectCenterPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 4 are the views tagged binding_1 to binding_4: title, content, list, input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SelectCenterPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (EditText) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and, in the lines below, each tagged view lose the binding tag mapBindings
        // matched them by. A view keeping its tag could be matched again.
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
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
            // Assignment, not OR: any earlier 0x1 bit is replaced by the invalidate bit alone.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the id the callers pass for this layout's only variable.
        if (10 == variableId) {
            // Any object that is not a PlaceSearchUseCase fails this cast with ClassCastException.
            // Null passes and clears the view model.
            setViewModel((PlaceSearchUseCase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PlaceSearchUseCase viewModel) {
        // The field belongs to the superclass. It is stored before the flag is set, so the
        // scheduled pass sees the new value.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x2 bit, so a setter call after invalidateAll does not shrink the
            // pending work.
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets both bits at once.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // Null means no view is found by id. Every bound view must carry a binding tag in the
        // layout.
        sViewsWithIds = null;
    }
}
