/*
 * Supplies MaintenanceChecker.MaintenanceCheckerImpl objects through a stored Context provider,
 * with create() building the factory and provide() building the checker.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Each get() creates a new MaintenanceChecker.MaintenanceCheckerImpl with a Context fetched at call time; nothing is
 * cached.
 */
public final class ContextNotifierFactory implements Provider<MaintenanceChecker.MaintenanceCheckerImpl> {
  private final Provider<Context> contextProvider;

  public ContextNotifierFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextNotifierFactory create(Provider<Context> contextProvider) {
    return new ContextNotifierFactory(contextProvider);
  }

  /**
   * Usable without a factory instance when a Context is already available; get() also goes through
   * this method.
   */
  public static MaintenanceChecker.MaintenanceCheckerImpl provide(Context context) {
    return new MaintenanceChecker.MaintenanceCheckerImpl(context);
  }

  @Override
  public MaintenanceChecker.MaintenanceCheckerImpl get() {
    return provide(contextProvider.get());
  }
}
