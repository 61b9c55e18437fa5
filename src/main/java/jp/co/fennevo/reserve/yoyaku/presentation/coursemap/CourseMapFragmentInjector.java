/*
 * Fills CourseMapFragment's view-model fields with one static method per field. Each method is a
 * single independent assignment. Two different types share the name PlanCompareViewModel here, so
 * check which one each method takes.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel;

public final class CourseMapFragmentInjector {
  public static void injectPlanCompareViewModel(CourseMapFragment target,
      PlanCompareViewModel planCompareViewModel) {
    target.planCompareViewModel = planCompareViewModel;
  }

  /**
   * This takes the calendar2 PlanCompareViewModel, named in full, and stores it in
   * calendarPlanCompareViewModel. The unqualified one above comes from this coursemap package.
   */
  public static void injectCalendarPlanCompareViewModel(CourseMapFragment target,
        jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel planCompareViewModel) {
    target.calendarPlanCompareViewModel = planCompareViewModel;
  }

  public static void injectCourseViewModel(CourseMapFragment target, CourseViewModel courseViewModel) {
    target.courseViewModel = courseViewModel;
  }

  public static void injectBookmarkSyncViewModel(CourseMapFragment target, BookmarkSyncViewModel bookmarkSyncViewModel) {
    target.bookmarkSyncViewModel = bookmarkSyncViewModel;
  }
}
