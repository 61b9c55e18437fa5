/*
 * Turns a Context provider into SearchCourseRepository.SearchCourseRepositoryImpl instances:
 * create() wraps the provider, and get() feeds the provider's current Context to provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Builds a fresh SearchCourseRepository.SearchCourseRepositoryImpl on every get(); nothing is cached here.
 */
public final class ContextBuilderFactory implements Provider<SearchCourseRepository.SearchCourseRepositoryImpl> {
  private final Provider<Context> createProvider;

  public ContextBuilderFactory(Provider<Context> createProvider) {
    this.createProvider = createProvider;
  }

  public static ContextBuilderFactory create(Provider<Context> createProvider) {
    return new ContextBuilderFactory(createProvider);
  }

  /**
   * Static, so callers that already hold a Context can build the repository without a provider;
   * get() goes through this same construction path.
   */
  public static SearchCourseRepository.SearchCourseRepositoryImpl provide(Context context) {
    return new SearchCourseRepository.SearchCourseRepositoryImpl(context);
  }

  @Override
  public SearchCourseRepository.SearchCourseRepositoryImpl get() {
    return provide(createProvider.get());
  }
}
