/*
 * Models a JSON response read through Gson's @SerializedName bindings. It holds a status code and
 * a nullable list of result pages, and any page in that list may itself be null. Each page carries
 * numFound and start counters and a docs list of PlanCompareInfo records. Each record's
 * reservation calendar reuses GcSearchResultResponse.VacancyCalendar.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import com.google.gson.annotations.SerializedName
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse

/**
 * Both parameters have defaults, so building one with no arguments gives status 500 and a null
 * response. Callers must handle a null list as well as null entries inside it.
 */
data class GetPlanCompareInfoResponse(
    @SerializedName("status")
    val status: Int = 500,
    @SerializedName("response") val response: MutableList<Response?>? = null

) {
    /**
     * Because this class is declared inner, creating one from Kotlin code needs an enclosing
     * GetPlanCompareInfoResponse instance.
     */
    inner class Response(

        @SerializedName("numFound") val numFound: Int,
        @SerializedName("start") val start: Int,
        @SerializedName("docs") val docs: MutableList<PlanCompareInfo>

    )

    /**
     * Several property names differ from their JSON keys: plan_name binds to planTitle,
     * course_ic_nearby to courseIC, round_num to roundType and rtonly to flagRealTimeOnly. Search
     * by key rather than by property name. Flags such as caddie, cart, lunch and price_hidden_flag
     * are Int, not Boolean. price_2some and price_3pack are String, while their _rate counterparts
     * are Int.
     */
    inner class PlanCompareInfo(
        @SerializedName("aggregation_id") val aggregationId: String?,
        @SerializedName("course_id") val courseId: Int,
        @SerializedName("style_id") val styleId: Int,
        @SerializedName("plan_name") val planTitle: String?,
        @SerializedName("plan_short_name") val planShortTitle: String,
        @SerializedName("annotation") val annotation: String,
        @SerializedName("course_name") val courseName: String,
        @SerializedName("address") val address: String,
        @SerializedName("course_name_kana") val courseNameKana: String?,
        @SerializedName("course_copy") val courseCopy: String?,
        @SerializedName("course_prefecture") val coursePrefecture: String,
        @SerializedName("course_highway") val courseHighway: String,
        @SerializedName("course_ic_nearby") val courseIC: String,
        @SerializedName("course_ic_nearby_distance") val courseICDistance: String,
        @SerializedName("access_info") val accessInfo: String,
        @SerializedName("course_course_type") val courseType: Int?,
        @SerializedName("course_rate_total") val courseRateTotal: Float,
        @SerializedName("course_practice_field_status") val fieldStatus: Int?,
        @SerializedName("course_reservation_days") val courseReservationDays: Int?,
        @SerializedName("price_hidden_flag") val priceHiddenFlag: Int,
        @SerializedName("caddie") val caddie: Int,
        @SerializedName("cart") val cart: Int,
        @SerializedName("lunch") val lunch: Int,
        @SerializedName("stay") val stay: Int?,
        @SerializedName("playstyle_number_1") val playStyle1: Int?,
        @SerializedName("playstyle_number_2some") val with2some: Int,
        @SerializedName("playstyle_number_2somespecial") val only2some: Int,
        @SerializedName("playstyle_special_date_only") val isSpecialDateOnly: Int,
        @SerializedName("playstyle_special_opencompe") val isSpecialOpenCompe: Int?,
        @SerializedName("playstyle_special_gdo") val isGDOLimited: Int?,
        @SerializedName("course_recommended") val courseRecommended: Int?,
        @SerializedName("prefecture") val prefecture: String?,
        @SerializedName("price") val price: Int,
        @SerializedName("exclude_tax_price") val excludeTaxPrice: Int,
        @SerializedName("price_type") val priceType: Int,
        @SerializedName("reservation_limit") val reservationLimit: Int?,
        @SerializedName("state") val state: String?,
        @SerializedName("start_count") val startCount: Int,
        @SerializedName("round_num") val roundType: String,
        @SerializedName("price_2some") val price2some: String,
        @SerializedName("price_3pack") val price3pack: String,
        @SerializedName("price_2some_rate") val price2someRate: Int,
        @SerializedName("price_3pack_rate") val price3packRate: Int,
        @SerializedName("rtonly") val flagRealTimeOnly: Int,
        @SerializedName("rq_rsv_flag") val flagRequestAccept: Int,
        @SerializedName("reservation_calendar") val reservationCalendar: MutableList<GcSearchResultResponse.VacancyCalendar>,
    )

}
