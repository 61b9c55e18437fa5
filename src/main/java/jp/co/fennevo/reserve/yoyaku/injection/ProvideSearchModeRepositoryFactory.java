/*
 * Provides a SearchModeRepository by obtaining a SearchModeRepositoryImpl from the provider,
 * calling DataSourceModule.provideSearchModeRepository with it, and returning it typed as the
 * interface once it is confirmed non-null.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.SearchModeRepository;

public final class ProvideSearchModeRepositoryFactory implements Provider<SearchModeRepository> {
  private final DataSourceModule component;

  /**
   * Consulted lazily and on every request; this factory caches nothing.
   */
  private final Provider<SearchModeRepository.SearchModeRepositoryImpl> provider;

  public ProvideSearchModeRepositoryFactory(DataSourceModule component,
      Provider<SearchModeRepository.SearchModeRepositoryImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideSearchModeRepositoryFactory create(DataSourceModule component,
      Provider<SearchModeRepository.SearchModeRepositoryImpl> provider) {
    return new ProvideSearchModeRepositoryFactory(component, provider);
  }

  public static SearchModeRepository proxyProvideSearchModeRepository(DataSourceModule instance,
      SearchModeRepository.SearchModeRepositoryImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideSearchModeRepository(impl);
    // A null impl throws NullPointerException, but only after the module has already received it.
    Preconditions.checkNotNull(impl);
    return (SearchModeRepository) impl;
  }

  @Override
  public SearchModeRepository get() {
    // If provider.get() throws, the module is not called.
    return proxyProvideSearchModeRepository(component, provider.get());
  }
}
