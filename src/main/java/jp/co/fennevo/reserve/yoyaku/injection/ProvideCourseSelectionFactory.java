package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.CourseTypeStore;

public final class ProvideCourseSelectionFactory implements Provider<CourseTypeStore> {
  private final DataSourceModule component;

  private final Provider<CourseTypeStore.SharedPrefCourseTypeStore> provider;

  public ProvideCourseSelectionFactory(DataSourceModule component,
      Provider<CourseTypeStore.SharedPrefCourseTypeStore> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideCourseSelectionFactory create(DataSourceModule component,
      Provider<CourseTypeStore.SharedPrefCourseTypeStore> provider) {
    return new ProvideCourseSelectionFactory(component, provider);
  }

  public static CourseTypeStore provideCourseSelection(DataSourceModule instance,
      CourseTypeStore.SharedPrefCourseTypeStore dataSource) {
    instance.provideCourseTypeStore(dataSource);
    Preconditions.checkNotNull(dataSource);
    // Same object as dataSource, so callers share whatever state that store instance holds.
    return (CourseTypeStore) dataSource;
  }

  @Override
  public CourseTypeStore get() {
    return provideCourseSelection(component, provider.get());
  }
}
