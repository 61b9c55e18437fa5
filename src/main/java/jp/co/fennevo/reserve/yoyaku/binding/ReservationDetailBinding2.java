/*
 * Abstract binding for a layout that shows a title, subtitle and price next to a check box. These
 * sit inside a container ConstraintLayout and a footer ConstraintLayout, plus a frame and a list
 * layout. Subclasses implement setViewModel to attach a SearchHistoryItem, and the constructor
 * copies each view into its final field by argument position.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchHistoryItem;

public abstract class ReservationDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    protected ReservationDetailBinding2(Object varDataBinding, View root, int varCount, ConstraintLayout constraintLayout, FrameLayout frameLayout, LinearLayout linearLayout, TextView textView, TextView textView1, TextView textView2, CheckBox checkBox, ConstraintLayout constraintLayout2) {
        super(varDataBinding, root, varCount);
        // The footer is the last constructor argument while the container is the first
        // ConstraintLayout, so swapping them would bind the wrong layouts.
        this.footerLayout = constraintLayout2;
        this.container = constraintLayout;
        this.frame = frameLayout;
        this.listLayout = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView1;
        this.priceText = textView2;
        this.checkBox = checkBox;
    }

    public abstract void setViewModel(SearchHistoryItem viewModel);
}
