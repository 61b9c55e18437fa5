/*
 * Builds NumOfGroupStore.SharedPrefNumOfGroupStore from a Context and a Moshi. Each sits behind a
 * javax.inject Provider and is fetched only at get() time, not when the factory is made.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import com.squareup.moshi.Moshi;
import jp.co.fennevo.reserve.yoyaku.repository.NumOfGroupStore;

public final class NumOfGroupStore_SharedPrefNumOfGroupStore_Factory implements Provider<NumOfGroupStore.SharedPrefNumOfGroupStore> {
  /**
   * Final; set once by the constructor and never replaced.
   */
  private final Provider<Context> contextProvider;
  private final Provider<Moshi> moshiProvider;

  public NumOfGroupStore_SharedPrefNumOfGroupStore_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public NumOfGroupStore.SharedPrefNumOfGroupStore get() {
    // Arguments are evaluated left to right: the Context is fetched first, then Moshi, and a new
    // store is returned on every call.
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  public static NumOfGroupStore.SharedPrefNumOfGroupStore provideInstance(Context context, Moshi moshi) {
    return new NumOfGroupStore.SharedPrefNumOfGroupStore(context, moshi);
  }

  public static NumOfGroupStore_SharedPrefNumOfGroupStore_Factory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new NumOfGroupStore_SharedPrefNumOfGroupStore_Factory(contextProvider, moshiProvider);
  }
}
