/*
 * Assigns the given CourseHoleViewModel to LayoutDetailActivity's viewModel field, a single
 * package-level field write.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.CourseHoleViewModel;

public final class LayoutDetailInjector {
  public static void injectPresenter(LayoutDetailActivity target,
      CourseHoleViewModel presenter) {
    target.viewModel = presenter;
  }
}
