/*
 * Maps a PushNotificationSetting to a PushUpdateReqApi request, and unset values stay null
 * throughout.
 */
@file:JvmName("PushNotificationSettingKt")

package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import jp.co.fennevo.reserve.yoyaku.feature.entity.PushUpdateReqApi
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.toFavoriteInfoList

fun PushNotificationSetting.toPushUpdateReq(): PushUpdateReqApi {
    val isReceive = when (this.isReceive) {
        true -> 1
        false -> 0
        else -> null
    }
    // Arguments are positional, so their order must match the PushUpdateReqApi constructor.
    // Frequency and time zone are sent as enum ordinals, so reordering their enum constants
    // changes the values sent.
    return PushUpdateReqApi(
        isReceive,
        this.frequency?.ordinal,
        this.timeZone?.ordinal,
        this.favoriteList?.toFavoriteInfoList()
    )
}
