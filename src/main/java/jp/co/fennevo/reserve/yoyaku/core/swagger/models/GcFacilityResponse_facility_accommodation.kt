/*
 * Holds accommodation details as nullable values that default to null, so omitted properties read
 * as null rather than zero or empty. Counts and fees come in pairs per room kind, with a free-text
 * etc kind. Check-in and check-out stay unparsed strings, and the flags are plain integers.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * Callers must null-check every field before doing arithmetic on fees or counts.
 */
data class GcFacilityResponse_facility_accommodation (
    val presenceFlag: Int? = null,
    val typeName: String? = null,
    val singleCount: Int? = null,
    val singleFee: Int? = null,
    val doubleCount: Int? = null,
    val doubleFee: Int? = null,
    val twinCount: Int? = null,
    val twinFee: Int? = null,
    val etcName: String? = null,
    val etcCount: Int? = null,
    val etcFee: Int? = null,
    val smokingCount: Int? = null,
    val noSmokingCount: Int? = null,
    val checkInStart: String? = null,
    val checkOutEnd: String? = null,
    val cancelText: String? = null,
    val bathType: Int? = null,
    val bathTax: Int? = null,
    val morningFlag: Int? = null,
    val lunchFlag: Int? = null,
    val dinnerFlag: Int? = null,
    val karaokeFlag: Int? = null,
    val mahjongFlag: Int? = null
    )
