/*
 * Supplies HighwayStore by handing a SharedPrefsHighwayStore from its provider to
 * DataSourceModule.provideHighwayStore.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.HighwayStore;

public final class ProvideHighwayStoreFactory implements Provider<HighwayStore> {
  private final DataSourceModule module;

  private final Provider<HighwayStore.SharedPrefsHighwayStore> provider;

  public ProvideHighwayStoreFactory(DataSourceModule module, Provider<HighwayStore.SharedPrefsHighwayStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HighwayStore get() {
    // The SharedPrefsHighwayStore is requested first and then mapped by the module; both steps
    // repeat per get, and an exception from either reaches the caller.
    return proxyProvideHighwayStore(module, provider.get());
  }

  public static ProvideHighwayStoreFactory create(DataSourceModule module, Provider<HighwayStore.SharedPrefsHighwayStore> provider) {
    return new ProvideHighwayStoreFactory(module, provider);
  }

  /**
   * A null from provideHighwayStore is rejected with NullPointerException and the message below.
   */
  public static HighwayStore proxyProvideHighwayStore(DataSourceModule instance, HighwayStore.SharedPrefsHighwayStore dataSource) {
    return Preconditions.checkNotNull(instance.provideHighwayStore(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
