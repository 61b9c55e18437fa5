/*
 * Fills five ReserveNoticeFragment fields, one per static method: a CouponListViewModel, a
 * JustBeforeReserveSearchViewModel, a BookmarkSyncViewModel, a ReserveListTask and a
 * NotificationViewModel. The setters touch separate fields, so they may run in any order, and none
 * of them validates its argument.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark;

import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.CouponListViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveSearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel;

public final class ReserveNoticeInjector {
    public static void injectCouponListViewModel(ReserveNoticeFragment target, CouponListViewModel couponListViewModel) {
        target.couponListViewModel = couponListViewModel;
    }

    /**
     * Unlike BookmarkInjector, the target field here is named justBeforeSearchViewModel.
     */
    public static void injectJustBeforeSearchViewModel(ReserveNoticeFragment target, JustBeforeReserveSearchViewModel justBeforeSearchViewModel) {
        target.justBeforeSearchViewModel = justBeforeSearchViewModel;
    }

    public static void injectLoginViewModel(ReserveNoticeFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    /**
     * The ReserveListTask is stored as passed, so the fragment holds the caller's instance.
     */
    public static void injectReserveListTask(ReserveNoticeFragment target, ReserveListTask reserveListTask) {
        target.reserveListTask = reserveListTask;
    }

    public static void injectNotificationViewModel(ReserveNoticeFragment target, NotificationViewModel notificationViewModel) {
        target.notificationViewModel = notificationViewModel;
    }
}
