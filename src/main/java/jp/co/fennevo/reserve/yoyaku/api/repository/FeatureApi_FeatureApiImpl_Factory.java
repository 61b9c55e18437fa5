/*
 * Provides FeatureApi.FeatureApiImpl through a factory with no state. get() and the static
 * provideInstance() both build a new object with the no-argument constructor; create() returns the
 * one factory held in InstanceHolder, which is built on first access.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.FeatureApi;

public final class FeatureApi_FeatureApiImpl_Factory implements Provider<FeatureApi.FeatureApiImpl> {
  @Override
  public FeatureApi.FeatureApiImpl get() {
    return provideInstance();
  }

  public static FeatureApi.FeatureApiImpl provideInstance() {
    return new FeatureApi.FeatureApiImpl();
  }

  public static FeatureApi_FeatureApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final FeatureApi_FeatureApiImpl_Factory INSTANCE = new FeatureApi_FeatureApiImpl_Factory();
  }
}
