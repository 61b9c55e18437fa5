/*
 * Two static setters fill ReservationStatusFragment's loginViewModel with a BookmarkSyncViewModel
 * and its viewModel with a ReservationStatusViewModel; they write separate fields and need no set
 * order.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class ReservationStatusInjector {
    public static void injectLoginViewModel(ReservationStatusFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    public static void injectViewModel(ReservationStatusFragment target, ReservationStatusViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
