/*
 * Base class for a toolbar-with-tabs layout. It exposes the title text view and the TabLayout and
 * holds the NavigationViewModel set through the abstract setViewModel that a subclass implements.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.course.NavigationViewModel;

public abstract class TabbedToolbarBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TabLayout tabLayout;

    protected NavigationViewModel viewModel;

    /**
     * Stores titleText and tabLayout as final fields and passes localFieldCount to ViewDataBinding
     * as the number of observable slots.
     */
    protected TabbedToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appbar, FrameLayout container, TextView titleText, TabLayout tabLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(NavigationViewModel viewModel);

}
