/*
 * Payload listing gc_id values to add, which Moshi serializes under the key favorite_gc.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.squareup.moshi.Json

data class FavoriteGcInsertReqApi(
    @Json(name = "favorite_gc")
    val favoriteGc: List<GcInfo>
) {
    data class GcInfo(
        @Json(name = "gc_id")
        val gcId: String
    )
}
