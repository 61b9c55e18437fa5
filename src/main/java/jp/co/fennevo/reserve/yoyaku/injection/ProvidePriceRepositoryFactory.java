/*
 * Supplies PriceRepository by passing a PriceRepositoryImpl from the injected provider to
 * DataSourceModule.providePriceRepository.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.PriceRepository;

public final class ProvidePriceRepositoryFactory implements Provider<PriceRepository> {
  private final DataSourceModule module;

  private final Provider<PriceRepository.PriceRepositoryImpl> provider;

  public ProvidePriceRepositoryFactory(DataSourceModule module, Provider<PriceRepository.PriceRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PriceRepository get() {
    // Each get makes a fresh provider request and module call; this class keeps nothing between
    // calls beyond its two fields.
    return proxyProvidePriceRepository(module, provider.get());
  }

  public static ProvidePriceRepositoryFactory create(DataSourceModule module, Provider<PriceRepository.PriceRepositoryImpl> provider) {
    return new ProvidePriceRepositoryFactory(module, provider);
  }

  /**
   * The module's result is returned as it is once checked non-null; a null throws
   * NullPointerException with the message below.
   */
  public static PriceRepository proxyProvidePriceRepository(DataSourceModule instance, PriceRepository.PriceRepositoryImpl dataSource) {
    return Preconditions.checkNotNull(instance.providePriceRepository(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
