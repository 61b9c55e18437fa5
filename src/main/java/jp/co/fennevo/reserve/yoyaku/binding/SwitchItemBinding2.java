/*
 * Binds the push-notification list row, which has one SwitchCompat and one
 * PushNotificationFavoriteItem variable. The id table puts the switch in slot 1. dirtyFlags uses
 * bit 0x1 for a new item and bit 0x2 for invalidateAll. For example, the constructor leaves 0x2,
 * setItem makes it 0x3, and the next pass clears it to 0. The pass writes no view property, so the
 * switch keeps whatever state its own code gives it.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushNotificationFavoriteItem;

/**
 * The binding class of recycleritem_push_notification: the concrete SwitchItemBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class SwitchItemBinding2 extends SwitchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set at first, so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1L;

    public SwitchItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 1 is the switch, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SwitchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the switch reaches the superclass. The root is kept here in mboundView0.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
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
            // Replaces the whole value, so a pending 0x1 bit from setItem is dropped and only the
            // invalidate bit stays.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the id the callers pass for this layout's only variable.
        if (2 == variableId) {
            // The cast throws ClassCastException for any other type; null is accepted.
            setItem((PushNotificationFavoriteItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable PushNotificationFavoriteItem item) {
        // The field is stored before the flag, so the scheduled pass reads the new item.
        this.mItem = item;
        synchronized (this) {
            // OR keeps the invalidate bit if it is still pending.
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
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 matches the superclass argument cast in the private constructor.
        sViewsWithIds.put(R.id.toggleSwitch, 1);
    }
}
