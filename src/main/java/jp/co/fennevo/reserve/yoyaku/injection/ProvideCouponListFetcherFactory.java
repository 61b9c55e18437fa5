/*
 * Yields a CouponListFetcher for injection: get() obtains an ApiCouponListFetcher from the held
 * provider, lets the DataSourceModule see it through provideCouponListFetcher, then null-checks it
 * and returns it typed as the interface.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideCouponListFetcherFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher> {
  /**
   * Module whose provideCouponListFetcher hook is invoked on every get(); it is fixed at
   * construction.
   */
  private final DataSourceModule component;

  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher.ApiCouponListFetcher> provider;

  public ProvideCouponListFetcherFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher.ApiCouponListFetcher> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideCouponListFetcherFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher.ApiCouponListFetcher> provider) {
    return new ProvideCouponListFetcherFactory(component, provider);
  }

  public static jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher proxyProvideCouponListFetcher(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher.ApiCouponListFetcher impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideCouponListFetcher(impl);
    // A null impl fails here with NullPointerException, after the module call has already run.
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher get() {
    // provider.get() is evaluated as an argument first; if it throws, the module is never called.
    return proxyProvideCouponListFetcher(component, provider.get());
  }
}
