/*
 * Assigns a BookmarkSyncViewModel and this package's CourseViewModel into CourseDetailFragment's
 * loginViewModel and viewModel fields, one plain assignment per static method.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class CourseDetailInjector {
    public static void injectLoginViewModel(CourseDetailFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    public static void injectViewModel(CourseDetailFragment target, CourseViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
