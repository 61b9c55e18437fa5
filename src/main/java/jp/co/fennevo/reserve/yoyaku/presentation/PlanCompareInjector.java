package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.PlanCompareScreenViewModel;

public final class PlanCompareInjector {
  /**
   * Assigns viewModel with no checks; the field must stay visible within this package.
   */
  public static void injectPresenter(PlanCompareActivity target, PlanCompareScreenViewModel presenter) {
    target.viewModel = presenter;
  }
}
