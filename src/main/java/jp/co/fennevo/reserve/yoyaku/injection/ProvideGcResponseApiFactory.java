/*
 * Makes a GcResponseApi available for injection: get() fetches a GcResponseApiImpl from the
 * provider, routes it through DataSourceModule.provideGcResponseApi, and returns it after
 * confirming it is not null.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideGcResponseApiFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi> {
  /**
   * The module is held only so its provideGcResponseApi can be invoked on each request.
   */
  private final DataSourceModule component;

  /**
   * Decides instance lifetime: since this class stores no result, repeated get() calls return
   * whatever this provider yields each time.
   */
  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi.GcResponseApiImpl> provider;

  public ProvideGcResponseApiFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi.GcResponseApiImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideGcResponseApiFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi.GcResponseApiImpl> provider) {
    return new ProvideGcResponseApiFactory(component, provider);
  }

  /**
   * Any exception from provideGcResponseApi propagates before impl reaches Preconditions.checkNotNull or the cast.
   * Otherwise impl itself is returned.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi proxyProvideGcResponseApi(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi.GcResponseApiImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideGcResponseApi(impl);
    // A null impl ends in NullPointerException.
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi get() {
    // provider.get() runs before the module call.
    return proxyProvideGcResponseApi(component, provider.get());
  }
}
