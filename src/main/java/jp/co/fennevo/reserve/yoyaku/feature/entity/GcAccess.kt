/*
 * Wraps a GcAccessResponse and exposes each field of its nested access block as a non-null value.
 * Text fields fall back to an empty string and list fields to an empty array, whether the access
 * block itself is null or only the single field is, so callers never need null checks.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcAccessResponse

/**
 * ゴルフ場アクセス情報
 *
 */
class GcAccess(private val gcAccess: GcAccessResponse) {
    fun zip(): String =
        gcAccess.access?.zip ?: ""

    fun address(): String =
        gcAccess.access?.address ?: ""

    fun tel(): String =
        gcAccess.access?.tel ?: ""
    fun fax(): String =
        gcAccess.access?.fax ?: ""

    fun latitude(): String =
        gcAccess.access?.latitude ?: ""

    fun longitude(): String =
        gcAccess.access?.longitude ?: ""

    fun gcAccessStateName(): String =
        gcAccess.access?.stateName ?: ""

    fun gcAccessRoad(): Array<String> =
        gcAccess.access?.road ?: emptyArray()

    fun roadDetail(): String =
        gcAccess.access?.roadDetail ?: ""

    /**
     * Builds one Gc.Airplane per raw entry, in the same order. A null airplane list or a null
     * access block yields an empty array.
     */
    fun airplane(): Array<Gc.Airplane> =
        gcAccess.access?.airplane?.let { gcAirplane ->
            gcAirplane.map { Gc.Airplane(it) }.toTypedArray()
        } ?: arrayOf()

    fun train(): Array<String> =
        gcAccess.access?.train ?: emptyArray()

    fun taxi(): Array<String> =
        gcAccess.access?.taxi ?: emptyArray()

    fun clubBus(): String =
        gcAccess.access?.clubBus ?: ""
}
