/*
 * Assigns the given FragmentRouter to SelectConditionActivity's viewModel field, a single
 * package-level field write.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.FragmentRouter;

public final class SelectConditionInjector {
  public static void injectPresenter(SelectConditionActivity target, FragmentRouter presenter) {
    target.viewModel = presenter;
  }
}
