package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.SelectDetailViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.coursetop.CourseTopViewModel;

public final class CourseTopInjector {
  /**
   * Fills only viewModel; selectDetailViewModel is set separately by injectPresenter.
   */
  public static void injectRouter(CourseTopActivity target, CourseTopViewModel router) {
    target.viewModel = router;
  }

  /**
   * Independent of injectRouter, so the two calls may run in either order.
   */
  public static void injectPresenter(CourseTopActivity target, SelectDetailViewModel presenter) {
    target.selectDetailViewModel = presenter;
  }
}
