/*
 * Provides RealmRecommendBannerStore, a top-level class, built from a RealmStore. get() pulls a
 * RealmStore from the stored provider and passes it to provideInstance(), which constructs the
 * banner store.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;
import jp.co.fennevo.reserve.yoyaku.repository.RealmRecommendBannerStore;

public final class RealmRecommendBannerStore_Factory implements Provider<RealmRecommendBannerStore> {
  private final Provider<RealmStore> realmStoreProvider;

  public RealmRecommendBannerStore_Factory(Provider<RealmStore> realmStoreProvider) {
    this.realmStoreProvider = realmStoreProvider;
  }

  @Override
  public RealmRecommendBannerStore get() {
    // No caching: two get() calls give two stores, possibly over one RealmStore.
    return provideInstance(realmStoreProvider.get());
  }

  public static RealmRecommendBannerStore provideInstance(RealmStore realmStore) {
    return new RealmRecommendBannerStore(realmStore);
  }

  public static RealmRecommendBannerStore_Factory create(Provider<RealmStore> realmStoreProvider) {
    return new RealmRecommendBannerStore_Factory(realmStoreProvider);
  }
}
