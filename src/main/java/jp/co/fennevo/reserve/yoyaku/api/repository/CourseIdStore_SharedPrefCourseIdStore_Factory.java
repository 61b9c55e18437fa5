/*
 * Builds CourseIdStore.SharedPrefCourseIdStore from a Context obtained through a javax.inject
 * Provider. The factory keeps only that provider, so it can be reused; each get() resolves a
 * Context and constructs a new store.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore;

public final class CourseIdStore_SharedPrefCourseIdStore_Factory implements Provider<CourseIdStore.SharedPrefCourseIdStore> {
  private final Provider<Context> contextProvider;

  public CourseIdStore_SharedPrefCourseIdStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CourseIdStore.SharedPrefCourseIdStore get() {
    return provideInstance(contextProvider.get());
  }

  public static CourseIdStore.SharedPrefCourseIdStore provideInstance(Context context) {
    return new CourseIdStore.SharedPrefCourseIdStore(context);
  }

  /**
   * Returns a new factory per call; two factories over the same provider still build separate
   * stores.
   */
  public static CourseIdStore_SharedPrefCourseIdStore_Factory create(Provider<Context> contextProvider) {
    return new CourseIdStore_SharedPrefCourseIdStore_Factory(contextProvider);
  }
}
