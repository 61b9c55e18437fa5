/*
 * Provides GcCancelApi.Impl, which takes no constructor arguments. get() forwards to
 * provideInstance(), which constructs a new Impl every time, so callers never share an Impl
 * through this factory.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.GcCancelApi;

public final class GcCancelApi_Impl_Factory implements Provider<GcCancelApi.Impl> {
  @Override
  public GcCancelApi.Impl get() {
    return provideInstance();
  }

  /**
   * Static, so an Impl can be built without any factory object.
   */
  public static GcCancelApi.Impl provideInstance() {
    return new GcCancelApi.Impl();
  }

  /**
   * Returns the same factory object to every caller, since it holds no state.
   */
  public static GcCancelApi_Impl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * INSTANCE is made once, on first access to this holder.
   */
  private static final class InstanceHolder {
    private static final GcCancelApi_Impl_Factory INSTANCE = new GcCancelApi_Impl_Factory();
  }
}
