/*
 * Assigns a SelectNumOfGroupViewModel to SelectNumOfGroupFragment's viewModel field, with no
 * checks.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.numofgroup;

public final class HolderInjector {
    public static void injectViewModel(SelectNumOfGroupFragment target, SelectNumOfGroupViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
