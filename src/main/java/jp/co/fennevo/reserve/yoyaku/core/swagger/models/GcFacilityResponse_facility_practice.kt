package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/* remarks："練習場" */
data class GcFacilityResponse_facility_practice(

    // 練習場タイプ
    val type: Int? = null,
    // スペース数
    val spaceNo: Int? = null,
    // 距離
    val distance: String? = null,
    // ボール
    val ball: GcFacilityResponse_facility_practice_ball? = null,
    // 芝フラグ
    val onGrassFlag: Int? = null,
    // ドライバーフラグ
    val driverFlag: Int? = null,
    // アプローチフラグ
    val apploachFlag: Int? = null,
    // バンカーフラグ
    val bunkerFlag: Int? = null

)
