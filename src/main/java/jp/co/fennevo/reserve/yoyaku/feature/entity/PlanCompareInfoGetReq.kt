package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.squareup.moshi.Json

/**
 * 予約プラン比較ページ：プラン情報取得リクエスト
 *
 */
data class PlanCompareInfoGetReq(
    @Json(name="compare_info")
    val compareInfo: List<CompareInfo>
)
