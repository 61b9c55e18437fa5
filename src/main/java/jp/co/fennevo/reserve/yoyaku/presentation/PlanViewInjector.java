/*
 * Assigns the given ContextScreenK to PlanViewActivity's viewModel field in one plain write.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenK;

public final class PlanViewInjector {
  public static void injectPresenter(PlanViewActivity target, ContextScreenK presenter) {
    target.viewModel = presenter;
  }
}
