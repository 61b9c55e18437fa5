/*
 * Assigns a ReservePresenter into ReservationListFragment's field named reserveViewModel, with no
 * checks.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark;

public final class ReservationListInjector {
    public static void injectReserveViewModel(ReservationListFragment target, ReservePresenter reserveViewModel) {
        target.reserveViewModel = reserveViewModel;
    }
}
