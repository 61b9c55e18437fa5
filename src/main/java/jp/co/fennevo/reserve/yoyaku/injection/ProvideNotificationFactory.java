package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareInfoRepository;

public final class ProvideNotificationFactory implements Provider<PlanCompareInfoRepository> {
  private final DataSourceModule component;

  private final Provider<PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl> provider;

  public ProvideNotificationFactory(DataSourceModule component,
      Provider<PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideNotificationFactory create(DataSourceModule component,
      Provider<PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl> provider) {
    return new ProvideNotificationFactory(component, provider);
  }

  public static PlanCompareInfoRepository provideNotification(DataSourceModule instance,
      PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl dataSource) {
    // Runs first, so the module receives the argument even when it is null, and the check below
    // then throws.
    instance.providePlanCompareInfoRepository(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (PlanCompareInfoRepository) dataSource;
  }

  @Override
  public PlanCompareInfoRepository get() {
    return provideNotification(component, provider.get());
  }
}
