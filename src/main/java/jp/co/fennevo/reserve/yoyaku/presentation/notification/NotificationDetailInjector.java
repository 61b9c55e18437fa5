/*
 * Stores a NotificationViewModel into NotificationDetailFragment's viewModel field by one direct
 * assignment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.notification;

public final class NotificationDetailInjector {
    public static void injectViewModel(NotificationDetailFragment target, NotificationViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
