/*
 * Supplies CourseStorage for injection by taking a CourseStorage.Impl from the provider, calling
 * DataSourceModule.provideCourseStorage with it, and returning that Impl once it passes a null
 * check.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideCourseStorageFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseStorage> {
  private final DataSourceModule component;

  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseStorage.Impl> provider;

  public ProvideCourseStorageFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseStorage.Impl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideCourseStorageFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.CourseStorage.Impl> provider) {
    return new ProvideCourseStorageFactory(component, provider);
  }

  /**
   * Usable without a factory instance, so a caller that already holds an Impl can get the same
   * result directly.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.CourseStorage proxyProvideCourseStorage(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.CourseStorage.Impl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideCourseStorage(impl);
    // Fails with NullPointerException when impl is null; the module has been called by then.
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.CourseStorage) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.CourseStorage get() {
    // Each call repeats the whole sequence, with no caching.
    return proxyProvideCourseStorage(component, provider.get());
  }
}
