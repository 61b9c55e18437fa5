/*
 * Provides a SpecialPlanRepository by drawing a SharedPreferencesSpecialPlanRepository from its
 * provider, calling DataSourceModule.provideSpecialPlanRepository with it, and returning that
 * object under the interface type once it passes a null check.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.SpecialPlanRepository;

public final class ProvideSpecialPlanRepositoryFactory implements Provider<SpecialPlanRepository> {
  private final DataSourceModule component;

  /**
   * Asked again on each get(); no repository is cached by this factory.
   */
  private final Provider<SpecialPlanRepository.SharedPreferencesSpecialPlanRepository> provider;

  public ProvideSpecialPlanRepositoryFactory(DataSourceModule component,
      Provider<SpecialPlanRepository.SharedPreferencesSpecialPlanRepository> provider) {

    this.component = component;
    this.provider = provider;
  }

  /**
   * Equivalent to the constructor; neither argument is checked for null here.
   */
  public static ProvideSpecialPlanRepositoryFactory create(DataSourceModule component,
      Provider<SpecialPlanRepository.SharedPreferencesSpecialPlanRepository> provider) {
    return new ProvideSpecialPlanRepositoryFactory(component, provider);
  }

  /**
   * Callers receive impl itself. A throw from provideSpecialPlanRepository ends the call before
   * Preconditions.checkNotNull or the cast.
   */
  public static SpecialPlanRepository proxyProvideSpecialPlanRepository(DataSourceModule instance,
      SpecialPlanRepository.SharedPreferencesSpecialPlanRepository impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideSpecialPlanRepository(impl);
    // A null impl throws NullPointerException.
    Preconditions.checkNotNull(impl);
    return (SpecialPlanRepository) impl;
  }

  @Override
  public SpecialPlanRepository get() {
    // Example: two get() calls invoke the provider and the module twice each.
    return proxyProvideSpecialPlanRepository(component, provider.get());
  }
}
