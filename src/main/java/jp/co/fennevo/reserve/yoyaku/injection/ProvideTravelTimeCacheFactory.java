/*
 * Provides a TravelTimeCache by drawing a SharedPrefTravelTimeCache from its provider on each
 * get(), calling DataSourceModule.provideTravelTimeCache with it, and returning that same cache
 * under the interface type after a null check.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideTravelTimeCacheFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache> {
  private final DataSourceModule component;

  /**
   * Deferred source of the cache; this factory keeps no instance, so reuse depends on the
   * provider.
   */
  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache.SharedPrefTravelTimeCache> provider;

  public ProvideTravelTimeCacheFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache.SharedPrefTravelTimeCache> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideTravelTimeCacheFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache.SharedPrefTravelTimeCache> provider) {
    return new ProvideTravelTimeCacheFactory(component, provider);
  }

  /**
   * Static so the step can run with a module and an implementation supplied directly; the order is
   * module call, null check, cast.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache proxyProvideTravelTimeCache(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache.SharedPrefTravelTimeCache impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideTravelTimeCache(impl);
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache get() {
    // A provider failure stops the call before the module.
    return proxyProvideTravelTimeCache(component, provider.get());
  }
}
