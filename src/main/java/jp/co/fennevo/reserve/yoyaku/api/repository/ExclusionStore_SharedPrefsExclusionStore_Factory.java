/*
 * Wraps the construction of ExclusionStore.SharedPrefsExclusionStore: the factory keeps a Context
 * provider and a Moshi provider, and each get() resolves both and builds a new store through
 * provideInstance. Nothing is memoised, so reuse of one store must be arranged by whoever holds
 * this factory.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.ExclusionStore;

public final class ExclusionStore_SharedPrefsExclusionStore_Factory implements Provider<ExclusionStore.SharedPrefsExclusionStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public ExclusionStore_SharedPrefsExclusionStore_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ExclusionStore.SharedPrefsExclusionStore get() {
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  /**
   * Static so the store can be built directly from values already available, bypassing the
   * providers.
   */
  public static ExclusionStore.SharedPrefsExclusionStore provideInstance(Context context,
      Moshi moshi) {
    return new ExclusionStore.SharedPrefsExclusionStore(context, moshi);
  }

  public static ExclusionStore_SharedPrefsExclusionStore_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new ExclusionStore_SharedPrefsExclusionStore_Factory(contextProvider, moshiProvider);
  }
}
