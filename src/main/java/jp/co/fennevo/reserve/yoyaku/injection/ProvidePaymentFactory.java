package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.DirectionRepository;

public final class ProvidePaymentFactory implements Provider<DirectionRepository> {
  private final DataSourceModule component;

  /**
   * Consulted on each get() call; its result is never stored.
   */
  private final Provider<DirectionRepository.DirectionRepositoryImpl> provider;

  public ProvidePaymentFactory(DataSourceModule component,
      Provider<DirectionRepository.DirectionRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvidePaymentFactory create(DataSourceModule component,
      Provider<DirectionRepository.DirectionRepositoryImpl> provider) {
    return new ProvidePaymentFactory(component, provider);
  }

  public static DirectionRepository providePayment(DataSourceModule instance,
      DirectionRepository.DirectionRepositoryImpl dataSource) {
    instance.provideDirectionRepository(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (DirectionRepository) dataSource;
  }

  @Override
  public DirectionRepository get() {
    return providePayment(component, provider.get());
  }
}
