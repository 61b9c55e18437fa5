package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.CourseGuideApi;

public final class ProvideUnitFactory implements Provider<CourseGuideApi> {
  private final DataSourceModule component;

  private final Provider<CourseGuideApi.CourseGuideApiImpl> provider;

  /**
   * No checks here; a null module fails at the first get(), inside provideUnit.
   */
  public ProvideUnitFactory(DataSourceModule component,
      Provider<CourseGuideApi.CourseGuideApiImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideUnitFactory create(DataSourceModule component,
      Provider<CourseGuideApi.CourseGuideApiImpl> provider) {
    return new ProvideUnitFactory(component, provider);
  }

  public static CourseGuideApi provideUnit(DataSourceModule instance,
      CourseGuideApi.CourseGuideApiImpl dataSource) {
    instance.provideCourseGuideApi(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (CourseGuideApi) dataSource;
  }

  @Override
  public CourseGuideApi get() {
    return provideUnit(component, provider.get());
  }
}
