/*
 * Sets WebViewFragment's loginViewModel to a BookmarkSyncViewModel and its viewModel to a
 * CourseInfoLoader, through two separate static assignments with no checks.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.webview;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class ListInjector {
    public static void injectLoginViewModel(WebViewFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    public static void injectViewModel(WebViewFragment target, CourseInfoLoader viewModel) {
        target.viewModel = viewModel;
    }
}
