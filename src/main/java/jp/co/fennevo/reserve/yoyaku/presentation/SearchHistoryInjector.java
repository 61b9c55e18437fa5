/*
 * Assigns the given ContextScreenL to SearchHistoryActivity's viewModel field, a single
 * package-level field write.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenL;

public final class SearchHistoryInjector {
  public static void injectPresenter(SearchHistoryActivity target, ContextScreenL presenter) {
    target.viewModel = presenter;
  }
}
