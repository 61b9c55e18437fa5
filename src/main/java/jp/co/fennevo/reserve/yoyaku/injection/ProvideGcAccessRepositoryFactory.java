/*
 * Produces a GcAccessRepository: get() draws a GcAccessRepositoryImpl from the provider, lets
 * DataSourceModule.provideGcAccessRepository receive it, then returns the same object under the
 * interface type after a null check.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideGcAccessRepositoryFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository> {
  /**
   * Shared by every get() call on this factory; a null module would fail at the first get(), not
   * at construction.
   */
  private final DataSourceModule component;

  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository.GcAccessRepositoryImpl> provider;

  public ProvideGcAccessRepositoryFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository.GcAccessRepositoryImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideGcAccessRepositoryFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository.GcAccessRepositoryImpl> provider) {
    return new ProvideGcAccessRepositoryFactory(component, provider);
  }

  /**
   * The call order is module first, then the null check, then the cast.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository proxyProvideGcAccessRepository(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository.GcAccessRepositoryImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideGcAccessRepository(impl);
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository get() {
    // If provider.get() throws, neither the module nor the null check runs.
    return proxyProvideGcAccessRepository(component, provider.get());
  }
}
