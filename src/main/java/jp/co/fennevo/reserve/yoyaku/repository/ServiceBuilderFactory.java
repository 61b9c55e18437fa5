package jp.co.fennevo.reserve.yoyaku.repository;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

/**
 * Each get() asks serviceProvider for a RealmStore and wraps it in a new ServiceBuilder.Impl.
 */
public final class ServiceBuilderFactory implements f.a.a<ServiceBuilder.Impl> {
  private final f.a.a<RealmStore> serviceProvider;

  public ServiceBuilderFactory(f.a.a<RealmStore> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ServiceBuilderFactory create(f.a.a<RealmStore> serviceProvider) {
    return new ServiceBuilderFactory(serviceProvider);
  }

  /**
   * No null check; service is passed through unchanged.
   */
  public static ServiceBuilder.Impl provide(RealmStore service) {
    return new ServiceBuilder.Impl(service);
  }

  @Override
  public ServiceBuilder.Impl get() {
    return provide(serviceProvider.get());
  }
}
