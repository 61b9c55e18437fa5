/*
 * Writes view models straight into CourseTopActivity's fields. injectRouter fills viewModel with a
 * PlaceholderViewModel, and injectPresenter fills selectDetailViewModel with the search2
 * SearchViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.PlaceholderViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public final class CourseTopInjector {
  public static void injectRouter(CourseTopActivity target, PlaceholderViewModel router) {
    target.viewModel = router;
  }

  public static void injectPresenter(CourseTopActivity target, SearchViewModel presenter) {
    target.selectDetailViewModel = presenter;
  }
}
