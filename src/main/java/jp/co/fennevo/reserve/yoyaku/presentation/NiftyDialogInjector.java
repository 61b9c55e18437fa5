/*
 * Stores the course package's NotificationViewModel, not the notification package's one used by
 * HomeInjector, in viewModel.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.NotificationViewModel;

public final class NiftyDialogInjector {
  public static void injectPresenter(NiftyDialogActivity target, NotificationViewModel presenter) {
    target.viewModel = presenter;
  }
}
