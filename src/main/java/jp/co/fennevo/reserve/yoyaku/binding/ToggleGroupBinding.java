/*
 * An abstract binding for a group of six toggle buttons driven by a SearchViewModel. The buttons
 * are exposed as non-null fields, and the model arrives through setViewModel and is held in
 * mViewModel, while the bind logic that maps model state onto the toggles lives in a subclass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class ToggleGroupBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.ToggleButton firstToggle;
    @NonNull
    public final android.widget.ToggleButton secondToggle;
    @NonNull
    public final android.widget.ToggleButton thirdToggle;
    @NonNull
    public final android.widget.ToggleButton fourthToggle;
    @NonNull
    public final android.widget.ToggleButton fifthToggle;
    @NonNull
    public final android.widget.ToggleButton sixthToggle;
    // variables
    protected SearchViewModel mViewModel;

    /**
     * The six toggles are stored in the order given; the count passed to ViewDataBinding sizes its
     * table of observed fields.
     */
    protected ToggleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ToggleButton firstToggle
        , android.widget.ToggleButton secondToggle
        , android.widget.ToggleButton thirdToggle
        , android.widget.ToggleButton fourthToggle
        , android.widget.ToggleButton fifthToggle
        , android.widget.ToggleButton sixthToggle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.fourthToggle = fourthToggle;
        this.fifthToggle = fifthToggle;
        this.sixthToggle = sixthToggle;
    }

    /**
     * Null is allowed; a subclass stores the value in mViewModel and schedules the bind that sets
     * the toggles.
     */
    public abstract void setViewModel(@Nullable SearchViewModel ViewModel);

}
