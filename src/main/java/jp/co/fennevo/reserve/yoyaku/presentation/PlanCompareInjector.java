package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenJ;

public final class PlanCompareInjector {
  /**
   * Assigns mViewModel with no checks; the field must stay visible within this package.
   */
  public static void injectPresenter(PlanCompareActivity target, ContextScreenJ presenter) {
    target.mViewModel = presenter;
  }
}
