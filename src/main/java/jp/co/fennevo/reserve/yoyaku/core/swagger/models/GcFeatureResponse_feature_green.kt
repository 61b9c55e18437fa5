package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * グリーン情報
**/
data class GcFeatureResponse_feature_green (
    //　グリーン数
    val count: Int? = null,
    //　草の種類
    val grass: String? = null,
    //　スピード
    val speed: String? = null
)
