package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * フェアウェイ情報
**/
data class GcFeatureResponse_feature_fairway (
    //　草の種類
    val grass: String? = null,
    //　芝刈り
    val cut: Array<String>? = null
)
