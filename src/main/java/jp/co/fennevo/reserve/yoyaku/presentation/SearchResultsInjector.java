package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.SearchResultsScreenViewModel;

public final class SearchResultsInjector {
  /**
   * Overwrites viewModel; SearchResultsActivity must keep that field visible within this package.
   */
  public static void injectPresenter(SearchResultsActivity target, SearchResultsScreenViewModel presenter) {
    target.viewModel = presenter;
  }
}
