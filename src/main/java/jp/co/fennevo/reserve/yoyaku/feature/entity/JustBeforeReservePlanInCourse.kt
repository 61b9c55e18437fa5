/*
 * Holds one plan within a course; its properties are read-only, so changed values need copy().
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

/**
 * Every value is a nullable String defaulting to null, except start_count, an Int defaulting to 0,
 * and reservation_calendar, a nullable VacancyCalendar list.
 */
data class JustBeforeReservePlanInCourse(
    val aggregation_id:String? = null,
    val style_id:String? = null,
    val plan_name:String? = null,
    val plan_short_name:String? = null,
    val annotation:String? = null,
    val exclude_tax_price:String? = null,
    val price:String? = null,
    val lunch:String? = null,
    val cart:String? = null,
    val caddie:String? = null,
    val playstyle_number_2some:String? = null,
    val playstyle_number_2somespecial:String? = null,
    val playstyle_special_gdo:String? = null,
    val round_num:String? = null,
    val stay:String? = null,
    val start_count: Int = 0,
    val reservation_calendar:List<VacancyCalendar>? = null,
)
