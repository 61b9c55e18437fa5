/*
 * Assigns the given NavigationViewModel to MyPageContentsActivity's viewModel field, a single
 * package-level field write.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.course.NavigationViewModel;

public final class MyPageContentsInjector {
  public static void injectPresenter(MyPageContentsActivity target, NavigationViewModel presenter) {
    target.viewModel = presenter;
  }
}
