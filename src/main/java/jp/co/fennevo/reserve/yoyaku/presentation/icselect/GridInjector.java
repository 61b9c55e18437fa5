/*
 * Two static setters assign a BookmarkSyncViewModel and a SelectIcViewModel to IcSelectFragment's
 * loginViewModel and viewModel fields, each by direct assignment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.icselect;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class GridInjector {
    public static void injectLoginViewModel(IcSelectFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    public static void injectViewModel(IcSelectFragment target, SelectIcViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
