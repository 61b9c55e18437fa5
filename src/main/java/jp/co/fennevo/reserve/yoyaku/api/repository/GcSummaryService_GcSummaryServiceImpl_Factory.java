/*
 * Constructs GcSummaryService.GcSummaryServiceImpl objects without dependencies; get() and
 * provideInstance both return a newly built service each time.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.GcSummaryService;

public final class GcSummaryService_GcSummaryServiceImpl_Factory implements Provider<GcSummaryService.GcSummaryServiceImpl> {
  @Override
  public GcSummaryService.GcSummaryServiceImpl get() {
    return provideInstance();
  }

  public static GcSummaryService.GcSummaryServiceImpl provideInstance() {
    return new GcSummaryService.GcSummaryServiceImpl();
  }

  /**
   * Returns the single shared factory; although the factory is shared, the services it produces
   * are not.
   */
  public static GcSummaryService_GcSummaryServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Holds the factory so that it is built on first access.
   */
  private static final class InstanceHolder {
    private static final GcSummaryService_GcSummaryServiceImpl_Factory INSTANCE = new GcSummaryService_GcSummaryServiceImpl_Factory();
  }
}
