package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil;

/**
 * Takes no provider, so get() depends only on the module passed at construction.
 */
public final class ProvideSessionFactory implements Provider<OldApiUtil> {
  private final DataSourceModule component;

  public ProvideSessionFactory(DataSourceModule component) {
    this.component = component;
  }

  public static ProvideSessionFactory create(DataSourceModule component) {
    return new ProvideSessionFactory(component);
  }

  public static OldApiUtil provideSession(DataSourceModule instance) {
    // Here the module's own return value is what callers receive.
    OldApiUtil util = instance.provideJsonUtils();
    Preconditions.checkNotNull(util);
    return util;
  }

  @Override
  public OldApiUtil get() {
    return provideSession(component);
  }
}
