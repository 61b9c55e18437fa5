/*
 * Declares typed fields for the price-selection fragment layout: minimum and maximum price labels
 * and three option toggles. It also holds a SelectPriceViewModel data variable that a subclass
 * binds through setViewModel. Instances come from inflate, which passes fragment_select_price to
 * the data binding library.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.appyvet.materialrangebar.RangeBar;

import jp.co.fennevo.reserve.yoyaku.presentation.selectprice.SelectPriceViewModel;

public abstract class SelectPriceBinding extends ViewDataBinding {

    @NonNull
    public final TextView minPriceText;
    @NonNull
    public final TextView maxPriceText;
    @NonNull
    public final ToggleButton option1Toggle;
    @NonNull
    public final ToggleButton option2Toggle;
    /**
     * Set by the subclass's setViewModel and null before that call.
     */
    @Nullable
    protected SelectPriceViewModel viewModel;
    @NonNull
    public final ToggleButton option3Toggle;
    // Bindable setter for data variable
     abstract public void setViewModel(@Nullable SelectPriceViewModel viewModel);

    /**
     * Views arrive by position, so the subclass must pass them in this exact order; for example,
     * swapping the two price labels would also swap minPriceText and maxPriceText.
     */
    protected SelectPriceBinding(Object bindingComponent, View root, int localFieldCount
                                , TextView minPriceText
                                , TextView maxPriceText
                                , RangeBar rangebar
                                , Button shareCancelButton
                                , ToggleButton option1Toggle
                                , ToggleButton option2Toggle
                                , ToggleButton option3Toggle
    ) {
        super(bindingComponent, root, localFieldCount);

        this.minPriceText = minPriceText;
        this.maxPriceText = maxPriceText;
        this.option1Toggle = option1Toggle;
        this.option2Toggle = option2Toggle;
        this.option3Toggle = option3Toggle;
    }

    @NonNull
    public static SelectPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SelectPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Root may be null, and attachToRoot decides whether the new view is added to it.
        return ViewDataBinding.inflateInternal(inflater, jp.co.fennevo.reserve.yoyaku.R.layout.fragment_select_price, root, attachToRoot, bindingComponent);
    }

}
