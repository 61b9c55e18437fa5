package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository;

/**
 * Produces PlanCompareRepository without memoization, so repeated get() calls repeat the provider
 * lookup and the module call.
 */
public final class ProvideCartItemFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<PlanCompareRepository.PlanCompareRepositoryImpl> provider;

  public ProvideCartItemFactory(DataSourceModule component,
      f.a.a<PlanCompareRepository.PlanCompareRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideCartItemFactory create(DataSourceModule component,
      f.a.a<PlanCompareRepository.PlanCompareRepositoryImpl> provider) {
    return new ProvideCartItemFactory(component, provider);
  }

  public static PlanCompareRepository provideCartItem(DataSourceModule instance,
      PlanCompareRepository.PlanCompareRepositoryImpl dataSource) {
    // The module gets the object before d.a.b_2.d does; the same object is then returned.
    instance.providePlanCompareRepository(dataSource);
    d.a.b_2.d(dataSource);
    return (PlanCompareRepository) dataSource;
  }

  @Override
  public PlanCompareRepository get() {
    return provideCartItem(component, provider.get());
  }
}
