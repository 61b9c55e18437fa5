/*
 * Hands out GcSummaryService.GcSummaryServiceImpl objects without any dependencies, either through
 * getInstance().get() or by calling provide() statically.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

/**
 * Shared, lazily created factory; provide() still builds a new GcSummaryService.GcSummaryServiceImpl per call.
 */
public final class SingletonServiceFactory implements Provider<GcSummaryService.GcSummaryServiceImpl> {
  private static final class Holder {
    private static final SingletonServiceFactory INSTANCE = new SingletonServiceFactory();
  }

  /**
   * Returns the same factory object on every call; the first call triggers Holder's
   * initialization.
   */
  public static SingletonServiceFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static GcSummaryService.GcSummaryServiceImpl provide() {
    return new GcSummaryService.GcSummaryServiceImpl();
  }

  @Override
  public GcSummaryService.GcSummaryServiceImpl get() {
    return provide();
  }
}
