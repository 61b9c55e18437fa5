/*
 * Supplies the CacheEntry made by DataSourceModule.provideCourseCache, which takes no
 * dependencies.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.common.cache.memory.CacheEntry;

public final class ProvideCourseCacheFactory implements Provider<CacheEntry> {
  private final DataSourceModule module;

  public ProvideCourseCacheFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public CacheEntry get() {
    // Each get calls the module method again, so whether callers share one CacheEntry depends on
    // the module or on a scope wrapped around this provider.
    return proxyProvideCourseCache(module);
  }

  public static ProvideCourseCacheFactory create(DataSourceModule module) {
    return new ProvideCourseCacheFactory(module);
  }

  public static CacheEntry proxyProvideCourseCache(DataSourceModule instance) {
    return Preconditions.checkNotNull(instance.provideCourseCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
