/*
 * Declares the binding base for a layout made of an app bar, a fragment container, a content
 * layout and a toolbar. Only the content layout is kept, and a subclass supplies setViewModel to
 * attach a FragmentRouter.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.course.FragmentRouter;

public abstract class AppBarBinding3 extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentLayout;

    protected AppBarBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , FrameLayout fragmentContainer
        , RelativeLayout contentLayout
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The app bar, fragment container and toolbar parameters are accepted but not stored, so
        // only contentLayout can be reached from outside.
        this.contentLayout = contentLayout;
    }

        public abstract void setViewModel(@Nullable FragmentRouter viewModel);

}
