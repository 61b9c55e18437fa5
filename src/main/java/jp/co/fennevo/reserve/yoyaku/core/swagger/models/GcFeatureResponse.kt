package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * 施設特長取得応答
 * @param gcId ゴルフ場ID
 * @param feature 特長情報
 */
data class GcFeatureResponse (

    /** ゴルフ場ID */
    val gcId: Int? = null,

    /** 特長情報 */
    val feature: GcFeatureResponse_feature? = null
)
