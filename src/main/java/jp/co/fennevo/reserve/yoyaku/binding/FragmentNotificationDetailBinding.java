/*
 * Abstract binding for the notification detail fragment. It exposes the title and body TextViews
 * and keeps a protected NotificationViewModel for a subclass to bind. Its static inflate methods
 * create the concrete binding from R.layout.fragment_notification_detail.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel;

public abstract class FragmentNotificationDetailBinding extends ViewDataBinding {
    @Nullable
    protected NotificationViewModel mViewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;

    protected FragmentNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerTop
        , TextView titleText
        , TextView subtitleText
        , TextView bodyText
        ) {
        // The TextView parameters share one type, so their order must match the caller's;
        // otherwise the title view would be stored in bodyText without any compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
    public abstract void setViewModel(@Nullable NotificationViewModel ViewModel);

    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument form lets a caller pass its
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentNotificationDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_detail, root, attachToRoot, component);
    }

}
