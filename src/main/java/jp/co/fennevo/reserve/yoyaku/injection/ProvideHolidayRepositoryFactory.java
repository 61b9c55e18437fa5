/*
 * Provides a HolidayRepository by asking its provider for a HolidayRepositoryImpl, invoking
 * DataSourceModule.provideHolidayRepository with it, null-checking it, and returning it under the
 * interface type.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideHolidayRepositoryFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository> {
  private final DataSourceModule component;

  /**
   * No instance is cached here, so this provider alone decides whether get() returns one object or
   * many.
   */
  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository.HolidayRepositoryImpl> provider;

  public ProvideHolidayRepositoryFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository.HolidayRepositoryImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideHolidayRepositoryFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository.HolidayRepositoryImpl> provider) {
    return new ProvideHolidayRepositoryFactory(component, provider);
  }

  /**
   * Static so the same steps can run with a module and an Impl supplied directly; the module is
   * called before the null check.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository proxyProvideHolidayRepository(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository.HolidayRepositoryImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideHolidayRepository(impl);
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository get() {
    // A throw from provider.get() stops the call before the module is reached.
    return proxyProvideHolidayRepository(component, provider.get());
  }
}
