package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.PlanRepository;

public final class ProvideTeeFactory implements Provider<PlanRepository> {
  private final DataSourceModule component;

  private final Provider<PlanRepository.PlanRepositoryImpl> provider;

  public ProvideTeeFactory(DataSourceModule component,
      Provider<PlanRepository.PlanRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideTeeFactory create(DataSourceModule component,
      Provider<PlanRepository.PlanRepositoryImpl> provider) {
    return new ProvideTeeFactory(component, provider);
  }

  public static PlanRepository provideTee(DataSourceModule instance,
      PlanRepository.PlanRepositoryImpl dataSource) {
    // Result unused; only the argument comes back out.
    instance.providePlanRepository(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (PlanRepository) dataSource;
  }

  @Override
  public PlanRepository get() {
    return provideTee(component, provider.get());
  }
}
