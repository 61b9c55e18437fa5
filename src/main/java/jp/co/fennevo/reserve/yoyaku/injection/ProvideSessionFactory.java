package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil;

/**
 * Takes no provider, so get() depends only on the module passed at construction.
 */
public final class ProvideSessionFactory implements f.a.a {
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
    d.a.b_2.d(util);
    return util;
  }

  @Override
  public OldApiUtil get() {
    return provideSession(component);
  }
}
