/*
 * Two static setters fill ReservationHistoryFragment's loginViewModel with a BookmarkSyncViewModel
 * and its viewModel with a ReservationHistoryViewModel; they write separate fields and need no set
 * order.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class ReservationHistoryInjector {
    public static void injectLoginViewModel(ReservationHistoryFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    public static void injectViewModel(ReservationHistoryFragment target, ReservationHistoryViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
