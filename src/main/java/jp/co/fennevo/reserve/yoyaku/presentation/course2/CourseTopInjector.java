/*
 * Stores a CourseGuideViewModel into CourseTopFragment's viewModel field by direct assignment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2;

public final class CourseTopInjector {
    public static void injectViewModel(CourseTopFragment target, CourseGuideViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
