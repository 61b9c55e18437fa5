/*
 * Provides a SearchHistoryStore: each get() obtains a RealmSearchHistoryStore from the provider,
 * gives it to DataSourceModule.provideSearchHistoryStore, and returns that same object under the
 * interface type after it passes a null check.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryStore;

public final class ProvideSearchHistoryStoreFactory implements Provider<SearchHistoryStore> {
  private final DataSourceModule component;

  /**
   * Asked again on every get(); whether callers share one store is up to this provider.
   */
  private final Provider<SearchHistoryStore.RealmSearchHistoryStore> provider;

  public ProvideSearchHistoryStoreFactory(DataSourceModule component,
      Provider<SearchHistoryStore.RealmSearchHistoryStore> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideSearchHistoryStoreFactory create(DataSourceModule component,
      Provider<SearchHistoryStore.RealmSearchHistoryStore> provider) {
    return new ProvideSearchHistoryStoreFactory(component, provider);
  }

  /**
   * Any exception from provideSearchHistoryStore propagates before impl reaches Preconditions.checkNotNull or the
   * cast.
   */
  public static SearchHistoryStore proxyProvideSearchHistoryStore(DataSourceModule instance,
      SearchHistoryStore.RealmSearchHistoryStore impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideSearchHistoryStore(impl);
    // Throws NullPointerException when impl is null.
    Preconditions.checkNotNull(impl);
    return (SearchHistoryStore) impl;
  }

  @Override
  public SearchHistoryStore get() {
    // Two get() calls mean two provider calls and two module calls.
    return proxyProvideSearchHistoryStore(component, provider.get());
  }
}
