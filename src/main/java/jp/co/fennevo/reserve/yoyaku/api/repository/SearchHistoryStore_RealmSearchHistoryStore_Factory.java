/*
 * Builds SearchHistoryStore.RealmSearchHistoryStore objects from a Gson and a RealmStore, each
 * obtained from its provider inside get() and handed in that order to provideInstance. Each call
 * creates a separate store.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import com.google.gson.Gson;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryStore;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

public final class SearchHistoryStore_RealmSearchHistoryStore_Factory implements Provider<SearchHistoryStore.RealmSearchHistoryStore> {
  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the RealmStore that becomes the store's second constructor argument.
   */
  private final Provider<RealmStore> userProvider;

  public SearchHistoryStore_RealmSearchHistoryStore_Factory(Provider<Gson> gsonProvider, Provider<RealmStore> userProvider) {
    this.gsonProvider = gsonProvider;
    this.userProvider = userProvider;
  }

  @Override
  public SearchHistoryStore.RealmSearchHistoryStore get() {
    return provideInstance(gsonProvider.get(), userProvider.get());
  }

  public static SearchHistoryStore.RealmSearchHistoryStore provideInstance(Gson gson,
      RealmStore realmStore) {
    return new SearchHistoryStore.RealmSearchHistoryStore(gson, realmStore);
  }

  /**
   * Wraps the two providers in a new factory; equivalent to the public constructor.
   */
  public static SearchHistoryStore_RealmSearchHistoryStore_Factory create(Provider<Gson> gsonProvider,
      Provider<RealmStore> userProvider) {
    return new SearchHistoryStore_RealmSearchHistoryStore_Factory(gsonProvider, userProvider);
  }
}
