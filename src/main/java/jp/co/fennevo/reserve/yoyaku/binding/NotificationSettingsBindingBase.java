/*
 * Declares the abstract binding for a layout with four toggle buttons, driven by a
 * SearchViewModel. Subclasses implement setViewModel and hold the model in viewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class NotificationSettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final ToggleButton toggleFirst;
    @NonNull
    public final ToggleButton toggleFourth;
    @NonNull
    public final ToggleButton toggleSecond;
    @NonNull
    public final ToggleButton toggleThird;
    protected SearchViewModel viewModel;

    public abstract void setViewModel(SearchViewModel searchViewModel);

    /**
     * Toggles are assigned in argument order: first, second, third, fourth.
     */
    protected NotificationSettingsBindingBase(Object obj, View view, int i, ToggleButton toggleButton, ToggleButton toggleButton2, ToggleButton toggleButton3, ToggleButton toggleButton4) {
        super(obj, view, i);
        this.toggleFirst = toggleButton;
        this.toggleSecond = toggleButton2;
        this.toggleThird = toggleButton3;
        this.toggleFourth = toggleButton4;
    }
}
