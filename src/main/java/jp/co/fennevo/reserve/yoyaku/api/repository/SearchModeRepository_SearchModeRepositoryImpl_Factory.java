/*
 * Creates SearchModeRepository.SearchModeRepositoryImpl objects, each from a Context obtained from
 * contextProvider when get() runs.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.SearchModeRepository;

public final class SearchModeRepository_SearchModeRepositoryImpl_Factory implements Provider<SearchModeRepository.SearchModeRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public SearchModeRepository_SearchModeRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call builds a new repository; the factory keeps no reference to what it returns.
   */
  @Override
  public SearchModeRepository.SearchModeRepositoryImpl get() {
    return provideInstance(contextProvider.get());
  }

  /**
   * Usable directly with an existing Context, without going through a provider.
   */
  public static SearchModeRepository.SearchModeRepositoryImpl provideInstance(Context context) {
    return new SearchModeRepository.SearchModeRepositoryImpl(context);
  }

  public static SearchModeRepository_SearchModeRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new SearchModeRepository_SearchModeRepositoryImpl_Factory(contextProvider);
  }
}
