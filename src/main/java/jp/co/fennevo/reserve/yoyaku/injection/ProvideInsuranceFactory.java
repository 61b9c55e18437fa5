package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.PlayerStarsRepository;

/**
 * Caches nothing: each get() calls the provider and the module once, so repeated calls may yield
 * distinct repositories.
 */
public final class ProvideInsuranceFactory implements Provider<PlayerStarsRepository> {
  private final DataSourceModule component;

  private final Provider<PlayerStarsRepository.PlayerStarsRepositoryImpl> provider;

  public ProvideInsuranceFactory(DataSourceModule component,
      Provider<PlayerStarsRepository.PlayerStarsRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideInsuranceFactory create(DataSourceModule component,
      Provider<PlayerStarsRepository.PlayerStarsRepositoryImpl> provider) {
    return new ProvideInsuranceFactory(component, provider);
  }

  public static PlayerStarsRepository provideInsurance(DataSourceModule instance,
      PlayerStarsRepository.PlayerStarsRepositoryImpl dataSource) {
    // Not this call's output but the passed dataSource is returned, typed as
    // PlayerStarsRepository.
    instance.providePlayerStarsRepository(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (PlayerStarsRepository) dataSource;
  }

  @Override
  public PlayerStarsRepository get() {
    return provideInsurance(component, provider.get());
  }
}
