package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.PlayerStarsRepository;

/**
 * Caches nothing: each get() calls the provider and the module once, so repeated calls may yield
 * distinct repositories.
 */
public final class ProvideInsuranceFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<PlayerStarsRepository.PlayerStarsRepositoryImpl> provider;

  public ProvideInsuranceFactory(DataSourceModule component,
      f.a.a<PlayerStarsRepository.PlayerStarsRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideInsuranceFactory create(DataSourceModule component,
      f.a.a<PlayerStarsRepository.PlayerStarsRepositoryImpl> provider) {
    return new ProvideInsuranceFactory(component, provider);
  }

  public static PlayerStarsRepository provideInsurance(DataSourceModule instance,
      PlayerStarsRepository.PlayerStarsRepositoryImpl dataSource) {
    // Not this call's output but the passed dataSource is returned, typed as
    // PlayerStarsRepository.
    instance.providePlayerStarsRepository(dataSource);
    d.a.b_2.d(dataSource);
    return (PlayerStarsRepository) dataSource;
  }

  @Override
  public PlayerStarsRepository get() {
    return provideInsurance(component, provider.get());
  }
}
