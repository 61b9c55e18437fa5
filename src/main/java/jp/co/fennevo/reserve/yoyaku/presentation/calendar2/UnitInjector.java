/*
 * Writes four collaborators into RalnoRexFragment fields through separate static setters: a
 * BookmarkSyncViewModel, a HomeMenuBuilder, a planrecommend CourseViewModel and a
 * PlanCompareViewModel from this package. Each setter is one assignment, independent of the
 * others.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.calendar2;

import jp.co.fennevo.reserve.yoyaku.usecase.HomeMenuBuilder;
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel;

public final class UnitInjector {
    public static void injectLoginViewModel(RalnoRexFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    /**
     * A HomeMenuBuilder from the usecase package is stored in the field named
     * searchConditionUseCase.
     */
    public static void injectSearchConditionUseCase(RalnoRexFragment target, HomeMenuBuilder searchConditionUseCase) {
        target.searchConditionUseCase = searchConditionUseCase;
    }

    /**
     * CourseViewModel resolves to the planrecommend package through the import.
     */
    public static void injectSearchConditionViewModel(RalnoRexFragment target, CourseViewModel searchConditionViewModel) {
        target.searchConditionViewModel = searchConditionViewModel;
    }

    public static void injectViewModel(RalnoRexFragment target, PlanCompareViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
