package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** 距離 */
data class GcFeatureResponse_feature_distance (

    /** レギュラーティの距離 */
    val regular: Int? = null
)
