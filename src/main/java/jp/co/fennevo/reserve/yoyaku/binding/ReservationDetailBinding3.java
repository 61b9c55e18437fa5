/*
 * Base binding that exposes a reservation detail layout as final fields: a plan list, detail and
 * summary layouts, four divider views, a title text and a price text; it declares no view model.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReservationDetailBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout planList;
    @NonNull
    public final View divider1;
    @NonNull
    public final RelativeLayout detailLayout;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;

    /**
     * Fields are filled by position: divider1 takes the third argument, divider2 the sixth, and
     * divider3 and divider4 the seventh and eighth, so the first argument has no field.
     */
    protected ReservationDetailBinding3(Object bindingComponent, View root, int localFieldCount
        , View divider, LinearLayout planList, View divider3, RelativeLayout detailLayout, LinearLayout summaryLayout, View divider2, View divider4, View divider5, TextView titleText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.planList = planList;
        this.divider1 = divider3;
        this.detailLayout = detailLayout;
        this.summaryLayout = summaryLayout;
        this.divider2 = divider2;
        this.divider3 = divider4;
        this.divider4 = divider5;
        this.titleText = titleText;
        this.priceText = priceText;
    }
}
