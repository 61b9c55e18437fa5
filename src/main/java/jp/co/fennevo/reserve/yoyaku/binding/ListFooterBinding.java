package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Footer binding in which only container is exposed as a field.
 */
public abstract class ListFooterBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.LinearLayout container;

    protected ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View lineView
        , android.widget.TextView footerText
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
