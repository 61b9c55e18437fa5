/*
 * Holds one course's map-marker data, the plan chosen for display, and driving info that can be
 * filled in after construction, and turns them into strings, colour spans, View visibility
 * constants and drawables for the map screen. Methods that describe the shown plan read
 * lowPricePlan, while the weekday and holiday methods read the two lowest plans inside markerInfo.
 * The var fields take part in the data class's equals and hashCode, so reassigning them changes
 * equality.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchMapCourseInfo
import jp.co.fennevo.reserve.yoyaku.util.toFullWidthKana

/**
 * 地図画面のコース情報
 */
data class SearchMapItem(
    /** コース情報 */
    val markerInfo: SearchMapCourseInfo,

    /** 表示に使用する料金プラン */
    var lowPricePlan: SearchMapCourseInfo.Plan,

    /** ゴルフ場情報 */
    var courseInfo: Gc? = null,

    /** 中心位置までの所要時間 */
    var driveTimeToCenterPoint: String? = null,

    /** 中心位置までの距離 */
    var distanceToCenterPoint: String? = null,

    /** 所要時間の範囲外かどうか */
    var isOutsideDrivingTime: Boolean = false,
) {

    /**
     * Each start-time check passes the plan date's flag straight through.
     */
    fun isStartFrom07() = lowPricePlan.date.startFrom07

    fun isStartFrom08() = lowPricePlan.date.startFrom08

    fun isStartFrom09() = lowPricePlan.date.startFrom09

    /**
     * Both this method and the next depend only on date.count: zero means no time frames and GONE.
     */
    fun hasTimeFrames() = lowPricePlan.date.count != 0

    fun getTimeFrameVisibility() =
        if (lowPricePlan.date.count == 0) View.GONE else View.VISIBLE

    /**
     * The annotation is trimmed first, so a null or whitespace-only annotation hides the row.
     */
    fun getAnnotationVisibility() =
        if (lowPricePlan.annotation?.trim().isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * Produces the same string as getExcludeTaxPriceText.
     */
    fun formatExcludeTaxPrice(context: Context): String {
        return String.format(
            context.getString(R.string.plan_compare_price_),
            lowPricePlan.excludeTaxPrice
        )
    }

    fun getCourseAccessText(): String {
        // The distance is truncated by toInt, so both 999 and 999.7 pick the short form, which
        // joins highway and IC with no separator. Otherwise a distance of 12.8 is shown as "12km".
        return if (markerInfo.courseIcNearbyDistance.toInt() == 999) {
            String.format("%s%s", markerInfo.courseHighway, markerInfo.courseIcNearby)
        } else {
            String.format(
                "%s/%sより%dkm",
                markerInfo.courseHighway,
                markerInfo.courseIcNearby,
                markerInfo.courseIcNearbyDistance.toInt()
            )
        }
    }

    fun getAnnotationText(): String {
        val text = lowPricePlan.annotation ?: ""
        // A null annotation is treated as empty, and full-width vertical bars become spaces before
        // the kana conversion.
        return text.replace('｜', ' ').toFullWidthKana()
    }

    fun getLowestPriceText(context: Context): String {
        // A missing plan counts as Int.MAX_VALUE, so the other price wins. For example, weekday
        // 5000 and no holiday plan gives 5000; when both are missing, MAX_VALUE itself is
        // formatted.
        val minPriceWeekday = markerInfo.lowPriceWeekdayPlan?.excludeTaxPrice ?: Int.MAX_VALUE
        val minPriceHoliday = markerInfo.lowPriceHolidayPlan?.excludeTaxPrice ?: Int.MAX_VALUE
        val minPriceExcTax = if (minPriceWeekday > minPriceHoliday) minPriceHoliday else minPriceWeekday
        return String.format(
            context.getString(R.string.plan_compare_price_),
            minPriceExcTax
        )
    }

    fun getCourseName(): String {
        return markerInfo.courseName
    }

    fun getCourseRating(): Float {
        return markerInfo.courseRateTotal.toFloat()
    }

    fun getCourseRatingText(): String {
        // Rounds to one decimal place, for example 3.46 becomes "3.5".
        return String.format("%.1f", markerInfo.courseRateTotal.toFloat())
    }

    fun getDrivingInfoText(context: Context): Spannable {
        val builder = SpannableStringBuilder()
        val driveTime = driveTimeToCenterPoint
        val distance = distanceToCenterPoint
        // Until both driving values are non-empty, a loading message is shown, entirely in gray.
        if (driveTime.isNullOrEmpty() || distance.isNullOrEmpty()) {
            val text = context.getString(R.string.search_map_loading_driving_info)
            builder.append(text)
            val colorSpan = ForegroundColorSpan(context.getColor(R.color.gdoGray5))
            builder.setSpan(colorSpan, 0, builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            return builder
        }
        builder.append(
            context
                .resources
                .getString(R.string.search_map_driving_info, driveTime, distance)
        )
        val colorBlackSpan = ForegroundColorSpan(context.getColor(R.color.gdoBlack))
        val colorGraySpan = ForegroundColorSpan(context.getColor(R.color.gdoGray5))
        // The whole text is black first; for courses outside the driving time, a gray span is then
        // laid over part of it.
        builder.setSpan(colorBlackSpan, 0, builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        if (isOutsideDrivingTime) {
            // 「車で」の直後から最初の空白までをグレー表示
            builder.setSpan(
                colorGraySpan,
                builder.indexOf("車で") + 2,
                builder.indexOf(" "),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return builder
    }

    fun getLowPriceWeekdayVisibility(): Int {
        // Visible only when the plan exists and its id is non-null; the holiday version follows
        // the same rule.
        return if (markerInfo.lowPriceWeekdayPlan?.id != null) View.VISIBLE else View.GONE
    }

    fun getLowPriceHolidayVisibility(): Int {
        return if (markerInfo.lowPriceHolidayPlan?.id != null) View.VISIBLE else View.GONE
    }

    fun getWeekdayPriceText(context: Context): String {
        // A missing plan is formatted as price 0, and the wave separator is always appended.
        return (context.resources.getString(
            R.string.plan_price_,
            markerInfo.lowPriceWeekdayPlan?.excludeTaxPrice ?: 0
        )
                + context.resources.getString(R.string.wave_separator))
    }

    fun getHolidayPriceText(context: Context): String {
        return (context.resources.getString(
            R.string.plan_price_,
            markerInfo.lowPriceHolidayPlan?.excludeTaxPrice ?: 0
        )
                + context.resources.getString(R.string.wave_separator))
    }

    /** プラン名 */
    fun getPlanName(): String {
        // A non-empty short name is preferred; the chosen name is then HTML-decoded to plain text,
        // so tags and entities do not reach the UI.
        val planName: String =
            if (!lowPricePlan.planShortName.isNullOrEmpty()) lowPricePlan.planShortName!! else lowPricePlan.planName
        return HtmlCompat.fromHtml(planName, HtmlCompat.FROM_HTML_MODE_LEGACY)
            .toString()
    }

    fun getExcludeTaxPriceText(context: Context)
    : String = String.format(
        context.getString(R.string.plan_compare_price_),
        lowPricePlan.excludeTaxPrice
    )

    /** プラン料金（内税） */
    fun getTaxIncludePriceText(context: Context): String = String.format(
        context.getString(R.string.plan_compare_tax_include_price),
        lowPricePlan.price
    )

    fun getPlanIdText(): String = lowPricePlan.planId.toString()

    fun getTimeFrameText(context: Context): String {
        val timeFrameCount = lowPricePlan.date.count
        // A count of zero returns a fixed literal instead of a string resource.
        if (timeFrameCount == 0) return "リクエスト"
        return String.format(
            context.getString(R.string.plan_time_frame_count),
            timeFrameCount
        )
    }

    /**
     * 平日料金
     */
    fun getWeekdayTaxIncludePriceText(context: Context): String {
        // Same shape as getWeekdayPriceText, but uses the tax-included price, with 0 when the plan
        // is missing.
        return (context.resources.getString(
            R.string.plan_tax_include_price,
            markerInfo.lowPriceWeekdayPlan?.price ?: 0
        )
                + context.resources.getString(R.string.wave_separator))
    }

    /**
     * 土休日料金
     */
    fun getHolidayTaxIncludePriceText(context: Context): String {
        return (context.resources.getString(
            R.string.plan_tax_include_price,
            markerInfo.lowPriceHolidayPlan?.price ?: 0
        )
                + context.resources.getString(R.string.wave_separator))
    }

    /** 最低料金プランを返す */
    fun getLowestPricePlan(): SearchMapCourseInfo.Plan? {
        val planWeekday = markerInfo.lowPriceWeekdayPlan
        val planHoliday = markerInfo.lowPriceHolidayPlan
        // If only one plan exists it is returned, and if neither exists the result is null.
        if (planWeekday != null && planHoliday == null)
            return planWeekday

        if (planHoliday != null && planWeekday == null)
            return planHoliday


        return when {
            planWeekday != null && planHoliday != null -> {
                // On a tie the weekday plan wins. For example, weekday 6000 and holiday 6000
                // returns weekday, while holiday 5500 returns holiday.
                if (planHoliday.excludeTaxPrice >= planWeekday.excludeTaxPrice) planWeekday
                else planHoliday
            }
            else -> null
        }
    }

    fun getTwoSomeIcon(context: Context): Drawable? =
        ResourcesCompat.getDrawable(context.resources, if (lowPricePlan.twoSomeFlag == 1) R.drawable.icon_2some_on else R.drawable.icon_2some_off, null)

    fun getCartIcon(context: Context): Drawable? {
        return ResourcesCompat.getDrawable(
            context.resources,
            when (lowPricePlan.cartFlag) {
                2 -> R.drawable.icon_electric
                3 -> R.drawable.icon_handy
                else -> R.drawable.icon_cart
            },
            null
        )
    }

    fun getRoundIcon(context: Context): Drawable? {
        return ResourcesCompat.getDrawable(
            context.resources,
            when (lowPricePlan.planAttr.roundNum) {
                1 -> R.drawable.icon_round1
                2 -> R.drawable.icon_round15
                3 -> R.drawable.icon_round2
                else -> R.drawable.icon_half
            },
            null
        )
    }

    fun getCaddieIcon(context: Context): Drawable? = ResourcesCompat.getDrawable(
        context.resources,
        when (lowPricePlan.caddieFlag) {
            // Only caddieFlag equal to 1 selects the "on" icon.
            1 -> R.drawable.icon_caddy_on
            else -> R.drawable.icon_caddy_off
        },
        null
    )

    fun getLunchIcon(context: Context): Drawable? = ResourcesCompat.getDrawable(
        context.resources,
        when (lowPricePlan.lunchFlag) {
            // Only lunchFlag equal to 1 selects the "on" icon.
            1 -> R.drawable.icon_lunch_on
            else -> R.drawable.icon_lunch_off
        },
        null
    )
}
