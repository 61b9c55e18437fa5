package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.FreeTimeRepository;

public final class ProvideMembershipFactory implements Provider<FreeTimeRepository> {
  private final DataSourceModule component;

  private final Provider<FreeTimeRepository.ApiFreeTimeRepository> provider;

  public ProvideMembershipFactory(DataSourceModule component,
      Provider<FreeTimeRepository.ApiFreeTimeRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideMembershipFactory create(DataSourceModule component,
      Provider<FreeTimeRepository.ApiFreeTimeRepository> provider) {
    return new ProvideMembershipFactory(component, provider);
  }

  public static FreeTimeRepository provideMembership(DataSourceModule instance,
      FreeTimeRepository.ApiFreeTimeRepository dataSource) {
    instance.provideFreeTimeRepository(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (FreeTimeRepository) dataSource;
  }

  @Override
  public FreeTimeRepository get() {
    // Nothing is cached here, so two get() calls yield the same object only if the inner provider
    // does.
    return provideMembership(component, provider.get());
  }
}
