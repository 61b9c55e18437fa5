/*
 * Stores a RecommendViewModel into ReserveListFragment's viewModel field by direct assignment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.recommend;

public final class WindowInjector {
    public static void injectViewModel(ReserveListFragment target, RecommendViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
