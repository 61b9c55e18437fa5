/*
 * Payload listing gc_id values to delete, which Moshi serializes under the key favorite_gc_del.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.squareup.moshi.Json

data class FavoriteGcDeleteReqApi(
    @Json(name = "favorite_gc_del")
    val favoriteGc: List<GcInfo>
) {
    data class GcInfo(
        @Json(name = "gc_id")
        val gcId: String
    )
}
