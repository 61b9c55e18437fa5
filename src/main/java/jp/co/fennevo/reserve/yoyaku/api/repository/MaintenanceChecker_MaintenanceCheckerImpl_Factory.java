/*
 * Creates MaintenanceChecker.MaintenanceCheckerImpl objects from a Context supplied through
 * contextProvider.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker;

public final class MaintenanceChecker_MaintenanceCheckerImpl_Factory implements Provider<MaintenanceChecker.MaintenanceCheckerImpl> {
  private final Provider<Context> contextProvider;

  public MaintenanceChecker_MaintenanceCheckerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Context is fetched per call and a new checker is built each time; nothing is cached in this
   * factory.
   */
  @Override
  public MaintenanceChecker.MaintenanceCheckerImpl get() {
    return provideInstance(contextProvider.get());
  }

  /**
   * Static entry for building a checker directly when a Context is already at hand.
   */
  public static MaintenanceChecker.MaintenanceCheckerImpl provideInstance(Context context) {
    return new MaintenanceChecker.MaintenanceCheckerImpl(context);
  }

  public static MaintenanceChecker_MaintenanceCheckerImpl_Factory create(Provider<Context> contextProvider) {
    return new MaintenanceChecker_MaintenanceCheckerImpl_Factory(contextProvider);
  }
}
