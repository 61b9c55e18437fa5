/*
 * Builds HighwayStore.SharedPrefsHighwayStore objects from a Context and a Moshi. The two
 * providers are captured at construction and only queried inside get(), so the actual dependencies
 * are fixed when a store is requested rather than when the factory is made.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.HighwayStore;

public final class HighwayStore_SharedPrefsHighwayStore_Factory implements Provider<HighwayStore.SharedPrefsHighwayStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public HighwayStore_SharedPrefsHighwayStore_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public HighwayStore.SharedPrefsHighwayStore get() {
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  /**
   * Creates a new store per call; callers needing a single store must keep the returned object.
   */
  public static HighwayStore.SharedPrefsHighwayStore provideInstance(Context context,
      Moshi moshi) {
    return new HighwayStore.SharedPrefsHighwayStore(context, moshi);
  }

  public static HighwayStore_SharedPrefsHighwayStore_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new HighwayStore_SharedPrefsHighwayStore_Factory(contextProvider, moshiProvider);
  }
}
