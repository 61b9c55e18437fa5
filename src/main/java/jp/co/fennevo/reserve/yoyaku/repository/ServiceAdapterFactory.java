/*
 * Turns a RealmStore provider into RecommendationRepository.RecommendationRepositoryImpl
 * instances. create() or the constructor stores the provider, and get() resolves it and delegates
 * to the static provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

/**
 * Each get() yields a new RecommendationRepository.RecommendationRepositoryImpl around a RealmStore fetched at call time.
 */
public final class ServiceAdapterFactory implements Provider<RecommendationRepository.RecommendationRepositoryImpl> {
  private final Provider<RealmStore> serviceProvider;

  public ServiceAdapterFactory(Provider<RealmStore> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ServiceAdapterFactory create(Provider<RealmStore> serviceProvider) {
    return new ServiceAdapterFactory(serviceProvider);
  }

  /**
   * Static, so a RealmStore already in hand can be wrapped without a factory; this is also the
   * path get() takes.
   */
  public static RecommendationRepository.RecommendationRepositoryImpl provide(RealmStore service) {
    return new RecommendationRepository.RecommendationRepositoryImpl(service);
  }

  @Override
  public RecommendationRepository.RecommendationRepositoryImpl get() {
    return provide(serviceProvider.get());
  }
}
