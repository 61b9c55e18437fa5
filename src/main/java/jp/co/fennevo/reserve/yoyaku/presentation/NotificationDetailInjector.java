/*
 * Assigns the given ContextScreenI to NotificationDetailActivity's viewModel field, a single
 * package-level field write.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenI;

public final class NotificationDetailInjector {
  public static void injectPresenter(NotificationDetailActivity target, ContextScreenI presenter) {
    target.viewModel = presenter;
  }
}
