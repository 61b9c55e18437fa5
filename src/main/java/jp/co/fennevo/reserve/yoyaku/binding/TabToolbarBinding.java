/*
 * Base for bindings of a screen with an app bar, toolbar, content container and tab layout;
 * NotificationTabsBinding extends it. The constructor takes the four views in a fixed order and
 * exposes the TabLayout as tabLayout. Subclasses implement the two setters for the ContextScreenH
 * tab model and the ContextScreenI notification model.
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

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenI;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenH;

public abstract class TabToolbarBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    protected TabToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar, FrameLayout container, TabLayout tabLayout,
                                Toolbar toolbarNotification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    public abstract void setTabViewModel(@Nullable ContextScreenH vm);
    public abstract void setNotificationViewModel(@Nullable ContextScreenI vm);
}
