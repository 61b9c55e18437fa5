/*
 * Assigns the given HighwayIcSelectViewModel to SelectHighwayActivity's viewModel field, a single
 * package-level field write with no checks.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.HighwayIcSelectViewModel;

public final class SelectHighwayInjector {
  public static void injectPresenter(SelectHighwayActivity target,
      HighwayIcSelectViewModel presenter) {
    target.viewModel = presenter;
  }
}
