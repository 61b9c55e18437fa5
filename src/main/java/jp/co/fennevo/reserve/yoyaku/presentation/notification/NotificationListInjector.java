/*
 * Stores a NotificationViewModel into NotificationListFragment's viewModel field by one direct
 * assignment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.notification;

public final class NotificationListInjector {
    public static void injectViewModel(NotificationListFragment target, NotificationViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
