/*
 * Holds one golf plan entry decoded from a JSON response with Gson. Each property is bound to its
 * snake_case key by @SerializedName, so a Kotlin property can be renamed without changing the JSON
 * mapping, but editing a key string changes which JSON field fills it. The entry carries course
 * details, prices, play-style settings and a list of vacancy calendars whose element type is
 * nested in GcSearchResultResponse. It has no methods of its own; its equality, copy and toString
 * come from the data class.
 */
package ralnorex

import com.google.gson.annotations.SerializedName

import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse

/**
 * Many yes/no and category values, such as caddie, cart, lunch, stay and the play-style settings,
 * stay as raw Int codes, and nothing here converts them. In the generated equals and hashCode,
 * region is an Array and is compared by reference, while vacancyCalendars is a List and is
 * compared element by element. Only the last three properties are nullable with null defaults, so
 * Kotlin code that builds a PlanData may leave them out.
 */
data class PlanData(
        @SerializedName("aggregation_id")
        val aggregationId: String, //共通id

        @SerializedName("course_id")
        val courseId: Int, //個別id

        @SerializedName("style_id")
        val styleId: Int,  //プランid

        @SerializedName("plan_name")
        val planTitle: String, //プラン名

        @SerializedName("plan_short_name")
        val planShortTitle: String, //プラン名(短)

        @SerializedName("annotation")
        val annotation: String, //プラン注釈

        @SerializedName("course_name")
        val courseName: String, //ゴルフ場名

        @SerializedName("course_name_kana")
        val courseNameKana: String, //ゴルフ場名かな

        @SerializedName("course_copy")
        val courseCopy: String, //ゴルフ場キャッチコピー

        @SerializedName("region")
        val region: Array<String>, //エリア

        @SerializedName("course_prefecture")
        val coursePrefecture: String, //都道府県

        @SerializedName("course_highway")
        val courseHighway: String, //高速道路

        @SerializedName("course_ic_nearby")
        val courseIC: String,

        @SerializedName("course_ic_nearby_distance")
        val courseICDistance: Int,

        @SerializedName("access_info")
        val accessInfo: String,

        @SerializedName("course_course_type")
        val courseType: Int, //コース情報

        @SerializedName("course_rate_total")
        val courseRateTotal: Float,

        @SerializedName("course_practice_field_status")
        val fieldStatus: Int,

        @SerializedName("course_reservation_days")
        val courseReservationDays: Int,

        @SerializedName("price_hidden_flag")
        val priceHiddenFlag: Int,

        @SerializedName("caddie")
        val withCaddy: Int, //キャデイ有無

        @SerializedName("cart")
        val cartType: Int, //カート種別

        @SerializedName("lunch")
        val withLunch: Int, //昼食有無

        @SerializedName("stay")
        val withStay: Int, //宿泊有無

        @SerializedName("playstyle_number_1")
        val playStyle1: Int, //1名

        @SerializedName("playstyle_number_2some")
        val with2some: Int,

        @SerializedName("playstyle_number_2somespecial")
        val only2some: Int,

        @SerializedName("playstyle_special_gdo")
        val isGDOLimited: Int,

        @SerializedName("playstyle_special_date_only")
        val isSpecialDateOnly: Int,

        @SerializedName("playstyle_special_opencompe")
        val isOpenCompe: Int,

        @SerializedName("course_recommended")//オススメコース判別
        val courseRecommended: Int,

        @SerializedName("prefecture")
        val prefecture: String, //都道府県名

        @SerializedName("price")
        val price: Int, //価格

        @SerializedName("exclude_tax_price")
        val excludeTaxPrice: Int, //税抜価格

        @SerializedName("price_type")
        val priceType: Int, //料金種別

        @SerializedName("reservation_limit")
         val reservationLimit: Int,

        @SerializedName("state")
         val state: String, //状態

        @SerializedName("reservation_calendar")
         val vacancyCalendars: List<GcSearchResultResponse.VacancyCalendar>, //空きカレンダ
        @SerializedName("start_count")
        val startCount: Int, //スタート件数
        @SerializedName("round_num")
        val roundType: String, //ラウンド回数
        @SerializedName("prepaid_only_flag")
        val prepaidOnlyFlag: Int? = null,
        //回数券判別ID
        @SerializedName("ticket_id")
        val ticketId: String? = null,
        @SerializedName("day_orj_rsv_number")
        val dayOrjRsvNumber: Int? = null
)
