/*
 * Abstract data-binding base for an app bar layout whose variable is a ContextScreenM view model;
 * its constructor forwards the component, root view and observed-field count to ViewDataBinding,
 * and AppBarContainerBinding2 supplies the concrete behaviour.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenM;

public abstract class AppBarBinding2 extends ViewDataBinding {

    protected AppBarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , FrameLayout container
        , Toolbar searchResultToolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable ContextScreenM ViewModel);
}
