/*
 * Adapts a Context provider into a supplier of CouponListFetcher.ApiCouponListFetcher objects,
 * with create() as the static entry point and provide() doing the construction.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Each get() builds a new CouponListFetcher.ApiCouponListFetcher from a Context fetched at that moment.
 */
public final class ContextClientFactory implements Provider<CouponListFetcher.ApiCouponListFetcher> {
  private final Provider<Context> contextProvider;

  public ContextClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextClientFactory create(Provider<Context> contextProvider) {
    return new ContextClientFactory(contextProvider);
  }

  /**
   * This is the shared construction step: get() delegates here, so any change made here applies to
   * get() as well.
   */
  public static CouponListFetcher.ApiCouponListFetcher provide(Context context) {
    return new CouponListFetcher.ApiCouponListFetcher(context);
  }

  @Override
  public CouponListFetcher.ApiCouponListFetcher get() {
    return provide(contextProvider.get());
  }
}
