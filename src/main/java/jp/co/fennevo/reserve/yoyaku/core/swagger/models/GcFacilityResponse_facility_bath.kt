package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/* remarks："浴場" */
data class GcFacilityResponse_facility_bath(

    // 浴場タイプ

    val type: Int? = null,
    // 温泉フラグ
    val hotSpringFlag: Int? = null,
    // 露天フラグ
    val outdoorFlag: Int? = null,
    // サウナフラグ
    val saunaFlag: Int? = null,
    // パウダールームフラグ
    val powderRoomFlag: Int? = null

)
