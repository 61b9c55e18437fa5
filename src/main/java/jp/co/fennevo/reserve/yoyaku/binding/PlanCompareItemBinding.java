/*
 * Base binding for one card in the plan comparison list. The static bind methods attach it to an
 * already inflated view of recycleritem_plan_compare. A concrete subclass passes the layout's
 * views to the constructor by position, and the constructor keeps the text, image, rating, card
 * and container views callers use as final public fields. The subclass also implements
 * setViewModel to accept a PlanCompareViewData, with the protected mViewModel field available to
 * it.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareViewData;

public abstract class PlanCompareItemBinding extends ViewDataBinding {

    protected PlanCompareViewData mViewModel;

    @NonNull
    public final TextView mTitle;
    @NonNull
    public final TextView mPrice;
    @NonNull
    public final TextView mSubtitle;
    @NonNull
    public final ImageView mIcon1;
    @NonNull
    public final ImageView mIcon2;
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final TextView mLabel1;
    @NonNull
    public final TextView mLabel2;
    @NonNull
    public final RatingBar mRating;
    @NonNull
    public final ImageView mImage1;
    @NonNull
    public final ImageView mImage2;
    @NonNull
    public final ImageView mImage3;
    @NonNull
    public final ImageView mImage4;
    @NonNull
    public final ImageView mImage5;
    @NonNull
    public final TextView mText1;
    @NonNull
    public final TextView mText2;
    @NonNull
    public final TextView mText3;
    @NonNull
    public final TextView mText4;
    @NonNull
    public final CardView mCard;
    @NonNull
    public final LinearLayout mCardContent;
    @NonNull
    public final TextView mText5;
    @NonNull
    public final LinearLayout mFooter;
    @NonNull
    public final TextView mText6;
    @NonNull
    public final TextView mText7;
    @NonNull
    public final TextView mText8;
    @NonNull
    public final TextView mText9;
    @NonNull
    public final TextView mText10;
    @NonNull
    public final TextView mText11;

    /**
     * Arguments are matched by position, so adding or moving a view in the layout means changing
     * this signature and the assignments below together.
     */
    protected PlanCompareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView title, TextView price, TextView subtitle,
           Barrier barrier, ImageView icon1, ImageView icon2, LinearLayout container,
           View v, LinearLayout ratingContainer, TextView label1, TextView label2,
                                      RatingBar rating, ImageView iv1, ImageView iv2,
                                     ImageView iv3, ImageView iv4, ImageView iv5, TextView tv1,
           TextView tv2, TextView tv3, TextView tv4, CardView card, LinearLayout cardContent,
           LinearLayout layout1, LinearLayout layout2, TextView text10, LinearLayout layout3,
           LinearLayout footer, RelativeLayout mRoot, TextView tv6, TextView tv7, TextView tv8,
           TextView tv9, TextView tv10, TextView tv11) {
        // _localFieldCount is the number of observable slots the concrete subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = title;
        this.mPrice = price;
        this.mSubtitle = subtitle;
        this.mIcon1 = icon1;
        this.mIcon2 = icon2;
        this.mContainer = container;
        this.mLabel1 = label1;
        this.mLabel2 = label2;
        this.mRating = rating;
        this.mImage1 = iv1;
        this.mImage2 = iv2;
        this.mImage3 = iv3;
        this.mImage4 = iv4;
        this.mImage5 = iv5;
        this.mText1 = tv1;
        this.mText2 = tv2;
        this.mText3 = tv3;
        this.mText4 = tv4;
        this.mCard = card;
        this.mCardContent = cardContent;
        // Field numbers and parameter numbers differ here: the text10 argument is stored in
        // mText5, while tv10 later goes to mText10.
        this.mText5 = text10;
        this.mFooter = footer;
        this.mText6 = tv6;
        this.mText7 = tv7;
        this.mText8 = tv8;
        this.mText9 = tv9;
        this.mText10 = tv10;
        this.mText11 = tv11;
    }

    /**
     * Binds an existing view using DataBindingUtil's default component. The view should be the
     * root inflated from recycleritem_plan_compare.
     */
    public static PlanCompareItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind looks up the binding for that layout id, and the cast assumes it is a subclass of this
     * type; the component argument may be null.
     */
    @Deprecated
    public static PlanCompareItemBinding bind(@NonNull View view, @Nullable
    Object component) {
        return (PlanCompareItemBinding) bind(component, view, R.layout.recycleritem_plan_compare);
    }

    /**
     * The concrete subclass decides how the given PlanCompareViewData is shown in the views above.
     */
    public abstract void setViewModel(@Nullable PlanCompareViewData PlanCompareViewData);
}
