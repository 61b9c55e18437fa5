/*
 * Supplies the ApiManager from DataSourceModule.provideSessionManager, which takes no arguments,
 * so this factory holds only the module. Every get() calls the module again, and a null result
 * becomes a NullPointerException.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager;

public final class ProvideSessionManagerFactory implements Provider<ApiManager> {
  private final DataSourceModule module;

  public ProvideSessionManagerFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public ApiManager get() {
    return proxyProvideSessionManager(module);
  }

  public static ProvideSessionManagerFactory create(DataSourceModule module) {
    return new ProvideSessionManagerFactory(module);
  }

  public static ApiManager proxyProvideSessionManager(DataSourceModule instance) {
    return Preconditions.checkNotNull(instance.provideSessionManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
