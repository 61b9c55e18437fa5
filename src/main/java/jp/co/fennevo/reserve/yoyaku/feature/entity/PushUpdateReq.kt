package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.squareup.moshi.Json

/**
 * ifId and api have no default and must always be supplied; responseType may be left null.
 */
data class PushUpdateReq(
    @field:Json(name = "response_type")
    val responseType: String? = null,
    @field:Json(name = "if_id")
    val ifId: String,
    @field:Json(name = "api")
    val api: PushUpdateReqApi,
)
