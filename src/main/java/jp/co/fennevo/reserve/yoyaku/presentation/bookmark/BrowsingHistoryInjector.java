/*
 * Two independent static setters write a BookmarkSyncViewModel and a CourseListViewModel into
 * BrowsingHistoryFragment fields, each by one assignment with no validation.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class BrowsingHistoryInjector {
    public static void injectLoginViewModel(BrowsingHistoryFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    public static void injectViewModel(BrowsingHistoryFragment target, CourseListViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
