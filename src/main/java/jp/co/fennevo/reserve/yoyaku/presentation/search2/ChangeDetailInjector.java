/*
 * Has a single static setter that stores a BookmarkSyncViewModel into ChangeDetailFragment's
 * loginViewModel field.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search2;

import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;

public final class ChangeDetailInjector {
    public static void injectLoginViewModel(ChangeDetailFragment target, BookmarkSyncViewModel loginViewModel) {
        target.loginViewModel = loginViewModel;
    }
}
