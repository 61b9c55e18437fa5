/*
 * Assigns the given ContextScreenN to SearchResultsActivity's viewModel field, a single
 * package-level field write.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenN;

public final class SearchResultsInjector {
  public static void injectPresenter(SearchResultsActivity target, ContextScreenN presenter) {
    target.viewModel = presenter;
  }
}
