package jp.co.fennevo.reserve.yoyaku.repository;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

/**
 * Each get() yields a new ServiceAdapter.Impl around a RealmStore fetched at call time.
 */
public final class ServiceAdapterFactory implements f.a.a<ServiceAdapter.Impl> {
  private final f.a.a<RealmStore> serviceProvider;

  public ServiceAdapterFactory(f.a.a<RealmStore> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ServiceAdapterFactory create(f.a.a<RealmStore> serviceProvider) {
    return new ServiceAdapterFactory(serviceProvider);
  }

  /**
   * No null check on service.
   */
  public static ServiceAdapter.Impl provide(RealmStore service) {
    return new ServiceAdapter.Impl(service);
  }

  @Override
  public ServiceAdapter.Impl get() {
    return provide(serviceProvider.get());
  }
}
