/*
 * Supplies a StartTimeRepository by obtaining a SharedPreferencesStartTimeRepository from its
 * provider, passing it to DataSourceModule.provideStartTimeRepository, and returning that same
 * object typed as the interface after a null check.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.StartTimeRepository;

public final class ProvideStartTimeRepositoryFactory implements Provider<StartTimeRepository> {
  private final DataSourceModule component;

  /**
   * Nothing is cached here, so instance sharing is up to this provider.
   */
  private final Provider<StartTimeRepository.SharedPreferencesStartTimeRepository> provider;

  public ProvideStartTimeRepositoryFactory(DataSourceModule component,
      Provider<StartTimeRepository.SharedPreferencesStartTimeRepository> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideStartTimeRepositoryFactory create(DataSourceModule component,
      Provider<StartTimeRepository.SharedPreferencesStartTimeRepository> provider) {
    return new ProvideStartTimeRepositoryFactory(component, provider);
  }

  public static StartTimeRepository proxyProvideStartTimeRepository(DataSourceModule instance,
      StartTimeRepository.SharedPreferencesStartTimeRepository impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideStartTimeRepository(impl);
    // NullPointerException for a null impl, raised after the module call.
    Preconditions.checkNotNull(impl);
    return (StartTimeRepository) impl;
  }

  @Override
  public StartTimeRepository get() {
    // provider.get() runs first; if it throws, the module is skipped.
    return proxyProvideStartTimeRepository(component, provider.get());
  }
}
