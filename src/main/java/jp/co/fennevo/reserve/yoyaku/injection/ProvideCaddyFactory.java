package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.PlayStyleStore;

/**
 * Reuse of PlayStyleStore instances depends on the provider; get() asks it on every call.
 */
public final class ProvideCaddyFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<PlayStyleStore.SharedPrefsPlayStyleStore> provider;

  public ProvideCaddyFactory(DataSourceModule component,
      f.a.a<PlayStyleStore.SharedPrefsPlayStyleStore> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideCaddyFactory create(DataSourceModule component,
      f.a.a<PlayStyleStore.SharedPrefsPlayStyleStore> provider) {
    return new ProvideCaddyFactory(component, provider);
  }

  public static PlayStyleStore provideCaddy(DataSourceModule instance,
      PlayStyleStore.SharedPrefsPlayStyleStore dataSource) {
    // The module's return is unused; the argument goes back as PlayStyleStore after d.a.b_2.d sees
    // it.
    instance.providePlayStyleStore(dataSource);
    d.a.b_2.d(dataSource);
    return (PlayStyleStore) dataSource;
  }

  @Override
  public PlayStyleStore get() {
    return provideCaddy(component, provider.get());
  }
}
