/*
 * Fills HomeActivity's view-model fields, with one static method per field, each doing a single
 * assignment. The methods are independent, so no call order is needed, but the fields must be
 * visible from this package. Method and parameter names don't match what they set, so go by the
 * body: injectNavigator stores a CourseBookmarkPresenter in bookMarkViewModel, and injectTracker
 * stores a CourseListViewModel in browsingHistoryViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseBookmarkPresenter;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseListViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.course.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveSearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchPresenter;
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendViewModel;

public final class HomeInjector {
  public static void injectNavigator(HomeActivity target, CourseBookmarkPresenter navigator) {
    target.bookMarkViewModel = navigator;
  }

  public static void injectTracker(HomeActivity target, CourseListViewModel tracker) {
    target.browsingHistoryViewModel = tracker;
  }

  public static void injectSession(HomeActivity target, JustBeforeReserveSearchViewModel session) {
    target.justBeforeReserveSearchviewModel = session;
  }

  /**
   * The BookmarkSyncViewModel passed as errorHandler ends up in loginViewModel.
   */
  public static void injectErrorHandler(HomeActivity target, BookmarkSyncViewModel errorHandler) {
    target.loginViewModel = errorHandler;
  }

  public static void injectRepository(HomeActivity target, NotificationViewModel repository) {
    target.notificationViewModel = repository;
  }

  public static void injectStore(HomeActivity target, RecommendViewModel store) {
    target.recommendViewModel = store;
  }

  /**
   * The planrecommend SearchPresenter goes into searchViewModel, while injectConfig puts the
   * course package's SearchViewModel into the separate viewModel field.
   */
  public static void injectUser(HomeActivity target, SearchPresenter user) {
    target.searchViewModel = user;
  }

  public static void injectConfig(HomeActivity target, SearchViewModel config) {
    target.viewModel = config;
  }
}
