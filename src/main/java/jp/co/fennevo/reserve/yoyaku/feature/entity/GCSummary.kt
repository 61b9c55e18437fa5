/*
 * Flattens the nested, nullable summary of a GcSummaryResponse into non-null read-only fields, all
 * computed once in the constructor. Each field is read with safe calls through summary and one of
 * its sub-objects (hole, roundStyle, night, cart, restRoom). A null at any level only replaces
 * that one field with its fallback, so the object can always be built.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcSummaryResponse

class GCSummary(gcSummaryResponse: GcSummaryResponse) {
    /**
     * Every Int field falls back to -1 rather than 0, so callers can tell an absent value from a
     * real zero count or a zero type.
     */
    val holeCount: Int
    val holeParCount: Int
    val courseTypeName: String
    val courseRate: Array<String>
    val roundStyleName: String
    val roundStyleDetail: String
    val nightType: Int
    val nightDetail: Array<String>
    val cartList: Array<String>
    val cartHandlingType: Int
    val cartInCourseType: Int
    val cartScoreFlag: Int
    val cartGpsFlag: Int
    val restRoomCount: Int
    val restRoomDetail: Array<String>
    val restRoomRemarks: String
    val designerName: String
    // Missing values become -1, "" or an empty array
    init {
        holeCount = gcSummaryResponse.summary?.hole?.count?.toInt() ?: -1
        holeParCount = gcSummaryResponse.summary?.hole?.parCount?.toInt() ?: -1
        courseTypeName = gcSummaryResponse.summary?.courseTypeName ?: ""
        // takeIf maps an empty array to emptyArray(), so a missing array and an empty one end up
        // looking the same. Callers check isEmpty() rather than null, and the same applies to
        // nightDetail, cartList and restRoomDetail.
        courseRate = gcSummaryResponse.summary?.courseRate?.takeIf { it.isNotEmpty() }?: emptyArray()
        roundStyleName = gcSummaryResponse.summary?.roundStyle?.name ?: ""
        roundStyleDetail = gcSummaryResponse.summary?.roundStyle?.detail ?: ""
        nightType = gcSummaryResponse.summary?.night?.type?.toInt() ?: -1
        nightDetail = gcSummaryResponse.summary?.night?.detail?.takeIf { it.isNotEmpty() }?: emptyArray()
        cartList = gcSummaryResponse.summary?.cart?.list?.takeIf { it.isNotEmpty() }?: emptyArray()
        cartHandlingType = gcSummaryResponse.summary?.cart?.handlingType?.toInt() ?: -1
        cartInCourseType = gcSummaryResponse.summary?.cart?.inCourseType?.toInt() ?: -1
        cartScoreFlag = gcSummaryResponse.summary?.cart?.scoreFlag?.toInt() ?: -1
        cartGpsFlag = gcSummaryResponse.summary?.cart?.gpsFlag?.toInt() ?: -1
        restRoomCount = gcSummaryResponse.summary?.restRoom?.count?.toInt() ?: -1
        restRoomDetail = gcSummaryResponse.summary?.restRoom?.detail?.takeIf { it.isNotEmpty() }?: emptyArray()
        restRoomRemarks = gcSummaryResponse.summary?.restRoom?.remarks ?: ""
        designerName = gcSummaryResponse.summary?.designerName ?: ""
    }
}
