/*
 * Provider of CourseGuideApi.CourseGuideApiImpl, which needs no arguments. get() and
 * provideInstance() construct a new object on each call, while create() always hands back one
 * shared factory.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.CourseGuideApi;

public final class CourseGuideApi_CourseGuideApiImpl_Factory implements Provider<CourseGuideApi.CourseGuideApiImpl> {
  @Override
  public CourseGuideApi.CourseGuideApiImpl get() {
    return provideInstance();
  }

  public static CourseGuideApi.CourseGuideApiImpl provideInstance() {
    return new CourseGuideApi.CourseGuideApiImpl();
  }

  public static CourseGuideApi_CourseGuideApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder once, on first access, so INSTANCE is built on the first
   * create().
   */
  private static final class InstanceHolder {
    private static final CourseGuideApi_CourseGuideApiImpl_Factory INSTANCE = new CourseGuideApi_CourseGuideApiImpl_Factory();
  }
}
