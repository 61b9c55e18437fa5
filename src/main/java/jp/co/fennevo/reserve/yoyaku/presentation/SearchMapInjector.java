/*
 * Assigns the given ContextScreenM to SearchMapActivity's viewModel field in one plain write.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenM;

public final class SearchMapInjector {
  public static void injectPresenter(SearchMapActivity target, ContextScreenM presenter) {
    target.viewModel = presenter;
  }
}
