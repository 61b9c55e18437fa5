/*
 * Exposes the AvailableServicesRepository binding: each get fetches an
 * AvailableServicesRepositoryImpl from the given provider and hands it to
 * DataSourceModule.provideAvailableServicesRepository.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.AvailableServicesRepository;

public final class ProvideAvailableServicesRepositoryFactory implements Provider<AvailableServicesRepository> {
  private final DataSourceModule module;

  /**
   * Source of the implementation argument; it is held but not called until get runs, so creating
   * this factory does no work.
   */
  private final Provider<AvailableServicesRepository.AvailableServicesRepositoryImpl> provider;

  public ProvideAvailableServicesRepositoryFactory(DataSourceModule module, Provider<AvailableServicesRepository.AvailableServicesRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AvailableServicesRepository get() {
    return proxyProvideAvailableServicesRepository(module, provider.get());
  }

  /**
   * create matches the constructor and, like it, accepts null arguments without a check; a null
   * only shows up as a NullPointerException on the first get.
   */
  public static ProvideAvailableServicesRepositoryFactory create(DataSourceModule module, Provider<AvailableServicesRepository.AvailableServicesRepositoryImpl> provider) {
    return new ProvideAvailableServicesRepositoryFactory(module, provider);
  }

  public static AvailableServicesRepository proxyProvideAvailableServicesRepository(DataSourceModule instance, AvailableServicesRepository.AvailableServicesRepositoryImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideAvailableServicesRepository(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
