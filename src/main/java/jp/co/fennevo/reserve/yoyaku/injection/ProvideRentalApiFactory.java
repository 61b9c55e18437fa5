/*
 * Supplies a RentalApi by passing the RentalApiImpl from the wrapped provider to
 * DataSourceModule.provideRentalApi, and turns a null result into a NullPointerException.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.RentalApi;

public final class ProvideRentalApiFactory implements Provider<RentalApi> {
  private final DataSourceModule module;

  private final Provider<RentalApi.RentalApiImpl> provider;

  public ProvideRentalApiFactory(DataSourceModule module, Provider<RentalApi.RentalApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RentalApi get() {
    // The implementation is requested when get() is called, not when the factory is built, and it
    // is not kept afterwards.
    return proxyProvideRentalApi(module, provider.get());
  }

  public static ProvideRentalApiFactory create(DataSourceModule module, Provider<RentalApi.RentalApiImpl> provider) {
    return new ProvideRentalApiFactory(module, provider);
  }

  /**
   * Because it is static, a caller that holds the module and an implementation can reach the same
   * null check without a factory.
   */
  public static RentalApi proxyProvideRentalApi(DataSourceModule instance, RentalApi.RentalApiImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideRentalApi(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
