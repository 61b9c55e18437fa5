/*
 * Builds RecommendRepository.RecommendRepositoryImpl from a Context and an AppPreferences, each
 * reached through its own javax.inject Provider. The constructor and create() only store those
 * providers. get() resolves both and passes them to provideInstance(), which runs the repository
 * constructor.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences;
import jp.co.fennevo.reserve.yoyaku.repository.RecommendRepository;

public final class RecommendRepository_RecommendRepositoryImpl_Factory implements Provider<RecommendRepository.RecommendRepositoryImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<AppPreferences> appPreferencesProvider;

  public RecommendRepository_RecommendRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public RecommendRepository.RecommendRepositoryImpl get() {
    // Context is resolved before AppPreferences because Java evaluates arguments left to right;
    // each call returns a new repository.
    return provideInstance(contextProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Static, so code that already holds both values can skip the providers.
   */
  public static RecommendRepository.RecommendRepositoryImpl provideInstance(Context context, AppPreferences appPreferences) {
    return new RecommendRepository.RecommendRepositoryImpl(context, appPreferences);
  }

  public static RecommendRepository_RecommendRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new RecommendRepository_RecommendRepositoryImpl_Factory(contextProvider, appPreferencesProvider);
  }
}
