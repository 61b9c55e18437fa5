/*
 * Binds a recycleritem_notification row to a NotificationItem. setVariable routes the accepted id
 * to setViewModel, which stores the item in mItem and sets bit 0x1. The rebind pass then copies
 * the item's title and date into titleText and subtitleText, the two views found by id. Values are
 * read once with get() and no observer is registered, so the row shows a later change only after
 * setViewModel or invalidateAll is called again.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationItem;

/**
 * The binding class of recycleritem_notification: the concrete ItemTextBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class NoticeItemBinding extends ItemTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Reads -1 until the constructor's invalidateAll sets it to 0x2. Only executeBindings clears
     * it.
     */
    private long dirtyFlags = -1L;

    public NoticeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, which is also the container; 1 and 2 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NoticeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because slots 1 and 2 were found by id.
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
            // 0x2 stands for a full invalidation. executeBindings rereads both texts from mItem
            // whichever bit is set.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the id the callers pass for this layout's only variable.
        if (10 == variableId) {
            setViewModel((NotificationItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NotificationItem viewModel) {
        // Stored before the flag is set, so the pass that requestRebind schedules already sees the
        // new item.
        this.mItem = viewModel;
        synchronized (this) {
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
            // Flags are cleared before mItem is read, so a setViewModel that arrives during the
            // pass marks the binding dirty again.
            this.dirtyFlags = 0L;
        }
        // With a null item both texts keep their last values, because nothing clears them.
        if (mItem != null) {
            // The value is read once through get(). No registration is made, so onFieldChange is
            // never called for it.
            titleText.setText(mItem.getTitleLiveData().get());
            subtitleText.setText(mItem.getDateLiveData().get());
        }
    }

    static {
        sIncludes = null;
        // Maps titleText and subtitleText to slots 1 and 2. The root fills slot 0 as the
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.subtitleText, 2);
    }
}
