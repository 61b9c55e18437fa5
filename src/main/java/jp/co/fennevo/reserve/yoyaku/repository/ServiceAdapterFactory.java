package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

/**
 * Each get() yields a new ServiceAdapter.Impl around a RealmStore fetched at call time.
 */
public final class ServiceAdapterFactory implements Provider<ServiceAdapter.Impl> {
  private final Provider<RealmStore> serviceProvider;

  public ServiceAdapterFactory(Provider<RealmStore> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ServiceAdapterFactory create(Provider<RealmStore> serviceProvider) {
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
