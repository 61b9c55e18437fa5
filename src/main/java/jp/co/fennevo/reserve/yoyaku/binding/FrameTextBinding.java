/*
 * Declares a binding type that exposes a text view and its frame container, holds a History item,
 * and leaves setViewModel for a subclass to implement.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.selectplace.History;

public abstract class FrameTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final FrameLayout container;

    protected History viewModel;

    protected FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.container = container;
    }
    public abstract void setViewModel(History viewModel);
}
