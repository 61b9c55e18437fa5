/*
 * Concrete binding for the notification screen's app bar, toolbar, tab layout and content
 * container, built on TabToolbarBinding. Its constructor finds five views through mapBindings,
 * hands four of them to the base class and keeps the RelativeLayout root itself. Two observable
 * slots (the ContextScreenI and ContextScreenH models) and a full-rebind request are tracked as
 * bits in mDirtyFlags under synchronized(this). onFieldChange and invalidateAll set those bits,
 * hasPendingBindings reads them, and executeBindings clears them without writing to any view.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenI;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenH;

public class NotificationTabsBinding extends TabToolbarBinding {

    /**
     * The layout has no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final RelativeLayout mRoot;
    // status
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns a 5-slot array: slot 0 is the root, found by its layout tag, and slots 1
     * to 4 come from the id map filled in the static block.
     */
    public NotificationTabsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private NotificationTabsBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Arguments follow the base constructor's order (app bar, container, tab layout, toolbar),
        // which is why the indices run 1, 3, 4, 2. The 2 is the number of observed slots that
        // onFieldChange dispatches.
        super(bindingComponent, root, 2,
                (AppBarLayout) bindings[1],
                (FrameLayout) bindings[3],
                (TabLayout) bindings[4],
                (Toolbar) bindings[2]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only fieldId 0, the whole-object notification, marks bit 0x1. A notification for a single
     * property id returns false and schedules nothing.
     */
    private boolean onChangeNotificationViewModel(ContextScreenI notificationViewModel,
                                                  int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabViewModel(ContextScreenH tabViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int
            fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationViewModel((ContextScreenI) object, fieldId);
            case 1 :
                return onChangeTabViewModel((ContextScreenH) object, fieldId);
            default:
        }
        return false;
    }
    /**
     * Variable id 3 selects the notification model and id 10 the tab model, and both are reported
     * as handled. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setNotificationViewModel((ContextScreenI) variable);
        }
        else if (10 == variableId) {
            setTabViewModel((ContextScreenH) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setNotificationViewModel(@Nullable ContextScreenI vm) {

    }

    @Override
    public void setTabViewModel(@Nullable ContextScreenH vm) {

    }

    /* flag mapping
        flag 0 (0x1L): notificationViewModel
        flag 1 (0x2L): tabViewModel
        flag 2 (0x4L): null
    flag mapping end*/

    static {
        // The indices here must match the casts in the private constructor. For example,
        // R.id.tab_layout at 4 becomes (TabLayout) bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbarNotification, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
    }
}
