package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.squareup.moshi.Json

data class PushUpdateReqApi(
    @field:Json(name = "optin_flg")
    val optInFlag: Int?,
    @field:Json(name = "notice_flg")
    val noticeFlag: Int?,
    @field:Json(name = "timing_flg")
    val timingFlag: Int?,
    @field:Json(name = "favorite_info")
    val favoriteInfo: List<FavoriteInfo>?,
) {
    /**
     * gcId is an Int here but a String in PushSelectResApi, so ids read from a response must be
     * converted before being sent back.
     */
    data class FavoriteInfo(
        @field:Json(name = "gc_id")
        val gcId: Int?,
        @field:Json(name = "hope_push_flg")
        val hopePushFlag: Int?,
    )
}
