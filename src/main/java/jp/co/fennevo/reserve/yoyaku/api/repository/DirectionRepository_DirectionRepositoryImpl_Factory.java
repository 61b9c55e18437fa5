/*
 * Supplies DirectionRepository.DirectionRepositoryImpl, which needs a Context, a Gson and an
 * ApiManager. The three providers are kept in final fields at construction and are called only
 * inside get(). get() passes their results to provideInstance() and from there to the constructor.
 * Each call yields a new repository; whether repositories share these dependencies depends on what
 * the providers return.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import com.google.gson.Gson;
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager;
import jp.co.fennevo.reserve.yoyaku.repository.DirectionRepository;

public final class DirectionRepository_DirectionRepositoryImpl_Factory implements Provider<DirectionRepository.DirectionRepositoryImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ApiManager> apiManagerProvider;

  public DirectionRepository_DirectionRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<ApiManager> apiManagerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public DirectionRepository.DirectionRepositoryImpl get() {
    // Providers are called in argument order: Context, then Gson, then ApiManager.
    return provideInstance(contextProvider.get(), gsonProvider.get(), apiManagerProvider.get());
  }

  public static DirectionRepository.DirectionRepositoryImpl provideInstance(Context context, Gson gson, ApiManager apiManager) {
    return new DirectionRepository.DirectionRepositoryImpl(context, gson, apiManager);
  }

  public static DirectionRepository_DirectionRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<ApiManager> apiManagerProvider) {
    return new DirectionRepository_DirectionRepositoryImpl_Factory(contextProvider, gsonProvider, apiManagerProvider);
  }
}
