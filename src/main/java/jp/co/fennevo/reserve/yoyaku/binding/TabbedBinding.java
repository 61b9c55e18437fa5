/*
 * Abstract binding for a screen with an app bar, a content frame, a toolbar and a tab strip. Only
 * the TabLayout is kept for callers, and the ContextScreenJ model is supplied through the abstract
 * setViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenJ;

public abstract class TabbedBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    protected TabbedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , FrameLayout content
            , Toolbar toolbar
            , TabLayout tabLayout) {
        // appBar, content and toolbar are accepted but not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(@Nullable ContextScreenJ ViewModel);
}
