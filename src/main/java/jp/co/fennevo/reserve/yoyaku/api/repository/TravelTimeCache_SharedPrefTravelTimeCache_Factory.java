/*
 * Supplies TravelTimeCache.SharedPrefTravelTimeCache instances built from a Context and a Moshi,
 * each resolved from its provider at get() time and passed to provideInstance in constructor
 * order.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache;

public final class TravelTimeCache_SharedPrefTravelTimeCache_Factory implements Provider<TravelTimeCache.SharedPrefTravelTimeCache> {
  /**
   * Queried once per get(); the factory never stores the Context it receives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public TravelTimeCache_SharedPrefTravelTimeCache_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public TravelTimeCache.SharedPrefTravelTimeCache get() {
    // Two calls produce two distinct caches, even if the providers return the same Context and
    // Moshi.
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  public static TravelTimeCache.SharedPrefTravelTimeCache provideInstance(Context context,
      Moshi moshi) {
    return new TravelTimeCache.SharedPrefTravelTimeCache(context, moshi);
  }

  /**
   * Equivalent to the public constructor with the same providers.
   */
  public static TravelTimeCache_SharedPrefTravelTimeCache_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new TravelTimeCache_SharedPrefTravelTimeCache_Factory(contextProvider, moshiProvider);
  }
}
