package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import com.google.gson.Gson;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

/**
 * Argument order matters: provide takes the Gson first and the RealmStore second, matching the
 * Impl constructor.
 */
public final class GsonServiceRepositoryFactory implements Provider<GsonServiceRepository.Impl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<RealmStore> serviceProvider;

  public GsonServiceRepositoryFactory(Provider<Gson> gsonProvider,
                                      Provider<RealmStore> serviceProvider) {
    this.gsonProvider = gsonProvider;
    this.serviceProvider = serviceProvider;
  }

  public static GsonServiceRepositoryFactory create(Provider<Gson> gsonProvider,
                                                    Provider<RealmStore> serviceProvider) {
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
