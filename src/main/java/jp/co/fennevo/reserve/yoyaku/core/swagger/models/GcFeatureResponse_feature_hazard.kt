package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * ハザード情報
**/
data class GcFeatureResponse_feature_hazard (
    //　バンカー数
    val bunkerCount: Int? = null,
    //　池ホール
    val pondHoleCount: Int? = null
)
