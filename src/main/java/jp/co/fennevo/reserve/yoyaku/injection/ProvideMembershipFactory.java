package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.FreeTimeRepository;

/**
 * Nothing is stored between calls; get() always pulls from the provider and invokes the module
 * anew.
 */
public final class ProvideMembershipFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<FreeTimeRepository.ApiFreeTimeRepository> provider;

  public ProvideMembershipFactory(DataSourceModule component,
      f.a.a<FreeTimeRepository.ApiFreeTimeRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideMembershipFactory create(DataSourceModule component,
      f.a.a<FreeTimeRepository.ApiFreeTimeRepository> provider) {
    return new ProvideMembershipFactory(component, provider);
  }

  public static FreeTimeRepository provideMembership(DataSourceModule instance,
      FreeTimeRepository.ApiFreeTimeRepository dataSource) {
    // Whatever the module returns is not used; the ApiFreeTimeRepository argument comes back as
    // FreeTimeRepository.
    instance.provideFreeTimeRepository(dataSource);
    d.a.b_2.d(dataSource);
    return (FreeTimeRepository) dataSource;
  }

  @Override
  public FreeTimeRepository get() {
    return provideMembership(component, provider.get());
  }
}
