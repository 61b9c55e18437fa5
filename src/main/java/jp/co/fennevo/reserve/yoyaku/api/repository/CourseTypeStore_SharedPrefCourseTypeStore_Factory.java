/*
 * Builds CourseTypeStore.SharedPrefCourseTypeStore from two dependencies, a Context and a Moshi
 * instance, each held behind its own javax.inject Provider. get() resolves both and hands them to
 * provideInstance(), which calls the constructor in the same argument order.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import com.squareup.moshi.Moshi;
import jp.co.fennevo.reserve.yoyaku.repository.CourseTypeStore;

public final class CourseTypeStore_SharedPrefCourseTypeStore_Factory implements Provider<CourseTypeStore.SharedPrefCourseTypeStore> {
  private final Provider<Context> contextProvider;
  private final Provider<Moshi> moshiProvider;

  public CourseTypeStore_SharedPrefCourseTypeStore_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CourseTypeStore.SharedPrefCourseTypeStore get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the Moshi
    // provider on every call.
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  public static CourseTypeStore.SharedPrefCourseTypeStore provideInstance(Context context, Moshi moshi) {
    return new CourseTypeStore.SharedPrefCourseTypeStore(context, moshi);
  }

  public static CourseTypeStore_SharedPrefCourseTypeStore_Factory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new CourseTypeStore_SharedPrefCourseTypeStore_Factory(contextProvider, moshiProvider);
  }
}
