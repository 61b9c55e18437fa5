package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.FacilityFetcher;

/**
 * No state beyond the module and provider; each get() fetches afresh and runs the module method.
 */
public final class ProvideCartFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<FacilityFetcher.FacilityFetcherImpl> provider;

  public ProvideCartFactory(DataSourceModule component,
      f.a.a<FacilityFetcher.FacilityFetcherImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideCartFactory create(DataSourceModule component,
      f.a.a<FacilityFetcher.FacilityFetcherImpl> provider) {
    return new ProvideCartFactory(component, provider);
  }

  public static FacilityFetcher provideCart(DataSourceModule instance,
      FacilityFetcher.FacilityFetcherImpl dataSource) {
    // Its result is not used; callers receive this same FacilityFetcherImpl as FacilityFetcher.
    instance.provideFacilityFetcher(dataSource);
    d.a.b_2.d(dataSource);
    return (FacilityFetcher) dataSource;
  }

  @Override
  public FacilityFetcher get() {
    return provideCart(component, provider.get());
  }
}
