/*
 * Supplies a Moshi instance straight from DataSourceModule.provideMoshi, throwing
 * NullPointerException if the module returns null; no inner provider is involved.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

public final class ProvideMoshiFactory implements Provider<Moshi> {
  private final DataSourceModule component;

  public ProvideMoshiFactory(DataSourceModule component) {

    this.component = component;
  }

  public static ProvideMoshiFactory create(DataSourceModule component) {
    return new ProvideMoshiFactory(component);
  }

  public static Moshi proxyProvideMoshi(DataSourceModule instance) {
    Moshi instance1 = instance.provideMoshi();
    Preconditions.checkNotNull(instance1);
    return instance1;
  }

  @Override
  public Moshi get() {
    // The module is called again on every get(); nothing is cached here.
    return proxyProvideMoshi(component);
  }
}
