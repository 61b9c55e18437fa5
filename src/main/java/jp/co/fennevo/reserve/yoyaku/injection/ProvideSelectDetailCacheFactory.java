/*
 * Supplies a SelectDetailCache by taking a GsonSelectDetailCache from its provider, letting
 * DataSourceModule.provideSelectDetailCache receive it, and returning that same cache under the
 * interface type after a null check.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideSelectDetailCacheFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache> {
  /**
   * Fixed at construction and called on every get(); a null module fails only when get() runs.
   */
  private final DataSourceModule component;

  /**
   * Whether the cache is one shared object depends on this provider, as get() stores nothing.
   */
  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache.GsonSelectDetailCache> provider;

  public ProvideSelectDetailCacheFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache.GsonSelectDetailCache> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideSelectDetailCacheFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache.GsonSelectDetailCache> provider) {
    return new ProvideSelectDetailCacheFactory(component, provider);
  }

  public static jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache proxyProvideSelectDetailCache(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache.GsonSelectDetailCache impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideSelectDetailCache(impl);
    // Throws NullPointerException for a null impl.
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache get() {
    // A provider failure ends the call before the module is reached.
    return proxyProvideSelectDetailCache(component, provider.get());
  }
}
