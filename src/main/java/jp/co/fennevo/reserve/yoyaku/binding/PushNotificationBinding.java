/*
 * Abstract binding for the push notification settings layout. It exposes the scroll view, title
 * and message text, a RecyclerView, six icon-and-layout pairs, a notification switch and two
 * included layouts as final fields filled once by the constructor. Callers create it with the
 * static inflate methods, which inflate R.layout.fragment_push_notification and cast the result,
 * and subclasses attach a PushSettingViewModel through setPushNotificationViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PushNotificationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The icon and layout fields are passed and stored as ordinal pairs, first through sixth:
     * firstIcon with firstLayout, secondIcon with secondLayout, and so on.
     */
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ConstraintLayout thirdLayout;
    /**
     * Nested binding of the included button item layout, so its views are reached through this
     * field, for example buttonItem.buttonTitle.
     */
    @NonNull
    public final ButtonItemBinding buttonItem;
    /**
     * Binding for the included no-network layout; its views are reached through this field rather
     * than directly.
     */
    @NonNull
    public final NoNetworkBinding noNetwork;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout notifyLayout;
    /**
     * Exposed so callers can read or change the switch's checked state directly; this class binds
     * nothing to it.
     */
    @NonNull
    public final SwitchCompat notifySwitch;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final ConstraintLayout fourthLayout;
    @NonNull
    public final ImageView fifthIcon;
    @NonNull
    public final ConstraintLayout fifthLayout;
    @NonNull
    public final ImageView sixthIcon;
    @NonNull
    public final ConstraintLayout sixthLayout;
    
    /**
     * Each final field is assigned here exactly once, after the super call registers the root view
     * and local field count with ViewDataBinding.
     */
    protected PushNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, NestedScrollView scrollView, TextView titleText, RecyclerView recyclerView, TextView captionText, ImageView firstIcon, ConstraintLayout firstLayout, ImageView secondIcon, ConstraintLayout secondLayout, ImageView thirdIcon, ConstraintLayout thirdLayout, ButtonItemBinding buttonItem, NoNetworkBinding noNetwork, TextView messageText, ConstraintLayout notifyLayout, TextView labelText, TextView descriptionText, ConstraintLayout contentLayout, View firstDivider, View secondDivider, View thirdDivider, View fourthDivider, SwitchCompat notifySwitch, ImageView fourthIcon, ConstraintLayout fourthLayout, TextView noteText, ImageView fifthIcon, ConstraintLayout fifthLayout, ImageView sixthIcon, ConstraintLayout sixthLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.firstIcon = firstIcon;
        this.firstLayout = firstLayout;
        this.secondIcon = secondIcon;
        this.secondLayout = secondLayout;
        this.thirdIcon = thirdIcon;
        this.thirdLayout = thirdLayout;
        this.buttonItem = buttonItem;
        this.noNetwork = noNetwork;
        this.messageText = messageText;
        this.notifyLayout = notifyLayout;
        this.notifySwitch = notifySwitch;
        this.fourthIcon = fourthIcon;
        this.fourthLayout = fourthLayout;
        this.fifthIcon = fifthIcon;
        this.fifthLayout = fifthLayout;
        this.sixthIcon = sixthIcon;
        this.sixthLayout = sixthLayout;
    }
    
    /**
     * Subclasses attach the PushSettingViewModel here; this class keeps no field for it.
     */
    public abstract void setPushNotificationViewModel(jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushSettingViewModel pushNotificationViewModel);
    
    @NonNull
    public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PushNotificationBinding) ViewDataBinding.inflateInternal(inflater, jp.co.fennevo.reserve.yoyaku.R.layout.fragment_push_notification,
                root, attachToRoot, component);
    }
}
