/*
 * Stores an AreaSelectViewModel into SelectAreaFragment's viewModel field by direct assignment,
 * unchecked.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.area;

public final class SetupInjector {
    public static void injectViewModel(SelectAreaFragment target, AreaSelectViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
