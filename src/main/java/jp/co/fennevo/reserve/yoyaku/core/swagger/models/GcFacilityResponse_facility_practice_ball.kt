package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/* remarks："ボール" */
data class GcFacilityResponse_facility_practice_ball(

    // 個数
    val count: Int? = null,
    // 料金
    val fee: Int? = null,
    // タイプ
    val type: Int? = null

)
