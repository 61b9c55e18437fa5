package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.DirectionRepository;

/**
 * Keeps no instance; each get() obtains a new provider value and routes it through the module.
 */
public final class ProvidePaymentFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<DirectionRepository.DirectionRepositoryImpl> provider;

  public ProvidePaymentFactory(DataSourceModule component,
      f.a.a<DirectionRepository.DirectionRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvidePaymentFactory create(DataSourceModule component,
      f.a.a<DirectionRepository.DirectionRepositoryImpl> provider) {
    return new ProvidePaymentFactory(component, provider);
  }

  public static DirectionRepository providePayment(DataSourceModule instance,
      DirectionRepository.DirectionRepositoryImpl dataSource) {
    // Its result goes unused; the same DirectionRepositoryImpl is returned as DirectionRepository.
    instance.provideDirectionRepository(dataSource);
    d.a.b_2.d(dataSource);
    return (DirectionRepository) dataSource;
  }

  @Override
  public DirectionRepository get() {
    return providePayment(component, provider.get());
  }
}
