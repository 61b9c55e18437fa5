/*
 * Provides a MaintenanceChecker by obtaining a MaintenanceCheckerImpl from the provider, letting
 * DataSourceModule.provideMaintenanceChecker see it, and returning it under the interface type
 * once it passes a null check.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideMaintenanceCheckerFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker> {
  private final DataSourceModule component;

  /**
   * No result is stored here, so each get() reflects whatever this provider returns at that
   * moment.
   */
  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker.MaintenanceCheckerImpl> provider;

  public ProvideMaintenanceCheckerFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker.MaintenanceCheckerImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideMaintenanceCheckerFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker.MaintenanceCheckerImpl> provider) {
    return new ProvideMaintenanceCheckerFactory(component, provider);
  }

  /**
   * Order matters: the module receives impl, even a null one, before the null check runs.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker proxyProvideMaintenanceChecker(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker.MaintenanceCheckerImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideMaintenanceChecker(impl);
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker get() {
    // provider.get() runs first, so its failure skips the module.
    return proxyProvideMaintenanceChecker(component, provider.get());
  }
}
