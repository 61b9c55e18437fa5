/*
 * Models one course from a map search response as deserialized by Gson, with each @SerializedName
 * tying a snake_case JSON key to a property. The course holds location, price range, rating and
 * nearest interchange data, plus a cheapest holiday plan and a cheapest weekday plan, either of
 * which may be absent. Each Plan nests a PlanAttr of tag and ticket id lists and a Date describing
 * the day's availability, so the nested JSON objects map one to one onto these nested classes.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.google.gson.annotations.SerializedName

/**
 * Data class equality, hashCode and copy cover every constructor property, including the two
 * mutable plan fields; because Plan is not a data class, two courses compare equal only when they
 * share the same Plan instances or both lack them.
 */
data class SearchMapCourseInfo(
    @SerializedName("course_partner_class")
    val coursePartnerClass: Int,
    @SerializedName("lowprice_holiday_plan")
    var lowPriceHolidayPlan: Plan? = null,
    @SerializedName("lowprice_weekday_plan")
    var lowPriceWeekdayPlan: Plan? = null,
    @SerializedName("course_name")
    val courseName: String,
    @SerializedName("force_sort")
    val forceSort: Int,
    @SerializedName("course_wgs_longitude")
    val courseWgsLongitude: Double,
    @SerializedName("course_price_range_min")
    val coursePriceRangeMin: Int,
    @SerializedName("course_rate_total")
    val courseRateTotal: Double,
    @SerializedName("course_ic_nearby")
    val courseIcNearby: String,
    @SerializedName("course_wgs_latitude")
    val courseWgsLatitude: Double,
    @SerializedName("course_id")
    val courseId: Int,
    @SerializedName("course_highway")
    val courseHighway: String,
    @SerializedName("course_ic_nearby_distance")
    val courseIcNearbyDistance: Double
) {
    /**
     * As an inner class, each Plan holds a reference to an enclosing SearchMapCourseInfo. The JSON
     * key style_flag fills caddieFlag. Only annotation, planInfo and planShortName are nullable.
     * The date property uses the nested Date class below, not java.util.Date, because the nested
     * name takes precedence inside this class.
     */
    inner class Plan (
        @SerializedName("plan_id")
        val planId: Int,
        @SerializedName("price_3pack")
        val price3pack: Int,
        @SerializedName("recommend_flag")
        val recommendFlag: Int,
        @SerializedName("price")
        val price: Int,
        @SerializedName("lunch_flag")
        val lunchFlag: Int,
        @SerializedName("onep_rsv_flag")
        val onepRsvFlag: Int,
        @SerializedName("annotation")
        val annotation: String?,
        @SerializedName("twosome_flag")
        val twoSomeFlag: Int,
        @SerializedName("style_flag")
        val caddieFlag: Int,
        @SerializedName("plan_info")
        val planInfo: String?,
        @SerializedName("limitation_flag")
        val limitationFlag: Int,
        @SerializedName("plan_attr")
        val planAttr: PlanAttr,
        @SerializedName("cart_flag")
        val cartFlag: Int,
        @SerializedName("plan_short_name")
        val planShortName: String?,
        @SerializedName("date")
        val date: Date,
        @SerializedName("rsv_flag")
        val rsvFlag: Int,
        @SerializedName("exclude_tax_price")
        val excludeTaxPrice: Int,
        @SerializedName("plan_name")
        val planName: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("price_2some")
        val price2some: Int
    )
    /**
     * All five id lists and the three Boolean flags are nullable, so a missing key is typed as
     * null rather than an empty list or false; roundNum alone is a non-null Int.
     */
    inner class PlanAttr(
        @SerializedName("tag_style_id")
        val tagStyleId: List<Int>?,
        @SerializedName("has_realtime")
        val hasRealTime: Boolean?,
        @SerializedName("tag_compe_id")
        val tagCompeId: List<Int>?,
        @SerializedName("tag_special_id")
        val tagSpecialId: List<Int>?,
        @SerializedName("is_secret")
        val isSecret: Boolean?,
        @SerializedName("tag_exclusion_id")
        val tagExclusionId: List<Int>?,
        @SerializedName("ticket_id")
        val ticketId: List<Int>?,
        @SerializedName("round_num")
        val roundNum: Int,
        @SerializedName("is_secret_ticket")
        val isSecretTicket: Boolean?
    )
    /**
     * Fields keep the server's raw forms with no parsing here: date, teeType, twosomeAccept,
     * consecutive and rsvPeriodDatetime stay strings, and holiday is an Int rather than a Boolean.
     * Only rsvBeginAt and rsvEndAt may be null.
     */
    inner class Date(
        @SerializedName("count")
        val count: Int,
        @SerializedName("start_from_08")
        val startFrom08: Boolean,
        @SerializedName("start_from_07")
        val startFrom07: Boolean,
        @SerializedName("start_from_09")
        val startFrom09: Boolean,
        @SerializedName("tee_type")
        val teeType: String,
        @SerializedName("rsv_period_datetime")
        val rsvPeriodDatetime: String,
        @SerializedName("request")
        val request: Boolean,
        @SerializedName("twosome_accept")
        val twosomeAccept: String,
        @SerializedName("date")
        val date: String,
        @SerializedName("consecutive")
        val consecutive: String,
        @SerializedName("holiday")
        val holiday: Int,
        @SerializedName("rsv_begin_at")
        val rsvBeginAt: String?,
        @SerializedName("rsv_end_at")
        val rsvEndAt: String?
    )
}
