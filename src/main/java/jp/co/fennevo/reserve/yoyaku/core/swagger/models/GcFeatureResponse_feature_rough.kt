package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * ラフ情報
**/
data class GcFeatureResponse_feature_rough (
    //　草の種類
    val grass: String? = null
)
