/*
 * Abstract binding for a detail fragment layout built around JustBeforePlanItem. It exposes five
 * icons, nine labels and a button row as public final fields, and keeps mViewModel protected for a
 * subclass that stores the item passed to setViewModel. The constructor receives twenty views in a
 * fixed order from its caller and passes the component, root and observed-field count on to
 * ViewDataBinding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforePlanItem;

public abstract class FragmentDetailBinding extends ViewDataBinding {
    /**
     * Nullable because setViewModel accepts null, so reads of this field need a null check.
     */
    @Nullable
    protected JustBeforePlanItem mViewModel;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final TextView labelNine;

    protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View mainScroll
        , ImageView iconOne
        , ImageView iconTwo
        , ImageView iconThree
        , ImageView iconFour
        , ImageView iconFive
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , LinearLayout hBar
        , LinearLayout footer
        , LinearLayout infoRow
        , RecyclerView reRecommendCourseList
        , LinearLayout buttonRow
        , TextView labelFive
        , TextView labelSix
        , TextView labelSeven
        , TextView labelEight
        , TextView labelNine
        ) {
        // super must run first, and only then are the fifteen final fields assigned from their
        // matching parameters. Many parameters share a type, so a caller passing views out of
        // order would still compile but bind, for example, labelTwo's view to labelOne.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.buttonRow = buttonRow;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
    }
    /**
     * Implemented by a subclass; the item passed in may be null.
     */
    public abstract void setViewModel(@Nullable JustBeforePlanItem ViewModel);
}
