/*
 * Supplies a SearchHistoryRepository. Each get() obtains a SearchHistoryRepositoryImpl from the
 * wrapped provider and passes it to DataSourceModule.provideSearchHistoryRepository. The result is
 * returned only once checkNotNull has confirmed it is non-null; otherwise a NullPointerException
 * is thrown.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryRepository;

public final class ProvideSearchHistoryRepositoryFactory implements Provider<SearchHistoryRepository> {
  private final DataSourceModule module;

  /**
   * This provider is asked on every get(), not at construction, so the implementation is not
   * created until it is first needed.
   */
  private final Provider<SearchHistoryRepository.SearchHistoryRepositoryImpl> provider;

  public ProvideSearchHistoryRepositoryFactory(DataSourceModule module, Provider<SearchHistoryRepository.SearchHistoryRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchHistoryRepository get() {
    return proxyProvideSearchHistoryRepository(module, provider.get());
  }

  public static ProvideSearchHistoryRepositoryFactory create(DataSourceModule module, Provider<SearchHistoryRepository.SearchHistoryRepositoryImpl> provider) {
    return new ProvideSearchHistoryRepositoryFactory(module, provider);
  }

  public static SearchHistoryRepository proxyProvideSearchHistoryRepository(DataSourceModule instance, SearchHistoryRepository.SearchHistoryRepositoryImpl dataSource) {
    // The message states the rule the module method must keep.
    return Preconditions.checkNotNull(instance.provideSearchHistoryRepository(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
