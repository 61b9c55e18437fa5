/*
 * Assigns the given ContextScreenH to NotificationActivity's viewModel field, a single
 * package-level field write.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenH;

public final class NotificationInjector {
  public static void injectPresenter(NotificationActivity target, ContextScreenH presenter) {
    target.viewModel = presenter;
  }
}
