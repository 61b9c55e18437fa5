/*
 * Builds PlanCompareRepository.PlanCompareRepositoryImpl objects from a Gson and a RealmStore,
 * with no Context involved. Both providers are stored at construction, resolved each time get()
 * runs, then passed to the static provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import com.google.gson.Gson;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

public final class GsonServiceRepositoryFactory implements Provider<PlanCompareRepository.PlanCompareRepositoryImpl> {
  private final Provider<Gson> gsonProvider;

  /**
   * Provides the RealmStore, which is the second repository argument.
   */
  private final Provider<RealmStore> serviceProvider;

  public GsonServiceRepositoryFactory(Provider<Gson> gsonProvider,
                                      Provider<RealmStore> serviceProvider) {
    this.gsonProvider = gsonProvider;
    this.serviceProvider = serviceProvider;
  }

  public static GsonServiceRepositoryFactory create(Provider<Gson> gsonProvider,
                                                    Provider<RealmStore> serviceProvider) {
    return new GsonServiceRepositoryFactory(gsonProvider, serviceProvider);
  }

  public static PlanCompareRepository.PlanCompareRepositoryImpl provide(Gson gson, RealmStore service) {
    return new PlanCompareRepository.PlanCompareRepositoryImpl(gson, service);
  }

  @Override
  public PlanCompareRepository.PlanCompareRepositoryImpl get() {
    // The Gson is fetched before the RealmStore, and every call produces a new repository.
    return provide(gsonProvider.get(), serviceProvider.get());
  }
}
