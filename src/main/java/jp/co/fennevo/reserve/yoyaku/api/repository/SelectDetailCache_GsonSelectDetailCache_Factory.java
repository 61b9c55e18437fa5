/*
 * Supplies SelectDetailCache.GsonSelectDetailCache objects built from a Context and a Gson. get()
 * takes one value from each provider and hands them to provideInstance, producing a new cache
 * object per call, so any sharing of a cache has to be arranged by the holder of this factory.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache;

public final class SelectDetailCache_GsonSelectDetailCache_Factory implements Provider<SelectDetailCache.GsonSelectDetailCache> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the Gson given to the cache as its second argument.
   */
  private final Provider<Gson> gsonProvider;

  public SelectDetailCache_GsonSelectDetailCache_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SelectDetailCache.GsonSelectDetailCache get() {
    return provideInstance(contextProvider.get(), gsonProvider.get());
  }

  public static SelectDetailCache.GsonSelectDetailCache provideInstance(Context context,
      Gson gson) {
    return new SelectDetailCache.GsonSelectDetailCache(context, gson);
  }

  public static SelectDetailCache_GsonSelectDetailCache_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SelectDetailCache_GsonSelectDetailCache_Factory(contextProvider, gsonProvider);
  }
}
