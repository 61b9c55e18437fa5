/*
 * Stores a SelectPriceViewModel into SelectPriceFragment's viewModel field by direct assignment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectprice;

public final class KeyInjector {
    public static void injectViewModel(SelectPriceFragment target, SelectPriceViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
