package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.GcCancelApi;

public final class ProvideGuestFactory implements Provider<GcCancelApi> {
  private final DataSourceModule component;

  private final Provider<GcCancelApi.Impl> provider;

  public ProvideGuestFactory(DataSourceModule component,
      Provider<GcCancelApi.Impl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideGuestFactory create(DataSourceModule component,
      Provider<GcCancelApi.Impl> provider) {
    return new ProvideGuestFactory(component, provider);
  }

  public static GcCancelApi provideGuest(DataSourceModule instance,
      GcCancelApi.Impl dataSource) {
    instance.provideGcCancelApi(dataSource);
    // Throws NullPointerException when the provider yielded null; this happens after
    // provideGcCancelApi has already been called with it.
    Preconditions.checkNotNull(dataSource);
    return (GcCancelApi) dataSource;
  }

  @Override
  public GcCancelApi get() {
    return provideGuest(component, provider.get());
  }
}
