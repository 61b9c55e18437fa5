/*
 * Populates four JustBeforeReserveFragment fields through separate static setters: loginViewModel,
 * ralnoRexViewModel, searchConditionViewModel and viewModel. Each is one assignment, so any call
 * order works.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve;

import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel;

public final class QueryInjector {
    public static void injectLoginViewModel(JustBeforeReserveFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    /**
     * The PlanCompareViewModel is the calendar2 type, per the import, stored in a field named
     * ralnoRexViewModel.
     */
    public static void injectRalnoRexViewModel(JustBeforeReserveFragment target, PlanCompareViewModel ralnoRexViewModel) {
        target.ralnoRexViewModel = ralnoRexViewModel;
    }

    /**
     * CourseViewModel resolves to the planrecommend package through the import.
     */
    public static void injectSearchConditionViewModel(JustBeforeReserveFragment target, CourseViewModel searchConditionViewModel) {
        target.searchConditionViewModel = searchConditionViewModel;
    }

    public static void injectViewModel(JustBeforeReserveFragment target, JustBeforeReserveSearchViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
