package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.SearchMapViewModel;

public final class SearchMapInjector {
  /**
   * Sets viewModel directly; the field must stay visible within this package.
   */
  public static void injectPresenter(SearchMapActivity target, SearchMapViewModel presenter) {
    target.viewModel = presenter;
  }
}
