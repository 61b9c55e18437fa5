/*
 * Request envelope for a push settings update that Moshi writes with snake_case keys; ifId and api
 * are required.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.squareup.moshi.Json

data class PushUpdateReq(
    @Json(name = "response_type")
    val responseType: String? = null,
    @Json(name = "if_id")
    val ifId: String,
    @Json(name = "api")
    val api: PushUpdateReqApi,
)
