package jp.co.fennevo.reserve.yoyaku.injection;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * The Context is fetched from the provider on every get(), not captured once.
 */
public final class ProvidePlacesClientFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<Context> provider;

  public ProvidePlacesClientFactory(DataSourceModule component,
      f.a.a<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvidePlacesClientFactory create(DataSourceModule component,
      f.a.a<Context> provider) {
    return new ProvidePlacesClientFactory(component, provider);
  }

  public static PlacesClient providePlacesClient(DataSourceModule instance,
      Context context) {
    // The module builds the client, and that returned object, not the Context, is what callers
    // get.
    PlacesClient client = instance.providePlacesClient(context);
    d.a.b_2.d(client);
    return client;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(component, provider.get());
  }
}
