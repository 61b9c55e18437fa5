/*
 * Supplies the Context that DataSourceModule.providesApplicationContext returns, and fails at once
 * rather than handing out null.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class ProvideApplicationContextFactory implements Provider<Context> {
  private final DataSourceModule module;

  public ProvideApplicationContextFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is cached: each get asks the module again, so reuse of one Context depends on the
    // module or on whoever wraps this provider.
    return proxyProvidesApplicationContext(module);
  }

  public static ProvideApplicationContextFactory create(DataSourceModule module) {
    return new ProvideApplicationContextFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static Context proxyProvidesApplicationContext(DataSourceModule instance) {
    return Preconditions.checkNotNull(instance.providesApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
