package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/* remarks："コンペルーム" */
data class GcFacilityResponse_facility_competitionRoom(

    // コンペルームタイプ
    val type: Int? = null,
    // プレイヤー数（最小）
    val playerMin: Int? = null,
    // プレイヤー数（最大）
    val playerMax: Int? = null,
    // 料金
    val fee: Int? = null,
    // 個数
    val count: Int? = null

)
