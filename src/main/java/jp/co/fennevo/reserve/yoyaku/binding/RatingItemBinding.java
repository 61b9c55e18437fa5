/*
 * Abstract binding for a rating list item that shows a name, a price, a review count and a rating
 * bar, plus a reserve button and a reserve toggle icon. The views arrive once through the
 * constructor as final fields, and subclasses attach a GcInfoViewModel2 through setRatingModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

public abstract class RatingItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected storage for the view model passed to setRatingModel; this class itself never reads
     * or writes it.
     */
    protected jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel2 mRatingModel;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.Button reserveBtn;
    @NonNull
    public final android.widget.ToggleButton reserveIcon;
    @NonNull
    public final android.widget.TextView reviewCount;
    @NonNull
    public final android.widget.RatingBar reviewRatingBar;
    
    /**
     * After the superclass registers the root view, the six stored views are assigned in
     * declaration order; being final, they cannot be swapped later.
     */
    protected RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView priceText, ImageView reserveAdditionalBtn, LinearLayout reserveAdditionalBtnLayout, ImageView reserveBigIcon, Button reserveBtn, ToggleButton reserveIcon, TextView reviewCount, RatingBar reviewRatingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
        this.reserveBtn = reserveBtn;
        this.reserveIcon = reserveIcon;
        this.reviewCount = reviewCount;
        this.reviewRatingBar = reviewRatingBar;
    }
    
    public abstract void setRatingModel(jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel2 ratingModel);
}
