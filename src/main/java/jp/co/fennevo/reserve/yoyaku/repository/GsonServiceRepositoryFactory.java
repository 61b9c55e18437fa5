package jp.co.fennevo.reserve.yoyaku.repository;

import com.google.gson.Gson;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

/**
 * Argument order matters: provide takes the Gson first and the RealmStore second, matching the
 * Impl constructor.
 */
public final class GsonServiceRepositoryFactory implements f.a.a<GsonServiceRepository.Impl> {
  private final f.a.a<Gson> gsonProvider;

  private final f.a.a<RealmStore> serviceProvider;

  public GsonServiceRepositoryFactory(f.a.a<Gson> gsonProvider,
                                      f.a.a<RealmStore> serviceProvider) {
    this.gsonProvider = gsonProvider;
    this.serviceProvider = serviceProvider;
  }

  public static GsonServiceRepositoryFactory create(f.a.a<Gson> gsonProvider,
                                                    f.a.a<RealmStore> serviceProvider) {
    return new GsonServiceRepositoryFactory(gsonProvider, serviceProvider);
  }

  public static GsonServiceRepository.Impl provide(Gson gson, RealmStore service) {
    return new GsonServiceRepository.Impl(gson, service);
  }

  @Override
  public GsonServiceRepository.Impl get() {
    // gsonProvider is asked before serviceProvider, per Java's left-to-right argument evaluation.
    return provide(gsonProvider.get(), serviceProvider.get());
  }
}
