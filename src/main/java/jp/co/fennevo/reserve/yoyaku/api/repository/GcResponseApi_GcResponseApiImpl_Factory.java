/*
 * Provides GcResponseApi.GcResponseApiImpl with no dependencies. create() returns the single
 * factory kept in InstanceHolder, and each get() or provideInstance() call builds a new
 * GcResponseApiImpl with its no-argument constructor.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi;

public final class GcResponseApi_GcResponseApiImpl_Factory implements Provider<GcResponseApi.GcResponseApiImpl> {
  @Override
  public GcResponseApi.GcResponseApiImpl get() {
    return provideInstance();
  }

  public static GcResponseApi.GcResponseApiImpl provideInstance() {
    return new GcResponseApi.GcResponseApiImpl();
  }

  public static GcResponseApi_GcResponseApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Initialized once, on first access.
   */
  private static final class InstanceHolder {
    private static final GcResponseApi_GcResponseApiImpl_Factory INSTANCE = new GcResponseApi_GcResponseApiImpl_Factory();
  }
}
