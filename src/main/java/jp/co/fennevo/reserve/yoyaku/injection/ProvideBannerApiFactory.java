/*
 * Supplies a BannerApi by taking a RecommendBannerServer from the injected provider, passing it
 * through DataSourceModule.provideBannerApi, and handing back that same server object.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.BannerApi;
import jp.co.fennevo.reserve.yoyaku.repository.RecommendBannerServer;

public final class ProvideBannerApiFactory implements Provider<BannerApi> {
  private final DataSourceModule component;

  private final Provider<RecommendBannerServer> provider;

  public ProvideBannerApiFactory(DataSourceModule component,
      Provider<RecommendBannerServer> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideBannerApiFactory create(DataSourceModule component,
      Provider<RecommendBannerServer> provider) {
    return new ProvideBannerApiFactory(component, provider);
  }

  public static BannerApi proxyProvideBannerApi(DataSourceModule instance,
      RecommendBannerServer server) {
    // The module's result is not used; the given implementation is returned.
    instance.provideBannerApi(server);
    // Throws NullPointerException if server is null, so no null is ever returned as a BannerApi.
    Preconditions.checkNotNull(server);
    return (BannerApi) server;
  }

  @Override
  public BannerApi get() {
    // Nothing is cached: each call asks the provider for a server before the module is consulted.
    return proxyProvideBannerApi(component, provider.get());
  }
}
