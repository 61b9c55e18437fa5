/*
 * Supplies PlayStyleStore.SharedPrefsPlayStyleStore instances. Each get() first resolves the
 * Context provider, then the Moshi provider, and passes the pair to provideInstance; the result is
 * a newly constructed store, so repeated calls do not share state through this factory.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.PlayStyleStore;

public final class PlayStyleStore_SharedPrefsPlayStyleStore_Factory implements Provider<PlayStyleStore.SharedPrefsPlayStyleStore> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the Moshi handed to the store as its second argument.
   */
  private final Provider<Moshi> moshiProvider;

  public PlayStyleStore_SharedPrefsPlayStyleStore_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PlayStyleStore.SharedPrefsPlayStyleStore get() {
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  public static PlayStyleStore.SharedPrefsPlayStyleStore provideInstance(Context context,
      Moshi moshi) {
    return new PlayStyleStore.SharedPrefsPlayStyleStore(context, moshi);
  }

  /**
   * Wraps the two providers in a new factory on each call.
   */
  public static PlayStyleStore_SharedPrefsPlayStyleStore_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new PlayStyleStore_SharedPrefsPlayStyleStore_Factory(contextProvider, moshiProvider);
  }
}
