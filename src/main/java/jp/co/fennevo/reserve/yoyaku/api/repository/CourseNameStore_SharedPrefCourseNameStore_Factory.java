/*
 * Builds CourseNameStore.SharedPrefCourseNameStore objects, each from a Context that the stored
 * provider supplies at get() time.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore;

public final class CourseNameStore_SharedPrefCourseNameStore_Factory implements Provider<CourseNameStore.SharedPrefCourseNameStore> {
  /**
   * Final and set once in the constructor; no null check is made, so a null provider fails only
   * when get() runs.
   */
  private final Provider<Context> contextProvider;

  public CourseNameStore_SharedPrefCourseNameStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CourseNameStore.SharedPrefCourseNameStore get() {
    return provideInstance(contextProvider.get());
  }

  /**
   * Passes the Context straight to the constructor without any check.
   */
  public static CourseNameStore.SharedPrefCourseNameStore provideInstance(Context context) {
    return new CourseNameStore.SharedPrefCourseNameStore(context);
  }

  public static CourseNameStore_SharedPrefCourseNameStore_Factory create(Provider<Context> contextProvider) {
    return new CourseNameStore_SharedPrefCourseNameStore_Factory(contextProvider);
  }
}
