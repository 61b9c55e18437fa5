/*
 * Converts response favorites into PushNotificationFavoriteItem values. The list version maps each
 * element through the single-item converter and keeps their order.
 */
@file:JvmName("PushSelectResApiKt")

package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushNotificationFavoriteItem

fun PushSelectResApi.PushSettingInfo.FavoriteInfo.toPushNotificationFavoriteItem(): PushNotificationFavoriteItem {
    // A null id or name becomes an empty string. Only a flag of exactly 1 gives true, so null or 0
    // give false.
    return PushNotificationFavoriteItem(
        this.gcId ?: "",
        this.gcName ?: "",
        this.hopePushFlg == 1,
    )
}

fun List<PushSelectResApi.PushSettingInfo.FavoriteInfo>.toPushNotificationFavoriteItemList(): List<PushNotificationFavoriteItem> {
    return this.map { it.toPushNotificationFavoriteItem() }
}
