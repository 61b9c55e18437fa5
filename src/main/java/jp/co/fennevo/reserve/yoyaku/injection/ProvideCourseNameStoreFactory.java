/*
 * Hands out a CourseNameStore: each get() pulls a SharedPrefCourseNameStore from the provider,
 * passes it to DataSourceModule.provideCourseNameStore, checks it is not null, and returns it cast
 * to the interface.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideCourseNameStoreFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore> {
  private final DataSourceModule component;

  /**
   * Kept as a provider, not an instance, so resolving the store is deferred until get() is called.
   */
  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore.SharedPrefCourseNameStore> provider;

  public ProvideCourseNameStoreFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore.SharedPrefCourseNameStore> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideCourseNameStoreFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore.SharedPrefCourseNameStore> provider) {
    return new ProvideCourseNameStoreFactory(component, provider);
  }

  /**
   * provideCourseNameStore runs first. If it throws, impl never reaches Preconditions.checkNotNull or the cast.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore proxyProvideCourseNameStore(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore.SharedPrefCourseNameStore impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideCourseNameStore(impl);
    // A null impl throws NullPointerException here.
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore get() {
    // Example: with a provider that builds a new store per call, two get() calls return two
    // different objects and call the module twice.
    return proxyProvideCourseNameStore(component, provider.get());
  }
}
