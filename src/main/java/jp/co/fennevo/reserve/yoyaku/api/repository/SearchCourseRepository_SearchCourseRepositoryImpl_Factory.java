/*
 * Creates SearchCourseRepository.SearchCourseRepositoryImpl instances from a Context that
 * contextProvider supplies when get() is invoked.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseRepository;

public final class SearchCourseRepository_SearchCourseRepositoryImpl_Factory implements Provider<SearchCourseRepository.SearchCourseRepositoryImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Only stores the provider; no Context is requested until a repository is built.
   */
  public SearchCourseRepository_SearchCourseRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchCourseRepository.SearchCourseRepositoryImpl get() {
    // Builds a new repository on every call.
    return provideInstance(contextProvider.get());
  }

  public static SearchCourseRepository.SearchCourseRepositoryImpl provideInstance(Context context) {
    return new SearchCourseRepository.SearchCourseRepositoryImpl(context);
  }

  /**
   * Static alternative to the constructor, returning a new factory each time.
   */
  public static SearchCourseRepository_SearchCourseRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new SearchCourseRepository_SearchCourseRepositoryImpl_Factory(contextProvider);
  }
}
