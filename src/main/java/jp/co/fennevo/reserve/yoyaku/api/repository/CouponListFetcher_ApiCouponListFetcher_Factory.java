/*
 * Supplies CouponListFetcher.ApiCouponListFetcher objects built over a Context. The Context
 * provider is stored at construction but not called until get(), so each request does its own
 * lookup.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher;

public final class CouponListFetcher_ApiCouponListFetcher_Factory implements Provider<CouponListFetcher.ApiCouponListFetcher> {
  private final Provider<Context> contextProvider;

  public CouponListFetcher_ApiCouponListFetcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponListFetcher.ApiCouponListFetcher get() {
    return provideInstance(contextProvider.get());
  }

  /**
   * Static, so callers holding a Context can build the fetcher without a provider; get() routes
   * through here, so both paths build it the same way.
   */
  public static CouponListFetcher.ApiCouponListFetcher provideInstance(Context context) {
    return new CouponListFetcher.ApiCouponListFetcher(context);
  }

  public static CouponListFetcher_ApiCouponListFetcher_Factory create(Provider<Context> contextProvider) {
    return new CouponListFetcher_ApiCouponListFetcher_Factory(contextProvider);
  }
}
