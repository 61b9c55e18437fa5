/*
 * Abstract binding for a course summary card built around a CourseItem. It exposes the title,
 * price, review-count and tag labels, a rating bar, a check box, two images and several container
 * layouts as public final fields. It declares no setter for the item; mItem is protected so a
 * subclass can fill it.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass assigns an item.
     */
    @Nullable
    protected CourseItem mItem;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView reviewCountText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final FrameLayout thumbnailFrame;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final ConstraintLayout rootCard;

    protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ConstraintLayout cardLayout
        , LinearLayout infoLayout
        , TextView reviewCountText
        , CheckBox checkBox
        , TextView priceText
        , RatingBar ratingBar
        , FrameLayout thumbnailFrame
        , ImageView imageLeft
        , ImageView imageRight
        , TextView tagText
        , ConstraintLayout rootCard
        ) {
        // Each of the twelve parameters is stored in the field of the same name after super runs.
        // Several share a type (four TextViews, two ImageViews, two ConstraintLayouts), so a
        // caller passing them in another order would compile but bind the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardLayout = cardLayout;
        this.infoLayout = infoLayout;
        this.reviewCountText = reviewCountText;
        this.checkBox = checkBox;
        this.priceText = priceText;
        this.ratingBar = ratingBar;
        this.thumbnailFrame = thumbnailFrame;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.tagText = tagText;
        this.rootCard = rootCard;
    }


}
