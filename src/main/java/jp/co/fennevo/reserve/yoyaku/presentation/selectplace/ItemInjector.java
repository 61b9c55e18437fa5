/*
 * Gives SelectPlaceFragment two view models: the imported search2 SearchViewModel as
 * detailViewModel and this package's CourseSearchViewModel as viewModel, each set independently.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public final class ItemInjector {
    public static void injectDetailViewModel(SelectPlaceFragment target, SearchViewModel detailViewModel) {
        target.detailViewModel = detailViewModel;
    }

    public static void injectViewModel(SelectPlaceFragment target, CourseSearchViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
