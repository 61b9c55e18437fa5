package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.squareup.moshi.Json

/**
 * Request参数
 * お気に入り登録・削除登録（INSERT）
 */
data class FavoriteGcInsertReq(
    @Json(name = "response_type")
    val responseType: String? = null,
    @Json(name = "if_id")
    val ifId: String,
    @Json(name = "api")
    val api: FavoriteGcInsertReqApi
)
