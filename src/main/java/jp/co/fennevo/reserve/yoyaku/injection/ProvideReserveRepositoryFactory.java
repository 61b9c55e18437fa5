/*
 * Supplies a ReserveRepository. On each get() it runs the ReserveRepositoryImpl provider and then
 * DataSourceModule.provideReserveRepository, and the proxy method throws a NullPointerException if
 * the module returns null.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.ReserveRepository;

public final class ProvideReserveRepositoryFactory implements Provider<ReserveRepository> {
  private final DataSourceModule module;

  private final Provider<ReserveRepository.ReserveRepositoryImpl> provider;

  public ProvideReserveRepositoryFactory(DataSourceModule module, Provider<ReserveRepository.ReserveRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReserveRepository get() {
    // Each call returns whatever the module makes of a freshly requested implementation; any reuse
    // depends on the provider and the module, not on this class.
    return proxyProvideReserveRepository(module, provider.get());
  }

  public static ProvideReserveRepositoryFactory create(DataSourceModule module, Provider<ReserveRepository.ReserveRepositoryImpl> provider) {
    return new ProvideReserveRepositoryFactory(module, provider);
  }

  public static ReserveRepository proxyProvideReserveRepository(DataSourceModule instance, ReserveRepository.ReserveRepositoryImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideReserveRepository(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
