package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.FacilityFetcher;

public final class ProvideCartFactory implements Provider<FacilityFetcher> {
  private final DataSourceModule component;

  private final Provider<FacilityFetcher.FacilityFetcherImpl> provider;

  public ProvideCartFactory(DataSourceModule component,
      Provider<FacilityFetcher.FacilityFetcherImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideCartFactory create(DataSourceModule component,
      Provider<FacilityFetcher.FacilityFetcherImpl> provider) {
    return new ProvideCartFactory(component, provider);
  }

  public static FacilityFetcher provideCart(DataSourceModule instance,
      FacilityFetcher.FacilityFetcherImpl dataSource) {
    // The module's result is discarded, so what it returns has no effect on the value handed out;
    // this call runs before the null check.
    instance.provideFacilityFetcher(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (FacilityFetcher) dataSource;
  }

  @Override
  public FacilityFetcher get() {
    return provideCart(component, provider.get());
  }
}
