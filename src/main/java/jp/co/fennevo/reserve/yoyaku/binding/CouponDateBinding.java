/*
 * Declares the binding for the fragment_coupon_date layout. It exposes the coupon RecyclerView and
 * two nested bindings for the included no-login and no-network layouts, and leaves setViewModel to
 * a subclass. Callers obtain an instance through the static inflate methods. The three-argument
 * inflate forwards to the four-argument one with the library's default binding component. That
 * method then inflates R.layout.fragment_coupon_date through ViewDataBinding.inflateInternal.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail.CouponDetailViewModel;

public abstract class CouponDateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final ButtonItemBinding viewCommonNoLogin;

  @NonNull
  public final NoNetworkBinding viewCommonMyPageNoNetwork;

  /**
   * The views come in layout order, and each is stored in the public field of the same role so
   * callers can reach them without findViewById.
   */
  protected CouponDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView couponList, ButtonItemBinding viewCommonNoLogin,
      NoNetworkBinding viewCommonMyPageNoNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponList = couponList;
    this.viewCommonNoLogin = viewCommonNoLogin;
    this.viewCommonMyPageNoNetwork = viewCommonMyPageNoNetwork;
  }

  /**
   * Abstract, so what happens to a model passed in is decided entirely by the concrete subclass.
   */
  public abstract void setViewModel(CouponDetailViewModel viewModel);

  @NonNull
  public static CouponDateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent supplies whatever component was registered globally with
    // DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed straight through to layout inflation; the returned binding is the one
    // the library associates with this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_date, root, attachToRoot, component);
  }
}
