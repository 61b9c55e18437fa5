/*
 * Supplies a SearchCourseRepository by feeding the SearchCourseRepositoryImpl from the wrapped
 * provider into DataSourceModule.provideSearchCourseRepository. The proxy method rejects a null
 * result with a NullPointerException, so get() never returns null.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseRepository;

public final class ProvideSearchCourseRepositoryFactory implements Provider<SearchCourseRepository> {
  private final DataSourceModule module;

  private final Provider<SearchCourseRepository.SearchCourseRepositoryImpl> provider;

  public ProvideSearchCourseRepositoryFactory(DataSourceModule module, Provider<SearchCourseRepository.SearchCourseRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchCourseRepository get() {
    // No result is cached, so each call asks the provider and the module again.
    return proxyProvideSearchCourseRepository(module, provider.get());
  }

  public static ProvideSearchCourseRepositoryFactory create(DataSourceModule module, Provider<SearchCourseRepository.SearchCourseRepositoryImpl> provider) {
    // Equivalent to the constructor; both arguments are stored as given.
    return new ProvideSearchCourseRepositoryFactory(module, provider);
  }

  public static SearchCourseRepository proxyProvideSearchCourseRepository(DataSourceModule instance, SearchCourseRepository.SearchCourseRepositoryImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideSearchCourseRepository(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
