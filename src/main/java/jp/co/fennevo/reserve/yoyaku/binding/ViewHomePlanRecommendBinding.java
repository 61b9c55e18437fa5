/*
 * Abstract binding for the home-screen plan recommendation card layout. It exposes nineteen of the
 * layout's views as public final fields and has a protected PlanRecommendViewModel field for the
 * concrete subclass's setViewModel. The static inflate methods build the layout and its binding
 * together from view_home_plan_recommend.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.PlanRecommendViewModel;

public abstract class ViewHomePlanRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewCountText;

  /**
   * iconFirst through iconFifth are five separate image views with no array or list over them, so
   * code that updates them must touch each field.
   */
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView holeText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView priceLabel;

  /**
   * Null until assigned, since nothing in this class sets it.
   */
  protected PlanRecommendViewModel viewModel;

  /**
   * The constructor takes 23 views but stores only the 19 that have public fields; headerLayout,
   * infoLayout, infoContainer and ratingContainer are accepted and not kept.
   */
  protected ViewHomePlanRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, View headerLayout, ImageView courseImage,
      ConstraintLayout contentLayout, TextView priceText, TextView distanceText, RatingBar ratingBar,
      TextView reviewCountText, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
      ImageView iconFourth, ImageView iconFifth, RelativeLayout infoLayout,
      ConstraintLayout badgeLayout, LinearLayout infoContainer, TextView addressText,
      LinearLayout ratingContainer, TextView timeText, TextView holeText, TextView feeText,
      TextView priceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.courseImage = courseImage;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.distanceText = distanceText;
    this.ratingBar = ratingBar;
    this.reviewCountText = reviewCountText;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.badgeLayout = badgeLayout;
    this.addressText = addressText;
    this.timeText = timeText;
    this.holeText = holeText;
    this.feeText = feeText;
    this.priceLabel = priceLabel;
  }

  public abstract void setViewModel(@Nullable PlanRecommendViewModel viewModel);

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated card is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ViewHomePlanRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomePlanRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding the
    // library mapper creates for it, cast to this abstract type.
    return (ViewHomePlanRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_plan_recommend,
        root, attachToRoot, component);
  }
}
