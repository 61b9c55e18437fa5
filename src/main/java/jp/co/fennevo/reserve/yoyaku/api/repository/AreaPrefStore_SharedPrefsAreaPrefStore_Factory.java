/*
 * Supplies AreaPrefStore.SharedPrefsAreaPrefStore instances: get() pulls a Context and a Moshi
 * from the two stored providers and passes both to provideInstance, which constructs a new store.
 * No instance is cached here, so each get() call yields a separate object.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.AreaPrefStore;

public final class AreaPrefStore_SharedPrefsAreaPrefStore_Factory implements Provider<AreaPrefStore.SharedPrefsAreaPrefStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public AreaPrefStore_SharedPrefsAreaPrefStore_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AreaPrefStore.SharedPrefsAreaPrefStore get() {
    // Context is fetched before Moshi, matching the constructor's parameter order.
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  public static AreaPrefStore.SharedPrefsAreaPrefStore provideInstance(Context context,
      Moshi moshi) {
    return new AreaPrefStore.SharedPrefsAreaPrefStore(context, moshi);
  }

  public static AreaPrefStore_SharedPrefsAreaPrefStore_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new AreaPrefStore_SharedPrefsAreaPrefStore_Factory(contextProvider, moshiProvider);
  }
}
