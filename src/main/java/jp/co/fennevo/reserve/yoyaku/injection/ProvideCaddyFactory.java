/*
 * Supplies a PlayStyleStore by taking the SharedPrefsPlayStyleStore its inner provider yields,
 * passing it through DataSourceModule.providePlayStyleStore, and handing that same object back
 * under the interface type. get() feeds the stored module and provider into the static
 * provideCaddy, which can also be called directly with both arguments.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.PlayStyleStore;

public final class ProvideCaddyFactory implements Provider<PlayStyleStore> {
  private final DataSourceModule component;

  /**
   * Asked once per get() call; whether each call sees a new or a shared store is up to this
   * provider.
   */
  private final Provider<PlayStyleStore.SharedPrefsPlayStyleStore> provider;

  /**
   * Both arguments are stored as given; neither is checked for null here, so a null only surfaces
   * when get() runs.
   */
  public ProvideCaddyFactory(DataSourceModule component,
      Provider<PlayStyleStore.SharedPrefsPlayStyleStore> provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * Static alternative to the constructor, taking the same two arguments and giving the same
   * result.
   */
  public static ProvideCaddyFactory create(DataSourceModule component,
      Provider<PlayStyleStore.SharedPrefsPlayStyleStore> provider) {
    return new ProvideCaddyFactory(component, provider);
  }

  public static PlayStyleStore provideCaddy(DataSourceModule instance,
      PlayStyleStore.SharedPrefsPlayStyleStore dataSource) {
    // The module's return is unused; the argument goes back as PlayStyleStore after Preconditions.checkNotNull sees
    // it.
    instance.providePlayStyleStore(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (PlayStyleStore) dataSource;
  }

  @Override
  public PlayStyleStore get() {
    return provideCaddy(component, provider.get());
  }
}
