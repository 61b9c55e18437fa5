/*
 * Supplies SearchHistoryRepository.SearchHistoryRepositoryImpl objects, each constructed from a
 * Context fetched through contextProvider at get() time.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryRepository;

public final class SearchHistoryRepository_SearchHistoryRepositoryImpl_Factory implements Provider<SearchHistoryRepository.SearchHistoryRepositoryImpl> {
  /**
   * A null provider here is not rejected until get() calls it.
   */
  private final Provider<Context> contextProvider;

  public SearchHistoryRepository_SearchHistoryRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchHistoryRepository.SearchHistoryRepositoryImpl get() {
    // No caching: each call returns a new repository.
    return provideInstance(contextProvider.get());
  }

  /**
   * Static path for building the repository when a Context is already at hand.
   */
  public static SearchHistoryRepository.SearchHistoryRepositoryImpl provideInstance(Context context) {
    return new SearchHistoryRepository.SearchHistoryRepositoryImpl(context);
  }

  public static SearchHistoryRepository_SearchHistoryRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new SearchHistoryRepository_SearchHistoryRepositoryImpl_Factory(contextProvider);
  }
}
