/*
 * Supplies a SearchMapRepository by drawing a SearchMapRepositoryImpl from its provider, invoking
 * DataSourceModule.provideSearchMapRepository with it, and returning the same Impl under the
 * interface type after a null check.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.SearchMapRepository;

public final class ProvideSearchMapRepositoryFactory implements Provider<SearchMapRepository> {
  private final DataSourceModule component;

  /**
   * No instance is held here, so each get() returns whatever this provider produces.
   */
  private final Provider<SearchMapRepository.SearchMapRepositoryImpl> provider;

  public ProvideSearchMapRepositoryFactory(DataSourceModule component,
      Provider<SearchMapRepository.SearchMapRepositoryImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideSearchMapRepositoryFactory create(DataSourceModule component,
      Provider<SearchMapRepository.SearchMapRepositoryImpl> provider) {
    return new ProvideSearchMapRepositoryFactory(component, provider);
  }

  /**
   * Static form of the provision step, callable with a module and an Impl directly; the module
   * runs before the null check.
   */
  public static SearchMapRepository proxyProvideSearchMapRepository(DataSourceModule instance,
      SearchMapRepository.SearchMapRepositoryImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideSearchMapRepository(impl);
    Preconditions.checkNotNull(impl);
    return (SearchMapRepository) impl;
  }

  @Override
  public SearchMapRepository get() {
    return proxyProvideSearchMapRepository(component, provider.get());
  }
}
