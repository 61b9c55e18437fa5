/*
 * Supplies a SearchCourseCountRepository. get() takes a SearchCourseCountRepositoryImpl from the
 * wrapped provider and passes it to DataSourceModule.provideSearchCourseCountRepository through
 * the static proxy method. That method throws a NullPointerException with the quoted message when
 * the module returns null.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseCountRepository;

public final class ProvideSearchCourseCountRepositoryFactory implements Provider<SearchCourseCountRepository> {
  private final DataSourceModule module;

  /**
   * Only the provider is held, not an instance, so the implementation is built or fetched on
   * demand.
   */
  private final Provider<SearchCourseCountRepository.SearchCourseCountRepositoryImpl> provider;

  public ProvideSearchCourseCountRepositoryFactory(DataSourceModule module, Provider<SearchCourseCountRepository.SearchCourseCountRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchCourseCountRepository get() {
    return proxyProvideSearchCourseCountRepository(module, provider.get());
  }

  public static ProvideSearchCourseCountRepositoryFactory create(DataSourceModule module, Provider<SearchCourseCountRepository.SearchCourseCountRepositoryImpl> provider) {
    return new ProvideSearchCourseCountRepositoryFactory(module, provider);
  }

  /**
   * The null check lives here, so get() and any direct caller enforce the same rule.
   */
  public static SearchCourseCountRepository proxyProvideSearchCourseCountRepository(DataSourceModule instance, SearchCourseCountRepository.SearchCourseCountRepositoryImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideSearchCourseCountRepository(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
