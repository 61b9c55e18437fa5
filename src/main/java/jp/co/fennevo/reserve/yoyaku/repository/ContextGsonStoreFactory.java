/*
 * Produces SearchMapRepository.SearchMapRepositoryImpl instances from a Context, a Gson and an
 * ApiManager. Each is pulled from its own provider when get() runs and handed to the static
 * provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

import com.google.gson.Gson;

import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager;

/**
 * Three providers feed SearchMapRepository.SearchMapRepositoryImpl; the constructor, create and provide all take them as
 * Context, Gson, ApiManager, and that order must stay aligned.
 */
public final class ContextGsonStoreFactory implements Provider<SearchMapRepository.SearchMapRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the ApiManager, the third argument passed to the repository constructor.
   */
  private final Provider<ApiManager> modelProvider;

  public ContextGsonStoreFactory(Provider<Context> contextProvider,
                                 Provider<Gson> gsonProvider,
                                 Provider<ApiManager> modelProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.modelProvider = modelProvider;
  }

  public static ContextGsonStoreFactory create(Provider<Context> contextProvider,
                                               Provider<Gson> gsonProvider,
                                               Provider<ApiManager> modelProvider) {
    return new ContextGsonStoreFactory(contextProvider, gsonProvider, modelProvider);
  }

  /**
   * Callers that already have all three objects can build the repository here directly; get() uses
   * this same path.
   */
  public static SearchMapRepository.SearchMapRepositoryImpl provide(Context context, Gson gson, ApiManager model) {
    return new SearchMapRepository.SearchMapRepositoryImpl(context, gson, model);
  }

  @Override
  public SearchMapRepository.SearchMapRepositoryImpl get() {
    // The providers are queried left to right, Context, then Gson, then ApiManager, once each per
    // call.
    return provide(contextProvider.get(), gsonProvider.get(), modelProvider.get());
  }
}
