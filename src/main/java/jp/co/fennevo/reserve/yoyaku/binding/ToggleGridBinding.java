/*
 * Abstract binding for a grid of eight toggle buttons, first through eighth, each exposed as a
 * final field, with a SearchViewModel slot that subclasses fill through setToggleModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

public abstract class ToggleGridBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so subclasses can keep the search view model; RangeFilterBinding uses the same
     * SearchViewModel type.
     */
    protected jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel mToggleModel;
    @NonNull
    public final ToggleButton firstToggle;
    @NonNull
    public final ToggleButton secondToggle;
    @NonNull
    public final ToggleButton thirdToggle;
    @NonNull
    public final ToggleButton fourthToggle;
    @NonNull
    public final ToggleButton fifthToggle;
    @NonNull
    public final ToggleButton sixthToggle;
    @NonNull
    public final ToggleButton seventhToggle;
    @NonNull
    public final ToggleButton eighthToggle;
    
    /**
     * Toggles are taken in order from first to eighth and stored under matching names, so the
     * argument order must match the field names.
     */
    protected ToggleGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ToggleButton firstToggle, ToggleButton secondToggle, ToggleButton thirdToggle, ToggleButton fourthToggle, ToggleButton fifthToggle, ToggleButton sixthToggle, ToggleButton seventhToggle, ToggleButton eighthToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.fourthToggle = fourthToggle;
        this.fifthToggle = fifthToggle;
        this.sixthToggle = sixthToggle;
        this.seventhToggle = seventhToggle;
        this.eighthToggle = eighthToggle;
    }
    
    public abstract void setToggleModel(jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel toggleModel);
}
