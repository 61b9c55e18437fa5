/*
 * Supplies AppPreferences from DataSourceModule.provideRealmHelper, given a Context from its
 * provider.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences;

public final class ProvideRealmHelperFactory implements Provider<AppPreferences> {
  private final DataSourceModule module;

  /**
   * The Context source, read once per get; it and the module are the only state, and both are
   * fixed at construction.
   */
  private final Provider<Context> provider;

  public ProvideRealmHelperFactory(DataSourceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppPreferences get() {
    return proxyProvideRealmHelper(module, provider.get());
  }

  public static ProvideRealmHelperFactory create(DataSourceModule module, Provider<Context> provider) {
    return new ProvideRealmHelperFactory(module, provider);
  }

  /**
   * Lets a caller with a Context at hand run provideRealmHelper directly; a null result throws
   * NullPointerException with the message below.
   */
  public static AppPreferences proxyProvideRealmHelper(DataSourceModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideRealmHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
