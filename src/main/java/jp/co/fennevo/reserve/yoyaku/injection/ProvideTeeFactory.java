package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.PlanRepository;

/**
 * Each get() repeats the provider call and the module call; this factory keeps no instance.
 */
public final class ProvideTeeFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<PlanRepository.PlanRepositoryImpl> provider;

  public ProvideTeeFactory(DataSourceModule component,
      f.a.a<PlanRepository.PlanRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideTeeFactory create(DataSourceModule component,
      f.a.a<PlanRepository.PlanRepositoryImpl> provider) {
    return new ProvideTeeFactory(component, provider);
  }

  public static PlanRepository provideTee(DataSourceModule instance,
      PlanRepository.PlanRepositoryImpl dataSource) {
    // Any result here is dropped; dataSource is returned unchanged, cast to PlanRepository.
    instance.providePlanRepository(dataSource);
    d.a.b_2.d(dataSource);
    return (PlanRepository) dataSource;
  }

  @Override
  public PlanRepository get() {
    return provideTee(component, provider.get());
  }
}
