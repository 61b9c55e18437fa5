/*
 * Abstract binding for a footer item layout that exposes top and bottom RelativeLayout panels. It
 * keeps a protected CourseViewModel that a subclass stores through setViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel;

public abstract class ItemFooterBinding extends ViewDataBinding {
    @Nullable
    protected CourseViewModel mViewModel;
    @NonNull
    public final RelativeLayout topPanel;
    @NonNull
    public final RelativeLayout bottomPanel;

    protected ItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout topPanel
        , RelativeLayout bottomPanel
        , TextView footerText
        ) {
        // Both panels share a type, so the argument order must match the caller's; otherwise
        // topPanel and bottomPanel would be swapped without a compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
    }
    public abstract void setViewModel(@Nullable CourseViewModel ViewModel);
}
