/*
 * An abstract binding for a two-line list row that exposes its container, title and subtitle, and
 * takes a NotificationItem through setViewModel. A subclass holds the item in mItem.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationItem;

public abstract class ItemTextBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    // variables
    protected NotificationItem mItem;

    /**
     * The three views are stored as given and are declared non-null for callers.
     */
    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The setter is named setViewModel, but the value it takes is a NotificationItem; null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable NotificationItem ViewModel);

}
