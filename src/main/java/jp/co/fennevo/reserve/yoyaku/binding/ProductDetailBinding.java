/*
 * Abstract data-binding base for a product detail card whose views are all exposed as final public
 * fields. These are a title, thumbnail, logo, book button, price, review count and rating, five
 * photo slots, name, address, course and holes texts, four info layouts and nine detail texts. The
 * bound item is a SearchMapItem, and a Context is bound alongside it. Both are protected fields
 * whose abstract setters a concrete subclass provides, and getViewModel reads the item back for
 * callers.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.coursemap.SearchMapItem;

public abstract class ProductDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final Button bookButton;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * The five photo slots are separate fields with no array, so each slot is reached by its own
     * name.
     */
    @NonNull
    public final ImageView photoImage1;

    @NonNull
    public final ImageView photoImage2;

    @NonNull
    public final ImageView photoImage3;

    @NonNull
    public final ImageView photoImage4;

    @NonNull
    public final ImageView photoImage5;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView courseText;

    @NonNull
    public final TextView holesText;

    /**
     * infoLayout1 to infoLayout3 come early in the argument list, but infoLayout4 comes after
     * several other layouts, so argument position and field numbering differ.
     */
    @NonNull
    public final LinearLayout infoLayout1;

    @NonNull
    public final LinearLayout infoLayout2;

    @NonNull
    public final LinearLayout infoLayout3;

    @NonNull
    public final LinearLayout infoLayout4;

    /**
     * detailText1 through detailText9 are the last nine constructor arguments, in order.
     */
    @NonNull
    public final TextView detailText1;

    @NonNull
    public final TextView detailText2;

    @NonNull
    public final TextView detailText3;

    @NonNull
    public final TextView detailText4;

    @NonNull
    public final TextView detailText5;

    @NonNull
    public final TextView detailText6;

    @NonNull
    public final TextView detailText7;

    @NonNull
    public final TextView detailText8;

    @NonNull
    public final TextView detailText9;

    /**
     * Bound item; it is null until something assigns it, and getViewModel returns it as is.
     */
    protected SearchMapItem viewModel;

    /**
     * Context bound alongside the item for subclasses; it is null until assigned.
     */
    protected Context context;

    /**
     * A subclass passes views by position, so inserting or reordering a parameter shifts every
     * later assignment. Each public field is taken from the parameter of the same name.
     */
    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView thumbnailImage, ImageView logoImage, Button bookButton, TextView priceText, TextView reviewCountText, RatingBar ratingBar, ImageView photoImage1, ImageView photoImage2, ImageView photoImage3, ImageView photoImage4, ImageView photoImage5, TextView nameText, TextView addressText, TextView courseText, TextView holesText, LinearLayout infoLayout1, LinearLayout infoLayout2, LinearLayout infoLayout3, ConstraintLayout productDetailLayout, LinearLayout infoContainerLayout, LinearLayout infoLayout1Container, LinearLayout infoLayout4, LinearLayout noteTextLayout, TextView detailText1, TextView detailText2, TextView detailText3, TextView detailText4, TextView detailText5, TextView detailText6, TextView detailText7, TextView detailText8, TextView detailText9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.logoImage = logoImage;
        this.bookButton = bookButton;
        this.priceText = priceText;
        this.reviewCountText = reviewCountText;
        this.ratingBar = ratingBar;
        this.photoImage1 = photoImage1;
        this.photoImage2 = photoImage2;
        this.photoImage3 = photoImage3;
        this.photoImage4 = photoImage4;
        this.photoImage5 = photoImage5;
        this.nameText = nameText;
        this.addressText = addressText;
        this.courseText = courseText;
        this.holesText = holesText;
        this.infoLayout1 = infoLayout1;
        this.infoLayout2 = infoLayout2;
        this.infoLayout3 = infoLayout3;
        this.infoLayout4 = infoLayout4;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
    }

    /**
     * Returns the field directly, so the result is null before any item has been set.
     */
    public SearchMapItem getViewModel() {
        return viewModel;
    }

    /**
     * Abstract; the subclass decides how the context reaches the views.
     */
    public abstract void setContext(Context context);

    /**
     * Abstract; the concrete binding implements storing the item and updating views.
     */
    public abstract void setViewModel(SearchMapItem viewModel);
}
