/*
 * Produces the CourseRepository binding from a CourseRepositoryImpl obtained through the injected
 * provider.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository;

public final class ProvideCourseRepositoryFactory implements Provider<CourseRepository> {
  private final DataSourceModule module;

  private final Provider<CourseRepository.CourseRepositoryImpl> provider;

  public ProvideCourseRepositoryFactory(DataSourceModule module, Provider<CourseRepository.CourseRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CourseRepository get() {
    // Order per call: the provider yields a CourseRepositoryImpl, then the module maps it to a
    // CourseRepository; both steps repeat on every get.
    return proxyProvideCourseRepository(module, provider.get());
  }

  public static ProvideCourseRepositoryFactory create(DataSourceModule module, Provider<CourseRepository.CourseRepositoryImpl> provider) {
    return new ProvideCourseRepositoryFactory(module, provider);
  }

  /**
   * Usable without a factory instance; the module result must be non-null, or NullPointerException
   * is thrown with the message below.
   */
  public static CourseRepository proxyProvideCourseRepository(DataSourceModule instance, CourseRepository.CourseRepositoryImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideCourseRepository(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
