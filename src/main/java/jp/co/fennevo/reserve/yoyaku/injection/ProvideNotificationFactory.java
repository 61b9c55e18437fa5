package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareInfoRepository;

/**
 * get() queries the provider each time and passes its value through the module, so any sharing
 * must come from the provider.
 */
public final class ProvideNotificationFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl> provider;

  public ProvideNotificationFactory(DataSourceModule component,
      f.a.a<PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideNotificationFactory create(DataSourceModule component,
      f.a.a<PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl> provider) {
    return new ProvideNotificationFactory(component, provider);
  }

  public static PlanCompareInfoRepository provideNotification(DataSourceModule instance,
      PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl dataSource) {
    // The argument, not this call's result, is returned.
    instance.providePlanCompareInfoRepository(dataSource);
    d.a.b_2.d(dataSource);
    return (PlanCompareInfoRepository) dataSource;
  }

  @Override
  public PlanCompareInfoRepository get() {
    return provideNotification(component, provider.get());
  }
}
