/*
 * Exposes PushRepository, produced by DataSourceModule.providePushRepository from a
 * PushRepositoryImpl that the provider supplies.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.PushRepository;

public final class ProvidePushRepositoryFactory implements Provider<PushRepository> {
  private final DataSourceModule module;

  /**
   * Queried once per get; how many PushRepositoryImpl instances exist depends on this provider's
   * own scoping.
   */
  private final Provider<PushRepository.PushRepositoryImpl> provider;

  public ProvidePushRepositoryFactory(DataSourceModule module, Provider<PushRepository.PushRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PushRepository get() {
    return proxyProvidePushRepository(module, provider.get());
  }

  public static ProvidePushRepositoryFactory create(DataSourceModule module, Provider<PushRepository.PushRepositoryImpl> provider) {
    return new ProvidePushRepositoryFactory(module, provider);
  }

  /**
   * A null return from providePushRepository stops here with NullPointerException and the message
   * below instead of reaching the caller.
   */
  public static PushRepository proxyProvidePushRepository(DataSourceModule instance, PushRepository.PushRepositoryImpl dataSource) {
    return Preconditions.checkNotNull(instance.providePushRepository(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
