/*
 * Base binding for an app bar, frame container and toolbar layout, extended by
 * AppBarContainerBindingImpl; the view arguments are not kept, and subclasses must implement
 * setViewModel taking a ContextScreenK.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenK;

public abstract class ToolbarRemoteBinding extends ViewDataBinding {
    
    protected ToolbarRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appbar
            , FrameLayout container
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ContextScreenK viewModel);
}
