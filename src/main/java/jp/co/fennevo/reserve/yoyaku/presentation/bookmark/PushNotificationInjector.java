/*
 * Two independent static setters write a BookmarkSyncViewModel and a PushSettingViewModel into
 * PushNotificationFragment fields, each by one assignment with no validation.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class PushNotificationInjector {
    public static void injectLoginViewModel(PushNotificationFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }

    public static void injectViewModel(PushNotificationFragment target, PushSettingViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
