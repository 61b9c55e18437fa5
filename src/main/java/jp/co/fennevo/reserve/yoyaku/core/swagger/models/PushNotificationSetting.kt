/*
 * Holds push-notification preferences, each mutable and nullable so it can stay unset.
 * toPushUpdateReq turns them into a PushUpdateReqApi request.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import jp.co.fennevo.reserve.yoyaku.common.PushNotificationFrequency
import jp.co.fennevo.reserve.yoyaku.common.PushNotificationTimeZone
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushNotificationFavoriteItem

data class PushNotificationSetting(
    var isReceive: Boolean? = null,
    var timeZone: PushNotificationTimeZone? = null,
    var frequency: PushNotificationFrequency? = null,
    var favoriteList: List<PushNotificationFavoriteItem>? = null,
)
