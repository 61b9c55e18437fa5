package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.GcCancelApi;

/**
 * Every get() fetches from the provider again, so instance reuse depends on that provider.
 */
public final class ProvideGuestFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<GcCancelApi.Impl> provider;

  public ProvideGuestFactory(DataSourceModule component,
      f.a.a<GcCancelApi.Impl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideGuestFactory create(DataSourceModule component,
      f.a.a<GcCancelApi.Impl> provider) {
    return new ProvideGuestFactory(component, provider);
  }

  public static GcCancelApi provideGuest(DataSourceModule instance,
      GcCancelApi.Impl dataSource) {
    // Its result is unused; the passed object returns as GcCancelApi.
    instance.provideGcCancelApi(dataSource);
    d.a.b_2.d(dataSource);
    return (GcCancelApi) dataSource;
  }

  @Override
  public GcCancelApi get() {
    return provideGuest(component, provider.get());
  }
}
