package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.GcBasicSource;

public final class ProvideInvitationFactory implements Provider<GcBasicSource> {
  private final DataSourceModule component;

  private final Provider<GcBasicSource.GcBasicSourceImpl> provider;

  public ProvideInvitationFactory(DataSourceModule component,
      Provider<GcBasicSource.GcBasicSourceImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideInvitationFactory create(DataSourceModule component,
      Provider<GcBasicSource.GcBasicSourceImpl> provider) {
    return new ProvideInvitationFactory(component, provider);
  }

  public static GcBasicSource provideInvitation(DataSourceModule instance,
      GcBasicSource.GcBasicSourceImpl dataSource) {
    // Its return is ignored; the module only gets to see the impl, one step ahead of the null
    // check.
    instance.provideGcBasicSource(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (GcBasicSource) dataSource;
  }

  @Override
  public GcBasicSource get() {
    return provideInvitation(component, provider.get());
  }
}
