/*
 * Binds a notification settings screen whose ConstraintLayout root holds two included layouts and
 * 28 views found by id, all handed to the PushNotificationBinding superclass. The included layouts
 * become child bindings. The constructor links them with setContainedBinding, and
 * hasPendingBindings, invalidateAll and executeBindings each forward to both children after
 * handling this binding's own flags. Change callbacks set 0x1, 0x2 and 0x4 for slots 0, 1 and 2,
 * and 0x8 marks a full invalidation. This binding writes no values to its own views:
 * executeBindings clears the flags and runs the children's pending bindings.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushSettingViewModel;

public class NotificationSettingsBinding extends PushNotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 31 is the total slot count, the same number passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The includes belong to the layout in slot 0, the root. The two layouts land in slots 1
        // and 2 with their matching layout resources, so bindings[1] and bindings[2] hold binding
        // objects rather than plain views.
        sIncludes.setIncludes(
            0, new String[] {"view_common_no_login", "view_common_my_page_no_network"}
            , new int[] {1, 2}
            , new int[] {R.layout.view_common_no_login, R.layout.view_common_my_page_no_network});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 30 are plain views found by id, and together with the root and the two
        // includes they fill all 31 slots.
        sViewsWithIds.put(R.id.contentsScrollView, 3);
        sViewsWithIds.put(R.id.contentsLayout, 4);
        sViewsWithIds.put(R.id.receiveLayout, 5);
        sViewsWithIds.put(R.id.switchReceive, 6);
        sViewsWithIds.put(R.id.notificationLayout, 7);
        sViewsWithIds.put(R.id.timeZoneEarlyTitle, 8);
        sViewsWithIds.put(R.id.timeZoneEarlyLayout, 9);
        sViewsWithIds.put(R.id.timeZoneEarlyImage, 10);
        sViewsWithIds.put(R.id.separation1, 11);
        sViewsWithIds.put(R.id.timeZoneMiddleLayout, 12);
        sViewsWithIds.put(R.id.timeZoneMiddleImage, 13);
        sViewsWithIds.put(R.id.separation2, 14);
        sViewsWithIds.put(R.id.timeZoneLateLayout, 15);
        sViewsWithIds.put(R.id.timeZoneLateImage, 16);
        sViewsWithIds.put(R.id.pushNotificationFrequencyTitle, 17);
        sViewsWithIds.put(R.id.frequencyOnceDayLayout, 18);
        sViewsWithIds.put(R.id.frequencyOnceDayImage, 19);
        sViewsWithIds.put(R.id.separation3, 20);
        sViewsWithIds.put(R.id.frequencyTwiceWeekLayout, 21);
        sViewsWithIds.put(R.id.frequencyTwiceWeekImage, 22);
        sViewsWithIds.put(R.id.separation4, 23);
        sViewsWithIds.put(R.id.frequencyOnceWeekLayout, 24);
        sViewsWithIds.put(R.id.frequencyOnceWeekImage, 25);
        sViewsWithIds.put(R.id.favoriteTitle, 26);
        sViewsWithIds.put(R.id.favoriteList, 27);
        sViewsWithIds.put(R.id.emptyFavoriteMessage, 28);
        sViewsWithIds.put(R.id.pushNotificationFavoriteTitle, 29);
        sViewsWithIds.put(R.id.nextToFavorite, 30);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // status vars
    private long mDirtyFlags = -1L;

    public NotificationSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0 to 2 for onFieldChange. Arguments follow the
        // superclass parameter order, not the slot order, so each cast must match the view type
        // stored at its slot.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[4]
                , (NestedScrollView) bindings[3]
                , (TextView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (TextView) bindings[26]
                , (ImageView) bindings[19]
                , (ConstraintLayout) bindings[18]
                , (ImageView) bindings[25]
                , (ConstraintLayout) bindings[24]
                , (ImageView) bindings[22]
                , (ConstraintLayout) bindings[21]
                , (ButtonItemBinding) bindings[1]
                , (NoNetworkBinding) bindings[2]
                , (TextView) bindings[30]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[29]
                , (TextView) bindings[17]
                , (ConstraintLayout) bindings[5]
                , (View) bindings[11]
                , (View) bindings[14]
                , (View) bindings[20]
                , (View) bindings[23]
                , (SwitchCompat) bindings[6]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[8]
                , (ImageView) bindings[16]
                , (ConstraintLayout) bindings[15]
                , (ImageView) bindings[13]
                , (ConstraintLayout) bindings[12]
        );
        // Each included binding is linked to this one as its parent binding.
        setContainedBinding(this.buttonItem);
        setContainedBinding(this.noNetwork);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after this binding's own flags, so a child with pending work keeps
        // the whole screen reported as pending even when this binding's flags are zero.
        if (buttonItem.hasPendingBindings()) {
            return true;
        }
        if (noNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the bit above the three change bits used by the callbacks below.
            mDirtyFlags = 8;
        }
        // A full rebind of this screen also invalidates both included layouts, so they redraw in
        // the same pass.
        this.buttonItem.invalidateAll();
        this.noNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 go to the two included bindings and slot 2 to a PushSettingViewModel, and
        // fieldId 0 on any of them sets that slot's dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeNoLoginView((ButtonItemBinding) object, fieldId);
            case 1:
                return onChangeNoNetworkView((NoNetworkBinding) object, fieldId);
            case 2:
                return onChangeViewModel((PushSettingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoLoginView(ButtonItemBinding NoLoginView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNetworkView(NoNetworkBinding NoNetworkView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PushSettingViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 10 is the variable id of the bound view model
            if (10 == variableId) {
                setPushNotificationViewModel((PushSettingViewModel) variable);
        }
        else {
            // Any id other than 10 returns false, telling the caller the variable was not handled
            // here.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPushNotificationViewModel(PushSettingViewModel PushNotificationViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With its own flags cleared, this binding runs each child's pending bindings at once, so
        // the included layouts update in the same frame pass.
        ViewDataBinding.executeBindingsOn(this.buttonItem);
        ViewDataBinding.executeBindingsOn(this.noNetwork);
    }
}
