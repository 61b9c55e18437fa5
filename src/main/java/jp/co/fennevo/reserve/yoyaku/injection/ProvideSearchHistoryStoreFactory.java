package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryStore;

/**
 * Turns a RealmSearchHistoryStore from provider into the SearchHistoryStore binding without
 * caching it.
 */
public final class ProvideSearchHistoryStoreFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<SearchHistoryStore.RealmSearchHistoryStore> provider;

  public ProvideSearchHistoryStoreFactory(DataSourceModule component,
      f.a.a<SearchHistoryStore.RealmSearchHistoryStore> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideSearchHistoryStoreFactory create(DataSourceModule component,
      f.a.a<SearchHistoryStore.RealmSearchHistoryStore> provider) {
    return new ProvideSearchHistoryStoreFactory(component, provider);
  }

  /**
   * Any exception from provideSearchHistoryStore propagates before impl reaches d.a.b_2.d or the
   * cast.
   */
  public static SearchHistoryStore proxyProvideSearchHistoryStore(DataSourceModule instance,
      SearchHistoryStore.RealmSearchHistoryStore impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideSearchHistoryStore(impl);
    d.a.b_2.d(impl);
    return (SearchHistoryStore) impl;
  }

  /**
   * A null component or provider makes this throw NullPointerException.
   */
  @Override
  public SearchHistoryStore get() {
    return proxyProvideSearchHistoryStore(component, provider.get());
  }
}
