/*
 * Supplies SearchModeRepository.SearchModeRepositoryImpl objects: the factory holds a Context
 * provider, and get() hands the provider's current Context to the static provide() for
 * construction.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * get() builds a new SearchModeRepository.SearchModeRepositoryImpl every call, fetching the Context again each time.
 */
public final class ContextViewModelFactory implements Provider<SearchModeRepository.SearchModeRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public ContextViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextViewModelFactory create(Provider<Context> contextProvider) {
    return new ContextViewModelFactory(contextProvider);
  }

  /**
   * get() calls this method, so a change to how the repository is constructed made here applies to
   * both get() and direct callers.
   */
  public static SearchModeRepository.SearchModeRepositoryImpl provide(Context context) {
    return new SearchModeRepository.SearchModeRepositoryImpl(context);
  }

  @Override
  public SearchModeRepository.SearchModeRepositoryImpl get() {
    return provide(contextProvider.get());
  }
}
