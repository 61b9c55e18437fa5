/*
 * Assigns the given PlaceholderDetailViewModel to JustBeforeReserveActivity's viewModel field
 * without any checks.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.PlaceholderDetailViewModel;

public final class JustBeforeReserveInjector {
  public static void injectPresenter(JustBeforeReserveActivity target,
      PlaceholderDetailViewModel presenter) {
    target.viewModel = presenter;
  }
}
