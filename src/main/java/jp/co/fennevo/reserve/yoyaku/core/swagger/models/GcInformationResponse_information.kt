package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * インフォメーション
**/
data class GcInformationResponse_information (
    //　お知らせ
    val announcement: String? = null,
    //　注意事項
    val notice: String? = null
)
