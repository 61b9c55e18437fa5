/*
 * Stores the given BookmarkSyncViewModel in HandleSchemeActivity's loginViewModel field as a plain
 * assignment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class HandleSchemeInjector {
  public static void injectPresenter(HandleSchemeActivity target, BookmarkSyncViewModel presenter) {
    target.loginViewModel = presenter;
  }
}
