/*
 * Models the favorites SELECT response, with an optional status code and error message and a
 * required list of golf courses, each holding an ID, a name, image URLs, an overall review score,
 * and access details given as a state name and a road.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

/**
 * お気に入り表示(SELECT)Response
 */
data class FavoriteGcSelectResApi(
    // 処理結果
    val statusCode: Int? = null,
    // 異常時のエラーメッセージ
    val errMsg: String? = null,
    val favoriteGc: List<FavoriteGc>
) {

    data class FavoriteGc(
        // ゴルフ場ID
        val gcId: String,
        // ゴルフ場名
        val gcName: String,
        // ゴルフ場の画像URL配列
        val picture: List<String>,
        // 口コミの総合評価点
        val reviewTotal: Float,
        val access: Access
    ) {

        data class Access(
            val stateName: String,
            val road: String
        )
    }
}
