/*
 * Push settings update payload that Moshi writes with snake_case keys. Unlike the lookup response,
 * each favorite's gcId here is an Int, not a String.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.squareup.moshi.Json

data class PushUpdateReqApi(
    @Json(name = "optin_flg")
    val optInFlag: Int?,
    @Json(name = "notice_flg")
    val noticeFlag: Int?,
    @Json(name = "timing_flg")
    val timingFlag: Int?,
    @Json(name = "favorite_info")
    val favoriteInfo: List<FavoriteInfo>?,
) {
    data class FavoriteInfo(
        @Json(name = "gc_id")
        val gcId: Int?,
        @Json(name = "hope_push_flg")
        val hopePushFlag: Int?,
    )
}
