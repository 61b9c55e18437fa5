/*
 * Supplies an AreaParentStore by passing a SharedPrefsAreaParentStore from the injected provider
 * to DataSourceModule.provideAreaParentStore.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.AreaParentStore;

public final class ProvideAreaParentStoreFactory implements Provider<AreaParentStore> {
  private final DataSourceModule module;

  private final Provider<AreaParentStore.SharedPrefsAreaParentStore> provider;

  public ProvideAreaParentStoreFactory(DataSourceModule module, Provider<AreaParentStore.SharedPrefsAreaParentStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AreaParentStore get() {
    // The upstream provider is asked on every get, before the module method runs, so a failure
    // building the SharedPrefsAreaParentStore surfaces here.
    return proxyProvideAreaParentStore(module, provider.get());
  }

  public static ProvideAreaParentStoreFactory create(DataSourceModule module, Provider<AreaParentStore.SharedPrefsAreaParentStore> provider) {
    return new ProvideAreaParentStoreFactory(module, provider);
  }

  /**
   * The static form lets a caller that already holds a SharedPrefsAreaParentStore run the module
   * method without a provider; a null result throws NullPointerException.
   */
  public static AreaParentStore proxyProvideAreaParentStore(DataSourceModule instance, AreaParentStore.SharedPrefsAreaParentStore dataSource) {
    return Preconditions.checkNotNull(instance.provideAreaParentStore(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
