/*
 * Turns a SharedPrefsAreaPrefStore into the AreaPrefStore binding through
 * DataSourceModule.provideAreaPrefStore, with one module call per get.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.AreaPrefStore;

public final class ProvideAreaPrefStoreFactory implements Provider<AreaPrefStore> {
  private final DataSourceModule module;

  /**
   * Asked again on each get; this class holds no store of its own, so any instance reuse comes
   * from the provider passed in.
   */
  private final Provider<AreaPrefStore.SharedPrefsAreaPrefStore> provider;

  public ProvideAreaPrefStoreFactory(DataSourceModule module, Provider<AreaPrefStore.SharedPrefsAreaPrefStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AreaPrefStore get() {
    return proxyProvideAreaPrefStore(module, provider.get());
  }

  public static ProvideAreaPrefStoreFactory create(DataSourceModule module, Provider<AreaPrefStore.SharedPrefsAreaPrefStore> provider) {
    return new ProvideAreaPrefStoreFactory(module, provider);
  }

  /**
   * Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
   * the message below instead of returning null.
   */
  public static AreaPrefStore proxyProvideAreaPrefStore(DataSourceModule instance, AreaPrefStore.SharedPrefsAreaPrefStore dataSource) {
    return Preconditions.checkNotNull(instance.provideAreaPrefStore(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
