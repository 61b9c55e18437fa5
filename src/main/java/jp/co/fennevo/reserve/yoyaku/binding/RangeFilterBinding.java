/*
 * Abstract binding for a range filter row of two toggle buttons around a range label, with a
 * SearchViewModel slot that subclasses fill through setRangeModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

import com.appyvet.materialrangebar.RangeBar;

public abstract class RangeFilterBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected storage for the search view model; it is named mViewModel although the setter is
     * setRangeModel.
     */
    protected jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel mViewModel;
    @NonNull
    public final android.widget.ToggleButton leftToggle;
    @NonNull
    public final android.widget.TextView rangeLabel;
    @NonNull
    public final android.widget.ToggleButton rightToggle;
    
    /**
     * The super call runs first; the three stored views are then fixed for the binding's lifetime.
     */
    protected RangeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ToggleButton leftToggle, RangeBar rangeBar, TextView rangeLabel, ToggleButton rightToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftToggle = leftToggle;
        this.rangeLabel = rangeLabel;
        this.rightToggle = rightToggle;
    }
    
    public abstract void setRangeModel(jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel rangeModel);
}
