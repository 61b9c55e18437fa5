/*
 * Gives SelectHighwayFragment a BookmarkSyncViewModel as loginViewModel and a HighwayViewModel as
 * selectHighwayViewModel, through two independent static setters with no null checks.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.highway;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class FrameInjector {
    public static void injectLoginViewModel(SelectHighwayFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    public static void injectSelectHighwayViewModel(SelectHighwayFragment target, HighwayViewModel selectHighwayViewModel) {
        target.selectHighwayViewModel = selectHighwayViewModel;
    }
}
