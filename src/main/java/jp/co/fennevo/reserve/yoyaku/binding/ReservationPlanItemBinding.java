/*
 * Base binding for a reservation plan list item. It exposes as final fields the item's title,
 * price, tax, course, holes, note and extra texts, its favorite and compare toggle buttons, a
 * thumbnail, a rating bar and its nested layouts. It declares no view model variable.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReservationPlanItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ToggleButton favoriteButton;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final LinearLayout planLayout;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView courseText;
    @NonNull
    public final TextView holesText;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final ToggleButton compareButton;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final LinearLayout extraLayout;

    /**
     * countText is filled from the sixteenth argument, count, which sits between content and
     * noteText.
     */
    @NonNull
    public final TextView countText;

    /**
     * There are 21 view arguments, matched by position. header is accepted but not
     * kept, and noteText is the seventeenth argument.
     */
    protected ReservationPlanItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title, ToggleButton favorite, TextView price, TextView tax, LinearLayout plan, ImageView thumbnail, View divider, TextView course, TextView holes, RatingBar rating, LinearLayout tag, ToggleButton compare, LinearLayout bottom, LinearLayout button, RelativeLayout content, TextView count, TextView noteText, LinearLayout footer, TextView extraText, LinearLayout extra, RelativeLayout header) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
        this.favoriteButton = favorite;
        this.priceText = price;
        this.taxText = tax;
        this.planLayout = plan;
        this.thumbnailImage = thumbnail;
        this.divider = divider;
        this.courseText = course;
        this.holesText = holes;
        this.ratingBar = rating;
        this.tagLayout = tag;
        this.compareButton = compare;
        this.bottomLayout = bottom;
        this.buttonLayout = button;
        this.contentLayout = content;
        // Assignments follow a different order than the arguments; this has no effect because each
        // final field is assigned exactly once.
        this.footerLayout = footer;
        this.noteText = noteText;
        this.extraText = extraText;
        this.extraLayout = extra;
        this.countText = count;
    }
}
