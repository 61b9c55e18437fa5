package jp.co.fennevo.reserve.yoyaku.repository;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

/**
 * Returns a new ServiceClient per get(); no instance is reused.
 */
public final class ServiceClientFactory implements f.a.a<ServiceClient> {
  private final f.a.a<RealmStore> serviceProvider;

  public ServiceClientFactory(f.a.a<RealmStore> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ServiceClientFactory create(f.a.a<RealmStore> serviceProvider) {
    return new ServiceClientFactory(serviceProvider);
  }

  /**
   * Static, so callers already holding a RealmStore can skip the provider.
   */
  public static ServiceClient provide(RealmStore service) {
    return new ServiceClient(service);
  }

  @Override
  public ServiceClient get() {
    return provide(serviceProvider.get());
  }
}
