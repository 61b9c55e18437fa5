/*
 * Supplies GcSummaryService by passing a GcSummaryServiceImpl from the injected provider to
 * DataSourceModule.provideGcSummaryService.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.GcSummaryService;

public final class ProvideGcSummaryServiceFactory implements Provider<GcSummaryService> {
  private final DataSourceModule module;

  private final Provider<GcSummaryService.GcSummaryServiceImpl> provider;

  public ProvideGcSummaryServiceFactory(DataSourceModule module, Provider<GcSummaryService.GcSummaryServiceImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GcSummaryService get() {
    // Both the provider and the module are consulted on each get, so every call can return a
    // different GcSummaryService unless one of them reuses an instance.
    return proxyProvideGcSummaryService(module, provider.get());
  }

  public static ProvideGcSummaryServiceFactory create(DataSourceModule module, Provider<GcSummaryService.GcSummaryServiceImpl> provider) {
    return new ProvideGcSummaryServiceFactory(module, provider);
  }

  /**
   * checkNotNull makes a null module result fail here, with the message below, rather than later
   * where the service is used.
   */
  public static GcSummaryService proxyProvideGcSummaryService(DataSourceModule instance, GcSummaryService.GcSummaryServiceImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideGcSummaryService(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
