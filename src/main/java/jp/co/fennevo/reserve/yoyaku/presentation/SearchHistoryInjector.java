package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.SearchHistoryViewModel;

public final class SearchHistoryInjector {
  /**
   * Direct assignment; SearchHistoryActivity.viewModel must stay visible within this package.
   */
  public static void injectPresenter(SearchHistoryActivity target, SearchHistoryViewModel presenter) {
    target.viewModel = presenter;
  }
}
