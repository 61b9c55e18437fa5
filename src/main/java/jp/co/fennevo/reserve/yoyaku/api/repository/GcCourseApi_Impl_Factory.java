/*
 * Provides GcCourseApi.Impl without dependencies; get() goes through the static provideInstance(),
 * so both paths construct Impl the same way.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.GcCourseApi;

public final class GcCourseApi_Impl_Factory implements Provider<GcCourseApi.Impl> {
  @Override
  public GcCourseApi.Impl get() {
    return provideInstance();
  }

  public static GcCourseApi.Impl provideInstance() {
    return new GcCourseApi.Impl();
  }

  /**
   * One shared factory serves all callers because it has no state. get() still creates a new Impl
   * each time.
   */
  public static GcCourseApi_Impl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM runs this holder's initializer once, when create() first reads INSTANCE, so the shared
   * factory is not built until then.
   */
  private static final class InstanceHolder {
    private static final GcCourseApi_Impl_Factory INSTANCE = new GcCourseApi_Impl_Factory();
  }
}
