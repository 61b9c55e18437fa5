/*
 * Produces IcDistanceStore.IcDistanceStoreImpl instances: get() resolves the Context and Moshi
 * providers and hands both values to provideInstance, which calls the store's two-argument
 * constructor.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore;

public final class IcDistanceStore_IcDistanceStoreImpl_Factory implements Provider<IcDistanceStore.IcDistanceStoreImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until a store is asked for.
   */
  public IcDistanceStore_IcDistanceStoreImpl_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public IcDistanceStore.IcDistanceStoreImpl get() {
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  public static IcDistanceStore.IcDistanceStoreImpl provideInstance(Context context,
      Moshi moshi) {
    return new IcDistanceStore.IcDistanceStoreImpl(context, moshi);
  }

  /**
   * Equivalent to the public constructor with the same two providers.
   */
  public static IcDistanceStore_IcDistanceStoreImpl_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new IcDistanceStore_IcDistanceStoreImpl_Factory(contextProvider, moshiProvider);
  }
}
