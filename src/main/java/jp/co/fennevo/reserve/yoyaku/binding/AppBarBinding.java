/*
 * An abstract data-binding base for an app bar layout. It keeps the root view through
 * ViewDataBinding and exposes the title and subtitle text views as non-null fields, so callers can
 * set text without looking views up.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppBarBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * The binding component, root and local field count pass straight to ViewDataBinding, which
     * uses the count to size its table of observed fields.
     */
    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout navigationBar
        , android.widget.LinearLayout textContainer
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView unreadIndicator
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
