/*
 * Wraps a course response and its access response and exposes their values through getters that
 * replace null with a fixed default: "" for text, 0 or 0.0 for numbers, and an empty array for
 * lists. Nothing is cached, so each call reads the held responses again. Some values exist on both
 * responses, such as road and stateName, and the getter name's prefix shows which one it reads.
 * Airplane entries are the only values reshaped, with their text run through replaceBrWithNewline.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.util.replaceBrWithNewline
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcAccessResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcAccessResponse_access_airplane
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcResponse

class Gc(private val gc: GcResponse, private val gcAccess: GcAccessResponse) {

    fun address() = gcAccess.access?.address ?: ""

    /**
     * A null or empty list gives emptyArray(). Otherwise each entry is wrapped in Airplane, so
     * every call builds new Airplane objects.
     */
    fun airplane() = run {
        gcAccess.access?.airplane
            .takeIf { !it.isNullOrEmpty() }
            ?.map { value: GcAccessResponse_access_airplane -> Airplane(value) }
            ?.toTypedArray()
            ?: emptyArray()
    }

    fun bunnerUrl() = gc.bunnerImg ?: ""

    fun catchCopy() = gc.catchCopy ?: ""

    fun clubBus() = gcAccess.access?.clubBus ?: ""

    fun conditionDetail() = gc.conditionDetail ?: ""

    /**
     * A 0 here means either a 0 in the response or no value at all; the flag getters below cannot
     * tell those cases apart.
     */
    fun couponFlag() = gc.couponFlag?.toInt() ?: 0

    fun customerAlcohol() = gc.corona?.customerAlcohol ?: 0

    fun customerBag() = gc.corona?.customerBag ?: 0

    fun customerBunker() = gc.corona?.customerBunker ?: 0

    fun customerMask() = gc.corona?.customerMask?.toInt() ?: 0

    fun customerOnegrip() = gc.corona?.customerOnegrip ?: 0

    fun customerTemp() = gc.corona?.customerTemp ?: 0

    fun dispFlag() = gc.corona?.dispFlag ?: 0

    fun fax() = gcAccess.access?.fax ?: ""

    /**
     * Reads the road list from gcAccess and returns an array, while gcRoad reads the road from
     * gc.access and returns text.
     */
    fun gcAccessRoad() = gcAccess.access?.road ?: emptyArray()

    fun gcAccessStateName() = gcAccess.access?.stateName ?: ""

    fun gcAlc() = gc.corona?.gcAlc?.toInt() ?: 0

    fun gcBath() = gc.corona?.gcBath ?: 0

    fun gcCheckinout() = gc.corona?.gcCheckinout ?: 0

    fun gcDisinfection() = gc.corona?.gcDisinfection ?: 0

    fun gcId() = gc.gcId?.toInt() ?: 0

    fun gcMask() = gc.corona?.gcMask ?: 0

    fun gcMeal() = gc.corona?.gcMeal ?: 0

    fun gcName() = gc.gcName ?: ""

    fun gcRoad() = gc.access?.road ?: ""

    fun gcSplash() = gc.corona?.gcSplash ?: 0

    fun gcStarttime() = gc.corona?.gcStarttime ?: 0

    fun gcStateName() = gc.access?.stateName ?: ""

    fun gcTemp() = gc.corona?.gcTemp ?: 0

    fun gcVentilation() = gc.corona?.gcVentilation ?: 0

    fun latitude() = gcAccess.access?.latitude ?: ""

    fun longitude() = gcAccess.access?.longitude ?: ""

    fun picture() = gc.picture ?: emptyArray()

    fun pointFlag() = gc.pointFlag?.toInt() ?: 0

    /**
     * An absent total becomes 0.0, which looks the same as a real zero total.
     */
    fun reviewTotal() = gc.reviewTotal?.toDouble() ?: 0.0

    fun roadDetail() = gcAccess.access?.roadDetail ?: ""

    fun taxi() = gcAccess.access?.taxi ?: emptyArray()

    fun tel() = gcAccess.access?.tel ?: ""

    fun train() = gcAccess.access?.train ?: emptyArray()

    fun transferUrl() = gc.transferUrl ?: ""

    /**
     * Unlike the other text getters, this falls back to a fixed literal instead of "", so callers
     * always get a non-empty value.
     */
    fun updDate() = gc.corona?.updDate ?: "2020-08-01"

    fun zip() = gcAccess.access?.zip ?: ""


    /**
     * The three text fields default to cleaned copies of the wrapped entry's fields, which is how
     * airplane() builds them from one argument. Passing explicit values skips the cleaning, and
     * data-class equality compares the raw entry as well as the derived fields.
     */
    data class Airplane(
        val airplane: GcAccessResponse_access_airplane,
        val airport: String? = replaceBrWithNewline(airplane.airport),
        val route: String? = replaceBrWithNewline(airplane.route),
        val comment: String? = replaceBrWithNewline(airplane.comment)
    )
}
