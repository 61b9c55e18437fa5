/*
 * Models one plan in the plan-comparison list, combining its search date, string flags and wrapped
 * PlanData. Its Boolean accessors turn PlanData's numeric and string codes into yes/no answers. A
 * top-level helper builds the entry's id from style, course and date.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse
import jp.co.fennevo.reserve.yoyaku.util.toFormattedString

import org.threeten.bp.LocalDate

import ralnorex.PlanData

data class PlanCompare(

    var id: String,
    var searchDate: LocalDate,
    var couponFlag: String,
    var gdoPointFlag: String,

    var address: String = "",

    var planData: PlanData,
    
    var premium2someStr: String = "",
    
    var premium3packStr: String = "",
    
    // 2some追加金額
    var premium2someExtra: Int,
    var premium3bagExtra: Int,

    // 当日リアルタイムのみ
    var flgRealtimeOnly: Boolean = false,

    // 受付確定
    var flgRequestAccept: Boolean = false,

    // サーバーからの取得データにデータ一致しない
    var noServerDataMatch: Boolean = false,

    // 削除
    var deleted: Boolean = false,

    var autoIncrementId: Int? = null
) {
    /**
     * Only the exact string "1" counts as available; any other value gives false.
     */
    fun availablePoint(): Boolean = gdoPointFlag == "1"

    fun availableCoupon(): Boolean = couponFlag == "1"

    fun only2some(): Boolean = planData.only2some == 1

    // 戻り値 <true: 当日リアル予約可能 false : 不可
    fun isRealTime(): Boolean = planData.startCount != 0

    /**
     * Reads only the first vacancy calendar entry, and only when it is a
     * GcSearchResultResponse.VacancyCalendar. Returns false for an empty list, another type, a
     * null calendar or a null flag, and true only when start_from_07 is "1".
     */
    fun isEnableStartFrom07(): Boolean {
        return if (planData.vacancyCalendars.isNotEmpty() && planData.vacancyCalendars[0] is GcSearchResultResponse.VacancyCalendar) {
            val vc = planData.vacancyCalendars[0] as GcSearchResultResponse.VacancyCalendar
            if (vc.calendar != null && vc.calendar!!.start_from_07 != null) {
                vc.calendar!!.start_from_07 == "1"
            } else false
        } else false
    }

    /**
     * Same checks as the 07 variant, applied to start_from_08.
     */
    fun isEnableStartFrom08(): Boolean {
        return if (planData.vacancyCalendars.isNotEmpty() && planData.vacancyCalendars[0] is GcSearchResultResponse.VacancyCalendar) {
            val vc = planData.vacancyCalendars[0] as GcSearchResultResponse.VacancyCalendar
            if (vc.calendar != null && vc.calendar!!.start_from_08 != null) {
                vc.calendar!!.start_from_08 == "1"
            } else false
        } else false
    }

    /**
     * Same checks as the 07 variant, applied to start_from_09.
     */
    fun isEnableStartFrom09(): Boolean {
        return if (planData.vacancyCalendars.isNotEmpty() && planData.vacancyCalendars[0] is GcSearchResultResponse.VacancyCalendar) {
            val vc = planData.vacancyCalendars[0] as GcSearchResultResponse.VacancyCalendar
            if (vc.calendar != null && vc.calendar!!.start_from_09 != null) {
                vc.calendar!!.start_from_09 == "1"
            } else false
        } else false
    }

    // withLunch が 0 のときランチ込み
    fun withLunch(): Boolean = planData.withLunch == 0

    /**
     * Caddie counts as included only when withCaddy is exactly 1.
     */
    fun withCaddie(): Boolean = planData.withCaddy == 1

    fun with2some(): Boolean {
        return planData.with2some == 1
    }

    /**
     * Only a flag of exactly 1 hides the price; any other number shows it.
     */
    fun isPriceHidden(): Boolean {
        return planData.priceHiddenFlag == 1
    }
}

/**
 * スタイルID・コースID・検索日からプラン比較用のIDを生成する
 */
fun generatePlanCompareId(courseId: String, styleId: String, searchDate: LocalDate): String {
    val formattedDate = toFormattedString(searchDate)
    // Style comes first even though courseId is the first parameter; e.g. courseId "C9" and
    // styleId "S1" give "S1_C9_" followed by the formatted date.
    return String.format("%s_%s_%s", styleId, courseId, formattedDate)
}
