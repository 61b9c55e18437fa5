package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.BannerApi;
import jp.co.fennevo.reserve.yoyaku.repository.RecommendBannerServer;

/**
 * Exposes RecommendBannerServer as BannerApi. These are distinct top-level types, so the server
 * must implement BannerApi.
 */
public final class ProvideBannerApiFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<RecommendBannerServer> provider;

  public ProvideBannerApiFactory(DataSourceModule component,
      f.a.a<RecommendBannerServer> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideBannerApiFactory create(DataSourceModule component,
      f.a.a<RecommendBannerServer> provider) {
    return new ProvideBannerApiFactory(component, provider);
  }

  /**
   * A server that is not a BannerApi fails the cast with ClassCastException.
   */
  public static BannerApi proxyProvideBannerApi(DataSourceModule instance,
      RecommendBannerServer server) {
    // The module's result is not used; the given implementation is returned.
    instance.provideBannerApi(server);
    d.a.b_2.d(server);
    return (BannerApi) server;
  }

  /**
   * No caching; provider decides reuse.
   */
  @Override
  public BannerApi get() {
    return proxyProvideBannerApi(component, provider.get());
  }
}
