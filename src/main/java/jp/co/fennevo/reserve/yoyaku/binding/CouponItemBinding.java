/*
 * Declares the binding for a coupon list item. It keeps the detail TextView as its one public view
 * field and leaves setViewModel, which takes a CouponItem, to a subclass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail.CouponItem;

public abstract class CouponItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout couponContainer, TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    // The tvDetail argument is published under the name detailText; the container argument is not
    // stored.
    this.detailText = tvDetail;
  }

  public abstract void setViewModel(CouponItem viewModel);
}
