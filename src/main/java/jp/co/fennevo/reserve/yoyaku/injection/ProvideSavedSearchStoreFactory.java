/*
 * Supplies a SavedSearchStore by taking a SavedSearchStoreImpl from its provider, running it
 * through DataSourceModule.provideSavedSearchStore, and returning that Impl typed as the interface
 * once a null check passes.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.SavedSearchStore;

public final class ProvideSavedSearchStoreFactory implements Provider<SavedSearchStore> {
  private final DataSourceModule component;

  /**
   * Read on every get(); no store is kept by this factory.
   */
  private final Provider<SavedSearchStore.SavedSearchStoreImpl> provider;

  public ProvideSavedSearchStoreFactory(DataSourceModule component,
      Provider<SavedSearchStore.SavedSearchStoreImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideSavedSearchStoreFactory create(DataSourceModule component,
      Provider<SavedSearchStore.SavedSearchStoreImpl> provider) {
    return new ProvideSavedSearchStoreFactory(component, provider);
  }

  public static SavedSearchStore proxyProvideSavedSearchStore(DataSourceModule instance,
      SavedSearchStore.SavedSearchStoreImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideSavedSearchStore(impl);
    // A null impl throws NullPointerException here.
    Preconditions.checkNotNull(impl);
    return (SavedSearchStore) impl;
  }

  @Override
  public SavedSearchStore get() {
    // The provider runs first, then the module, then the check; a provider failure ends the call
    // at once.
    return proxyProvideSavedSearchStore(component, provider.get());
  }
}
