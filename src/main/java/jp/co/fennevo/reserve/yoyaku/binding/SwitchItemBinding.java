/*
 * Abstract binding for a row that holds a single SwitchCompat, exposed as toggleSwitch. It has a
 * protected PushNotificationFavoriteItem field that a subclass fills and declares no setter of its
 * own.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushNotificationFavoriteItem;

public abstract class SwitchItemBinding extends ViewDataBinding {
    @Nullable
    protected PushNotificationFavoriteItem mItem;
    @NonNull
    public final SwitchCompat toggleSwitch;

    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat toggleSwitch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleSwitch = toggleSwitch;
    }
}
