/*
 * Supplies a RealmRecommendBannerRepository by taking a RealmRecommendBannerStore from the
 * provider, calling DataSourceModule.provideRealmRecommendBannerRepository with it, and returning
 * the store itself cast to the repository type.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.RealmRecommendBannerRepository;
import jp.co.fennevo.reserve.yoyaku.repository.RealmRecommendBannerStore;

public final class ProvideRealmRecommendBannerRepositoryFactory implements Provider<RealmRecommendBannerRepository> {
  private final DataSourceModule component;

  private final Provider<RealmRecommendBannerStore> provider;

  public ProvideRealmRecommendBannerRepositoryFactory(DataSourceModule component,
      Provider<RealmRecommendBannerStore> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideRealmRecommendBannerRepositoryFactory create(DataSourceModule component,
      Provider<RealmRecommendBannerStore> provider) {
    return new ProvideRealmRecommendBannerRepositoryFactory(component, provider);
  }

  public static RealmRecommendBannerRepository proxyProvideRealmRecommendBannerRepository(
      DataSourceModule instance, RealmRecommendBannerStore store) {
    // The module's result is not used; the given implementation is returned.
    instance.provideRealmRecommendBannerRepository(store);
    // Null stores are rejected with NullPointerException after the module call.
    Preconditions.checkNotNull(store);
    // The explicit cast is checked at run time; a store that is not a
    // RealmRecommendBannerRepository throws ClassCastException.
    return (RealmRecommendBannerRepository) store;
  }

  @Override
  public RealmRecommendBannerRepository get() {
    // Each get() asks the provider for a store first; if that throws, the module is not called.
    return proxyProvideRealmRecommendBannerRepository(component, provider.get());
  }
}
