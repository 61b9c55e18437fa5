/*
 * Supplies the Gson built by DataSourceModule.provideGson, which needs no other binding.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.gson.Gson;

public final class ProvideGsonFactory implements Provider<Gson> {
  private final DataSourceModule module;

  public ProvideGsonFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Calls the module on every get and never caches, so reuse of one Gson rests with the module
    // or an enclosing scope; a null result throws.
    return proxyProvideGson(module);
  }

  public static ProvideGsonFactory create(DataSourceModule module) {
    return new ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(DataSourceModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
