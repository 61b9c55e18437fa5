/*
 * Supplies RealmStore from DataSourceModule.provideRealmDatabase, given a Context from its
 * provider.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

public final class ProvideRealmDatabaseFactory implements Provider<RealmStore> {
  private final DataSourceModule module;

  private final Provider<Context> provider;

  public ProvideRealmDatabaseFactory(DataSourceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RealmStore get() {
    // The Context is fetched before the module call on every get, so a failing Context provider
    // stops the RealmStore from being made.
    return proxyProvideRealmDatabase(module, provider.get());
  }

  public static ProvideRealmDatabaseFactory create(DataSourceModule module, Provider<Context> provider) {
    return new ProvideRealmDatabaseFactory(module, provider);
  }

  /**
   * A null from provideRealmDatabase throws NullPointerException with the message below.
   */
  public static RealmStore proxyProvideRealmDatabase(DataSourceModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideRealmDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
