/*
 * Stores a SearchViewModel into SelectConditionFragment's viewModel field by direct assignment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search2;

public final class SelectConditionInjector {
    public static void injectViewModel(SelectConditionFragment target, SearchViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
