package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** 特長情報 */
data class GcFeatureResponse_feature (

    /** グリーン */
    val green: GcFeatureResponse_feature_green? = null,

    /** フェアウェイ */
    val fairway: GcFeatureResponse_feature_fairway? = null,

    /** ラフ */
    val rough: GcFeatureResponse_feature_rough? = null,

    /** ハザード */
    val hazard: GcFeatureResponse_feature_hazard? = null,

    /** 距離 */
    val distance: GcFeatureResponse_feature_distance? = null
)
