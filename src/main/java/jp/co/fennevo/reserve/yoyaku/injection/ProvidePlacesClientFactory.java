package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class ProvidePlacesClientFactory implements Provider<PlacesClient> {
  private final DataSourceModule component;

  private final Provider<Context> provider;

  public ProvidePlacesClientFactory(DataSourceModule component,
      Provider<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvidePlacesClientFactory create(DataSourceModule component,
      Provider<Context> provider) {
    return new ProvidePlacesClientFactory(component, provider);
  }

  public static PlacesClient providePlacesClient(DataSourceModule instance,
      Context context) {
    PlacesClient client = instance.providePlacesClient(context);
    // A null client from the module becomes a NullPointerException here instead of reaching the
    // caller.
    Preconditions.checkNotNull(client);
    return client;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(component, provider.get());
  }
}
