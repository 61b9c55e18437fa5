/*
 * Fills SearchResultsFragment's view-model fields with one independent static method per field.
 * Each method only assigns the given object.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel;

public final class SearchResultsFragmentInjector {
  /**
   * SearchResultViewModel is unqualified, so it comes from this search package.
   */
  public static void injectViewModel(SearchResultsFragment target, SearchResultViewModel viewModel) {
    target.viewModel = viewModel;
  }

  public static void injectSearchConditionViewModel(SearchResultsFragment target, CourseViewModel searchConditionViewModel) {
    target.searchConditionViewModel = searchConditionViewModel;
  }

  public static void injectLoginViewModel(SearchResultsFragment target, BookmarkSyncViewModel loginViewModel) {
    target.loginViewModel = loginViewModel;
  }

  /**
   * The calendar2 PlanCompareViewModel, the same type CourseMapFragmentInjector stores in
   * calendarPlanCompareViewModel, is kept here in ralnoRexViewModel.
   */
  public static void injectRalnoRexViewModel(SearchResultsFragment target, jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel ralnoRexViewModel) {
    target.ralnoRexViewModel = ralnoRexViewModel;
  }
}
