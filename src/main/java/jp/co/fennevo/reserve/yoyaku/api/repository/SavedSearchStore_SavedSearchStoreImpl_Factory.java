/*
 * Supplies SavedSearchStore.SavedSearchStoreImpl objects built from a Gson and a RealmStore. get()
 * resolves gsonProvider first and userProvider second, matching provideInstance's parameter order,
 * and returns a newly constructed store on each call.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import com.google.gson.Gson;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.SavedSearchStore;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

public final class SavedSearchStore_SavedSearchStoreImpl_Factory implements Provider<SavedSearchStore.SavedSearchStoreImpl> {
  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the RealmStore passed to the store as its second argument.
   */
  private final Provider<RealmStore> userProvider;

  public SavedSearchStore_SavedSearchStoreImpl_Factory(Provider<Gson> gsonProvider, Provider<RealmStore> userProvider) {
    this.gsonProvider = gsonProvider;
    this.userProvider = userProvider;
  }

  @Override
  public SavedSearchStore.SavedSearchStoreImpl get() {
    return provideInstance(gsonProvider.get(), userProvider.get());
  }

  /**
   * Lets a store be built directly from existing Gson and RealmStore values.
   */
  public static SavedSearchStore.SavedSearchStoreImpl provideInstance(Gson gson,
      RealmStore realmStore) {
    return new SavedSearchStore.SavedSearchStoreImpl(gson, realmStore);
  }

  public static SavedSearchStore_SavedSearchStoreImpl_Factory create(Provider<Gson> gsonProvider,
      Provider<RealmStore> userProvider) {
    return new SavedSearchStore_SavedSearchStoreImpl_Factory(gsonProvider, userProvider);
  }
}
