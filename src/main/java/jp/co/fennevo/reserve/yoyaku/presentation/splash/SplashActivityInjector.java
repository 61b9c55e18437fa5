/*
 * Assigns a BookmarkSyncViewModel into SplashActivity's loginViewModel field; the target is an
 * activity, so the parameter is named activity.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.splash;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class SplashActivityInjector {
    public static void injectLoginViewModel(SplashActivity activity, BookmarkSyncViewModel loginViewModel) {
        activity.loginViewModel = loginViewModel;
    }
}
