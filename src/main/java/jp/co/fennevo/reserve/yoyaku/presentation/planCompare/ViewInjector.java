/*
 * Wires PlanCompareFragment's login, ralnoRex and main view models. Each goes through its own
 * static assignment, and none checks for null.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planCompare;

import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

/**
 * Three independent setters. ralnoRexViewModel takes the calendar2 PlanCompareViewModel, while
 * viewModel takes this package's PlanCompareViewModel.
 */
public final class ViewInjector {
    public static void injectLoginViewModel(PlanCompareFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    public static void injectRalnoRexViewModel(PlanCompareFragment target, PlanCompareViewModel ralnoRexViewModel) {
        target.ralnoRexViewModel = ralnoRexViewModel;
    }

    /**
     * The fully qualified name is required here: the single-type import of calendar2's
     * PlanCompareViewModel shadows this package's type, so the simple name would resolve to the
     * calendar2 type.
     */
    public static void injectViewModel(PlanCompareFragment target,
        jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
