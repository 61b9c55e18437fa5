/*
 * Provides a CourseIdStore by drawing a SharedPrefCourseIdStore from its provider on each request,
 * running it through DataSourceModule.provideCourseIdStore, and returning the drawn object itself
 * under the interface type.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideCourseIdStoreFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore> {
  private final DataSourceModule component;

  /**
   * Whether get() hands out one shared store or a fresh one each time depends entirely on this
   * provider, since no instance is kept here.
   */
  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore.SharedPrefCourseIdStore> provider;

  public ProvideCourseIdStoreFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore.SharedPrefCourseIdStore> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideCourseIdStoreFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore.SharedPrefCourseIdStore> provider) {
    // Static shortcut equal to the constructor, taking the same two arguments.
    return new ProvideCourseIdStoreFactory(component, provider);
  }

  public static jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore proxyProvideCourseIdStore(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore.SharedPrefCourseIdStore impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideCourseIdStore(impl);
    // Null input ends in NullPointerException rather than a null CourseIdStore.
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore get() {
    return proxyProvideCourseIdStore(component, provider.get());
  }
}
