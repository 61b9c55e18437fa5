/*
 * Abstract binding base for an app bar layout: subclasses pass the binding component, root view
 * and count of observed slots up to ViewDataBinding, and must implement setViewModel taking a
 * ContextScreenN.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AppBarLayoutBinding extends ViewDataBinding {
    protected AppBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , android.widget.FrameLayout backButton
            , androidx.appcompat.widget.Toolbar menuButton
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setViewModel(@Nullable jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenN ViewModel);
}
