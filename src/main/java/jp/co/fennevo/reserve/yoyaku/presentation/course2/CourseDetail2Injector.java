/*
 * Two static setters for CourseDetailFragment2: one stores a BookmarkSyncViewModel as
 * loginViewModel, the other a CourseDetailViewModel as viewModel; neither depends on the other.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class CourseDetail2Injector {
    public static void injectLoginViewModel(CourseDetailFragment2 target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    public static void injectViewModel(CourseDetailFragment2 target, CourseDetailViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
