/*
 * Produces RealmRecommendBannerStore objects from a stored RealmStore provider. get() resolves the
 * provider on each call and hands the result to the static provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

/**
 * Returns a new RealmRecommendBannerStore per get(); no instance is reused.
 */
public final class ServiceClientFactory implements Provider<RealmRecommendBannerStore> {
  private final Provider<RealmStore> serviceProvider;

  public ServiceClientFactory(Provider<RealmStore> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ServiceClientFactory create(Provider<RealmStore> serviceProvider) {
    return new ServiceClientFactory(serviceProvider);
  }

  /**
   * Wraps the given RealmStore in a new store; callers that already have a RealmStore can skip the
   * provider.
   */
  public static RealmRecommendBannerStore provide(RealmStore service) {
    return new RealmRecommendBannerStore(service);
  }

  @Override
  public RealmRecommendBannerStore get() {
    return provide(serviceProvider.get());
  }
}
