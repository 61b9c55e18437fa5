/*
 * Abstract binding base for a group of seven ToggleButtons tied to a SearchViewModel. The
 * constructor forwards component, root and field count and stores each toggle in its matching
 * field; setViewModel is left to subclasses, which have the protected viewModel field available.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class ToggleButtonsBinding extends ViewDataBinding {

    @NonNull
    public final ToggleButton toggleOne;
    @NonNull
    public final ToggleButton toggleTwo;
    @NonNull
    public final ToggleButton toggleThree;
    @NonNull
    public final ToggleButton toggleFour;
    @NonNull
    public final ToggleButton toggleFive;
    @NonNull
    public final ToggleButton toggleSix;
    @NonNull
    public final ToggleButton toggleSeven;

    protected SearchViewModel viewModel;

    /**
     * All seven arguments share one type and match by position, so swapping two at a call site
     * compiles but exchanges the toggles.
     */
    protected ToggleButtonsBinding(Object bindingComponent, View root, int localFieldCount,
            ToggleButton toggleOne, ToggleButton toggleTwo, ToggleButton toggleThree,
            ToggleButton toggleFour, ToggleButton toggleFive, ToggleButton toggleSix,
            ToggleButton toggleSeven) {
        super(bindingComponent, root, localFieldCount);
        this.toggleOne = toggleOne;
        this.toggleTwo = toggleTwo;
        this.toggleThree = toggleThree;
        this.toggleFour = toggleFour;
        this.toggleFive = toggleFive;
        this.toggleSix = toggleSix;
        this.toggleSeven = toggleSeven;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
