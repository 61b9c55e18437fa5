/*
 * Hands out new GcCourseApi.Impl objects, either through the shared factory's get() or through the
 * static provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

public final class BuilderSingletonFactory implements Provider<GcCourseApi.Impl> {
  /**
   * Holder is initialized only when getInstance is first called, so INSTANCE is created lazily and
   * exactly once.
   */
  private static final class Holder {
    private static final BuilderSingletonFactory INSTANCE = new BuilderSingletonFactory();
  }

  public static BuilderSingletonFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static GcCourseApi.Impl provide() {
    return new GcCourseApi.Impl();
  }

  @Override
  public GcCourseApi.Impl get() {
    return provide();
  }
}
