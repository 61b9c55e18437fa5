/*
 * Holds a push settings lookup response: a status code and optional settings whose favorites each
 * carry a push-wish flag. Every field defaults to null.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class PushSelectResApi(
    val statusCode: Int? = null,
    val result: PushSettingInfo? = null,
) {
    data class PushSettingInfo(
        val optinFlg: Int? = null,
        val noticeFlg: Int? = null,
        val timingFlg: Int? = null,
        val favoriteInfo: List<FavoriteInfo>? = null,
    ) {
        data class FavoriteInfo(
            val gcId: String? = null,
            val gcName: String? = null,
            val hopePushFlg: Int? = null,
        )
    }
}
