/*
 * Fills ReservationTabsFragment's component field with a BookmarkSyncViewModel and its
 * statusViewModel field with a ReservationStatusViewModel, each by a separate unchecked
 * assignment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class ReservationTabsInjector {
    public static void injectComponent(ReservationTabsFragment target, BookmarkSyncViewModel component) {
        target.component = component;
    }

    public static void injectStatusViewModel(ReservationTabsFragment target, ReservationStatusViewModel statusViewModel) {
        target.statusViewModel = statusViewModel;
    }
}
