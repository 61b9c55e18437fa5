/*
 * Abstract binding that exposes a title, an action button, a label and five value text views. It
 * holds a CouponItem field that only a subclass can fill, since setViewModel is abstract here.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.CouponItem;

public abstract class SummaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueOneText;
    @NonNull
    public final TextView valueTwoText;
    @NonNull
    public final TextView valueThreeText;
    @NonNull
    public final TextView valueFourText;
    @NonNull
    public final TextView valueFiveText;
    /**
     * This class never assigns this field, so it stays null unless a subclass sets it.
     */
    protected CouponItem viewModel;

    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , Button actionButton
            , ConstraintLayout contentLayout
            , TextView labelText
            , LinearLayout optionLayout
            , TextView valueOneText
            , Space valueOneSpace
            , Space valueTwoSpace
            , TextView valueTwoText
            , TextView valueThreeText
            , TextView valueFourText
            , TextView valueFiveText) {
        // The content layout, the option layout and the two Space views are accepted but not
        // stored. Callers therefore reach only the eight widgets kept as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.valueThreeText = valueThreeText;
        this.valueFourText = valueFourText;
        this.valueFiveText = valueFiveText;
    }

    /**
     * Accepts null by its annotation and declares no behaviour here.
     */
    public abstract void setViewModel(@Nullable CouponItem ViewModel);
}
