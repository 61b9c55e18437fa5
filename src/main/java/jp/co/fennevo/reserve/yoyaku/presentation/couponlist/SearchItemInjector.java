/*
 * Sets UsableCouponFragment's dialogHelper to a BookmarkSyncViewModel and its viewModel to a
 * CouponListViewModel, each by one unchecked assignment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.couponlist;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class SearchItemInjector {
    public static void injectDialogHelper(UsableCouponFragment target, BookmarkSyncViewModel dialogHelper) {
        target.dialogHelper = dialogHelper;
    }

    public static void injectViewModel(UsableCouponFragment target, CouponListViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
