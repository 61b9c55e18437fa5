/*
 * Converts list items into request favorite entries: a non-numeric courseId becomes null, and
 * isReceive maps to 1 or 0.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import jp.co.fennevo.reserve.yoyaku.feature.entity.PushUpdateReqApi

fun PushNotificationFavoriteItem.toFavoriteInfo(): PushUpdateReqApi.FavoriteInfo {
    return PushUpdateReqApi.FavoriteInfo(
        courseId.toIntOrNull(),
        if (isReceive) 1 else 0
    )
}

fun List<PushNotificationFavoriteItem>.toFavoriteInfoList(): List<PushUpdateReqApi.FavoriteInfo> {
    return map { it.toFavoriteInfo() }
}
