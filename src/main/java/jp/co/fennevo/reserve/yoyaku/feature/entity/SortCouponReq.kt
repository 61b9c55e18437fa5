package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.squareup.moshi.Json

/**
 * Data class for CouponRequest
 */
data class SortCouponReq (
    /**
     * response type
     */
    @Json(name = "response_type")
    val responseType: String,
    /**
     * sort_key from [SortCouponReqApi]
     */
    @Json(name = "api")
    val api: SortCouponReqApi
)
