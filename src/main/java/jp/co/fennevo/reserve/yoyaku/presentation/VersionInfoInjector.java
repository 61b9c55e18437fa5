/*
 * Assigns the given DebugTestViewModel to VersionInfoActivity's viewModel field, a single
 * package-level field write.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.DebugTestViewModel;

public final class VersionInfoInjector {
  public static void injectPresenter(VersionInfoActivity target, DebugTestViewModel presenter) {
    target.viewModel = presenter;
  }
}
