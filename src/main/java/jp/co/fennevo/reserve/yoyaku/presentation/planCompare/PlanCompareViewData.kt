/*
 * Turns one PlanCompare into values a plan comparison view can show: plain strings, formatted
 * prices, View visibility constants and a rounds index. Each property is a getter that reads data
 * again on every access, so nothing is cached. The context is used only to fetch format strings
 * from resources.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planCompare

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare
import jp.co.fennevo.reserve.yoyaku.util.toFullWidthKana

class PlanCompareViewData(
    private val context: Context,
    val data: PlanCompare
) {

    val planName: String
        get() = data.planData.planTitle

    val description: String
        get() = data.planData.courseCopy

    val detailHtml: String
        get() {
            // Only an empty short title falls back to the plan title; a whitespace-only value
            // is kept as it is.
            val html = data.planData.planShortTitle.ifEmpty { data.planData.planTitle }
            // Flags 0 is the legacy parsing mode; toString keeps only the text, so tags are
            // dropped and entities such as &amp; become plain characters.
            return HtmlCompat.fromHtml(html, 0).toString()
        }

    val infoText: String
        get() = data.planData.accessInfo

    val couponVisibility: Int
        get() = if(data.availableCoupon()) View.VISIBLE else View.GONE

    val pointVisibility: Int
        get() = if(data.availablePoint()) View.VISIBLE else View.GONE

    val planNameVisibility: Int
        get() =  if(planName.isBlank()) View.GONE else View.VISIBLE

    val placeVisibility: Int
        get() =  if(data.planData.annotation.isBlank()) View.GONE else View.VISIBLE

    val isRealTime: Boolean
        get() = data.isRealTime()

    /**
     * Rounds to one decimal place in the default locale, so a rating of 4.26 reads as "4.3".
     */
    val ratingText: String
        get() = String.format("%.1f", rating)

    val rating: Float
        get() = data.planData.courseRateTotal

    val priceText: String
        get() = String.format(context.getString(R.string.plan_compare_price_), data.planData.price)

    val premium2PriceText: String
        get() {
            // The extra is added before formatting, so a price of 10000 with an extra of 1500 goes
            // into the tax-included format as 11500.
            val price = data.planData.price + data.premium2someExtra
            return String.format(context.getString(R.string.plan_compare_tax_include_price), price)
        }

    val premium3PriceText: String
        get() {
            val price = data.planData.price + data.premium3bagExtra
            return String.format(context.getString(R.string.plan_compare_tax_include_price), price)
        }

    val taxIncludePriceText: String
        get() = String.format(context.getString(R.string.plan_compare_tax_include_price), data.planData.price)

    /**
     * "0.5R" gives 0, "1.5R" gives 2 and "2R" gives 3; any other string, an empty one included,
     * gives 1.
     */
    val roundsIndex: Int
        get() = when (data.planData.roundType) {
            "0.5R" -> 0
            "2R" -> 3
            "1.5R" -> 2
            else -> 1
        }

    val timeFrameVisibility: Int
        get() =  if(data.planData.startCount == 0) View.GONE else View.VISIBLE

    /**
     * A start count of 0 shows the fixed label instead of a number, the same case in which
     * timeFrameVisibility hides the frame.
     */
    val timeFrameText: String
        get() = if(data.planData.startCount == 0)  "リクエスト" else  String.format(context.getString(R.string.plan_time_frame_count), data.planData.startCount)

    /**
     * A whitespace-only annotation still goes through the replace and the kana conversion,
     * although placeVisibility hides it.
     */
    val formattedPlace: String
        get() = if (data.planData.annotation.isEmpty()) data.planData.annotation
            else
            data.planData.annotation.replace('｜', ' ').toFullWidthKana()

}
