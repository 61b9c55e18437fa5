package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository;

public final class ProvideCartItemFactory implements Provider<PlanCompareRepository> {
  private final DataSourceModule component;

  private final Provider<PlanCompareRepository.PlanCompareRepositoryImpl> provider;

  public ProvideCartItemFactory(DataSourceModule component,
      Provider<PlanCompareRepository.PlanCompareRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideCartItemFactory create(DataSourceModule component,
      Provider<PlanCompareRepository.PlanCompareRepositoryImpl> provider) {
    return new ProvideCartItemFactory(component, provider);
  }

  public static PlanCompareRepository provideCartItem(DataSourceModule instance,
      PlanCompareRepository.PlanCompareRepositoryImpl dataSource) {
    // The module gets the object before Preconditions.checkNotNull does; the same object is then returned.
    instance.providePlanCompareRepository(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (PlanCompareRepository) dataSource;
  }

  @Override
  public PlanCompareRepository get() {
    // A null from provider.get() makes Preconditions.checkNotNull throw NullPointerException
    // inside provideCartItem, after the module has already been handed the null.
    return provideCartItem(component, provider.get());
  }
}
