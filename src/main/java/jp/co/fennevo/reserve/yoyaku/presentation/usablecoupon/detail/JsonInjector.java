/*
 * Three independent static setters supply CouponDetailFragment with a Gson instance, a
 * BookmarkSyncViewModel as loginViewModel and a CouponDetailViewModel as viewModel.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail;

import com.google.gson.Gson;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class JsonInjector {
    /**
     * The Gson object is assigned as passed, not built here, so its configuration comes from the
     * caller.
     */
    public static void injectGson(CouponDetailFragment target, Gson gson) {
        target.gson = gson;
    }

    public static void injectLoginViewModel(CouponDetailFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    public static void injectViewModel(CouponDetailFragment target, CouponDetailViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
