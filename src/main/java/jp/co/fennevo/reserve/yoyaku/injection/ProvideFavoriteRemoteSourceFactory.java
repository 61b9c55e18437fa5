/*
 * Supplies FavoriteRemoteSource by routing a FavoriteRemoteSourceImpl from its provider through
 * DataSourceModule.provideFavoriteRemoteSource.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.FavoriteRemoteSource;

public final class ProvideFavoriteRemoteSourceFactory implements Provider<FavoriteRemoteSource> {
  private final DataSourceModule module;

  /**
   * Kept for the factory's lifetime and queried only inside get, so no implementation is requested
   * until the first get.
   */
  private final Provider<FavoriteRemoteSource.FavoriteRemoteSourceImpl> provider;

  public ProvideFavoriteRemoteSourceFactory(DataSourceModule module, Provider<FavoriteRemoteSource.FavoriteRemoteSourceImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FavoriteRemoteSource get() {
    return proxyProvideFavoriteRemoteSource(module, provider.get());
  }

  public static ProvideFavoriteRemoteSourceFactory create(DataSourceModule module, Provider<FavoriteRemoteSource.FavoriteRemoteSourceImpl> provider) {
    return new ProvideFavoriteRemoteSourceFactory(module, provider);
  }

  /**
   * The module's return value is passed on unchanged once it is checked non-null; a null return
   * throws NullPointerException carrying the message below.
   */
  public static FavoriteRemoteSource proxyProvideFavoriteRemoteSource(DataSourceModule instance, FavoriteRemoteSource.FavoriteRemoteSourceImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideFavoriteRemoteSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
