package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * クラブ使用情報
**/
data class GcRentalResponse_rental_club (
    //　API用フラグ
    val flag: Int? = null,
    //　使用料金
    val fee: Int? = null,
    //　ドライバークラスの名称
    val driver: String? = null,
    //　アイアンクラスの名称
    val iron: String? = null,
    //　パタークラスの名称
    val putter: String? = null
)
