/*
 * Assigns a ReservePresenter from the bookmark package into BaseReservationFragment's
 * reserveViewModel field in one static call, without validation.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse;

import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReservePresenter;

public final class BaseReservationInjector {
    public static void injectReserveViewModel(BaseReservationFragment target, ReservePresenter reserveViewModel) {
        target.reserveViewModel = reserveViewModel;
    }
}
