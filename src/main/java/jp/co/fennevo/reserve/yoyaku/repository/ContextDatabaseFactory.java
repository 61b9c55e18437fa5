/*
 * Combines a Context provider and an AppPreferences provider into
 * RecommendRepository.RecommendRepositoryImpl instances. create() or the constructor stores both
 * providers, and get() resolves them before calling the static provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences;

/**
 * Builds RecommendRepository.RecommendRepositoryImpl from a Context and an AppPreferences, with a new Impl and fresh
 * fetches from both providers on every get().
 */
public final class ContextDatabaseFactory implements Provider<RecommendRepository.RecommendRepositoryImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the AppPreferences source, which becomes the second constructor argument of the
   * repository.
   */
  private final Provider<AppPreferences> dependencyProvider;

  public ContextDatabaseFactory(Provider<Context> contextProvider,
                                Provider<AppPreferences> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static ContextDatabaseFactory create(Provider<Context> contextProvider,
                                              Provider<AppPreferences> dependencyProvider) {
    return new ContextDatabaseFactory(contextProvider, dependencyProvider);
  }

  public static RecommendRepository.RecommendRepositoryImpl provide(Context context, AppPreferences dependency) {
    return new RecommendRepository.RecommendRepositoryImpl(context, dependency);
  }

  @Override
  public RecommendRepository.RecommendRepositoryImpl get() {
    // Java evaluates arguments left to right, so the Context is requested before the
    // AppPreferences. Both results go straight to provide() in constructor order.
    return provide(contextProvider.get(), dependencyProvider.get());
  }
}
