/*
 * Supplies RecommendationRepository.RecommendationRepositoryImpl objects built over a RealmStore.
 * Only the RealmStore provider is kept, and it is not called until get(). get() hands the result
 * to provideInstance() and from there to the constructor.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;
import jp.co.fennevo.reserve.yoyaku.repository.RecommendationRepository;

public final class RecommendationRepository_RecommendationRepositoryImpl_Factory implements Provider<RecommendationRepository.RecommendationRepositoryImpl> {
  private final Provider<RealmStore> realmStoreProvider;

  public RecommendationRepository_RecommendationRepositoryImpl_Factory(Provider<RealmStore> realmStoreProvider) {
    this.realmStoreProvider = realmStoreProvider;
  }

  @Override
  public RecommendationRepository.RecommendationRepositoryImpl get() {
    // A new repository comes back from each call; whether the RealmStore is shared depends on the
    // provider.
    return provideInstance(realmStoreProvider.get());
  }

  public static RecommendationRepository.RecommendationRepositoryImpl provideInstance(RealmStore realmStore) {
    return new RecommendationRepository.RecommendationRepositoryImpl(realmStore);
  }

  public static RecommendationRepository_RecommendationRepositoryImpl_Factory create(Provider<RealmStore> realmStoreProvider) {
    return new RecommendationRepository_RecommendationRepositoryImpl_Factory(realmStoreProvider);
  }
}
