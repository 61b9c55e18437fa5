package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.SearchMapRepository;

/**
 * Exposes the SearchMapRepositoryImpl from provider as SearchMapRepository.
 */
public final class ProvideSearchMapRepositoryFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<SearchMapRepository.SearchMapRepositoryImpl> provider;

  public ProvideSearchMapRepositoryFactory(DataSourceModule component,
      f.a.a<SearchMapRepository.SearchMapRepositoryImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideSearchMapRepositoryFactory create(DataSourceModule component,
      f.a.a<SearchMapRepository.SearchMapRepositoryImpl> provider) {
    return new ProvideSearchMapRepositoryFactory(component, provider);
  }

  /**
   * provideSearchMapRepository runs first and only for its effects. If it throws, impl is never
   * returned.
   */
  public static SearchMapRepository proxyProvideSearchMapRepository(DataSourceModule instance,
      SearchMapRepository.SearchMapRepositoryImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideSearchMapRepository(impl);
    d.a.b_2.d(impl);
    return (SearchMapRepository) impl;
  }

  /**
   * A null component or provider makes this throw NullPointerException.
   */
  @Override
  public SearchMapRepository get() {
    return proxyProvideSearchMapRepository(component, provider.get());
  }
}
