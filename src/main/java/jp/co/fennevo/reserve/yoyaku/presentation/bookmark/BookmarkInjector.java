/*
 * Static setters that each assign one collaborator into a separate BookmarkFragment field by plain
 * assignment. Because every method writes its own field, call order does not matter, and a null
 * argument is stored as given.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveSearchViewModel;

public final class BookmarkInjector {
    public static void injectJustBeforeSearchViewModel(BookmarkFragment target, JustBeforeReserveSearchViewModel justBeforeSearchViewModel) {
        target.justBeforeReserveSearchViewModel = justBeforeSearchViewModel;
    }

    /**
     * The BookmarkSyncViewModel lands in the field named loginViewModel.
     */
    public static void injectLoginViewModel(BookmarkFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    /**
     * A CourseBookmarkPresenter, not a view model type, fills the field named viewModel.
     */
    public static void injectViewModel(BookmarkFragment target, CourseBookmarkPresenter viewModel) {
        target.viewModel = viewModel;
    }
}
