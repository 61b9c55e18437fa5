package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.NotificationDetailViewModel;

public final class NotificationDetailInjector {
  /**
   * Plain field write; NotificationDetailActivity.viewModel must stay visible within this package.
   */
  public static void injectPresenter(NotificationDetailActivity target, NotificationDetailViewModel presenter) {
    target.viewModel = presenter;
  }
}
