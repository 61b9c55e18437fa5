/*
 * Provides SearchCourseCountRepository.SearchCourseCountRepositoryImpl, whose constructor takes no
 * arguments, so the factory has no fields. create() always returns the single factory in
 * InstanceHolder, while get() still builds a new repository on each call through
 * provideInstance().
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseCountRepository;

public final class SearchCourseCountRepository_SearchCourseCountRepositoryImpl_Factory implements Provider<SearchCourseCountRepository.SearchCourseCountRepositoryImpl> {
  @Override
  public SearchCourseCountRepository.SearchCourseCountRepositoryImpl get() {
    return provideInstance();
  }

  public static SearchCourseCountRepository.SearchCourseCountRepositoryImpl provideInstance() {
    return new SearchCourseCountRepository.SearchCourseCountRepositoryImpl();
  }

  public static SearchCourseCountRepository_SearchCourseCountRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder on first access, during the first create().
   */
  private static final class InstanceHolder {
    private static final SearchCourseCountRepository_SearchCourseCountRepositoryImpl_Factory INSTANCE = new SearchCourseCountRepository_SearchCourseCountRepositoryImpl_Factory();
  }
}
