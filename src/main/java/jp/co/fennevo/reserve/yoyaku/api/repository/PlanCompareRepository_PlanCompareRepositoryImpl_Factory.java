/*
 * Builds PlanCompareRepository.PlanCompareRepositoryImpl from a Gson and a RealmStore, taking each
 * from its own javax.inject Provider. The argument order is Gson first, then RealmStore, matching
 * the constructor. Because the two types differ, passing the providers in swapped order would not
 * compile.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import com.google.gson.Gson;
import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository;

public final class PlanCompareRepository_PlanCompareRepositoryImpl_Factory implements Provider<PlanCompareRepository.PlanCompareRepositoryImpl> {
  private final Provider<Gson> gsonProvider;
  private final Provider<RealmStore> realmStoreProvider;

  public PlanCompareRepository_PlanCompareRepositoryImpl_Factory(Provider<Gson> gsonProvider, Provider<RealmStore> realmStoreProvider) {
    this.gsonProvider = gsonProvider;
    this.realmStoreProvider = realmStoreProvider;
  }

  @Override
  public PlanCompareRepository.PlanCompareRepositoryImpl get() {
    // Both providers are called on each get(), Gson first; the new repository gets whatever
    // instances they return.
    return provideInstance(gsonProvider.get(), realmStoreProvider.get());
  }

  public static PlanCompareRepository.PlanCompareRepositoryImpl provideInstance(Gson gson, RealmStore realmStore) {
    return new PlanCompareRepository.PlanCompareRepositoryImpl(gson, realmStore);
  }

  public static PlanCompareRepository_PlanCompareRepositoryImpl_Factory create(Provider<Gson> gsonProvider, Provider<RealmStore> realmStoreProvider) {
    return new PlanCompareRepository_PlanCompareRepositoryImpl_Factory(gsonProvider, realmStoreProvider);
  }
}
