/*
 * Produces SearchMapRepository.SearchMapRepositoryImpl instances from three dependencies: a
 * Context, a Gson and an ApiManager. get() resolves the providers in that order and passes the
 * values to provideInstance, which calls the repository's three-argument constructor, so each call
 * yields a new repository.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.SearchMapRepository;

import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager;

public final class SearchMapRepository_SearchMapRepositoryImpl_Factory implements Provider<SearchMapRepository.SearchMapRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the ApiManager passed to the repository as its third argument.
   */
  private final Provider<ApiManager> settingsProvider;

  public SearchMapRepository_SearchMapRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<ApiManager> settingsProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SearchMapRepository.SearchMapRepositoryImpl get() {
    // Provider order here stays aligned with provideInstance's parameters; swapping any two would
    // not compile, since all three types differ.
    return provideInstance(contextProvider.get(), gsonProvider.get(), settingsProvider.get());
  }

  public static SearchMapRepository.SearchMapRepositoryImpl provideInstance(Context context,
      Gson gson, ApiManager apiManager) {
    return new SearchMapRepository.SearchMapRepositoryImpl(context, gson, apiManager);
  }

  public static SearchMapRepository_SearchMapRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<ApiManager> settingsProvider) {
    return new SearchMapRepository_SearchMapRepositoryImpl_Factory(contextProvider, gsonProvider, settingsProvider);
  }
}
