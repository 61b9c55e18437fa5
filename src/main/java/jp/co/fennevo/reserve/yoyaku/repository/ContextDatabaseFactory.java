package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences;

/**
 * Builds ContextDatabase.Impl from a Context and an AppPreferences, with a new Impl and fresh
 * fetches from both providers on every get().
 */
public final class ContextDatabaseFactory implements f.a.a<ContextDatabase.Impl> {
  private final f.a.a<Context> contextProvider;

  private final f.a.a<AppPreferences> dependencyProvider;

  public ContextDatabaseFactory(f.a.a<Context> contextProvider,
                                f.a.a<AppPreferences> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static ContextDatabaseFactory create(f.a.a<Context> contextProvider,
                                              f.a.a<AppPreferences> dependencyProvider) {
    return new ContextDatabaseFactory(contextProvider, dependencyProvider);
  }

  /**
   * Neither argument is checked for null here.
   */
  public static ContextDatabase.Impl provide(Context context, AppPreferences dependency) {
    return new ContextDatabase.Impl(context, dependency);
  }

  @Override
  public ContextDatabase.Impl get() {
    return provide(contextProvider.get(), dependencyProvider.get());
  }
}
