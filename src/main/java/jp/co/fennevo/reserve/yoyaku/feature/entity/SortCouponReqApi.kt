package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.squareup.moshi.Json

/**
 * Data class for sort key
 */
data class SortCouponReqApi(
    /**
     * sort key
     */
    @Json(name = "sort_key") val sort_key: String? = null
)
