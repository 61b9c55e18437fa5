package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

import com.google.gson.Gson;

import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager;

/**
 * Three providers feed ContextGsonStore.Impl; the constructor, create and provide all take them as
 * Context, Gson, ApiManager, and that order must stay aligned.
 */
public final class ContextGsonStoreFactory implements f.a.a<ContextGsonStore.Impl> {
  private final f.a.a<Context> contextProvider;

  private final f.a.a<Gson> gsonProvider;

  private final f.a.a<ApiManager> modelProvider;

  public ContextGsonStoreFactory(f.a.a<Context> contextProvider,
                                 f.a.a<Gson> gsonProvider,
                                 f.a.a<ApiManager> modelProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.modelProvider = modelProvider;
  }

  public static ContextGsonStoreFactory create(f.a.a<Context> contextProvider,
                                               f.a.a<Gson> gsonProvider,
                                               f.a.a<ApiManager> modelProvider) {
    return new ContextGsonStoreFactory(contextProvider, gsonProvider, modelProvider);
  }

  public static ContextGsonStore.Impl provide(Context context, Gson gson, ApiManager model) {
    return new ContextGsonStore.Impl(context, gson, model);
  }

  @Override
  public ContextGsonStore.Impl get() {
    // Providers are queried left to right on every call: Context, then Gson, then ApiManager.
    return provide(contextProvider.get(), gsonProvider.get(), modelProvider.get());
  }
}
