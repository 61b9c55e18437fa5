package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * レスポンス
**/
data class GcRentalResponse (
    //　ゴルフクラブID
    val gcId: Int? = null,
    val rental: GcRentalResponse_rental? = null
)
