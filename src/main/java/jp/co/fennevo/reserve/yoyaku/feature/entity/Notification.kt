/*
 * Wraps a list of notification items, defaulting to an empty list.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class Notification(
    val notificationList: List<NotificationInformationItem> = emptyList()
)
