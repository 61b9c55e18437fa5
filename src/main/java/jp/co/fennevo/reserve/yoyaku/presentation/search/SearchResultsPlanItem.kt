/*
 * Wraps one plan from a search result for display, turning raw strings and numbers into titles,
 * formatted prices, visibility constants and booleans. Most text comes from string resources
 * formatted through the supplied Context, so getters need a Context that can resolve resources.
 * Numeric strings such as price, excludeTaxPrice and cart are parsed with toInt on each call, so a
 * non-numeric value throws NumberFormatException at that call. Flags are strings, and "1" means
 * set.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.content.Context
import android.view.View

import androidx.core.text.HtmlCompat

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.util.toFullWidthKana
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse

data class SearchResultsPlanItem(
    val planId: String,
    val styleId: String,
    private val context: Context,
    private val playstyleSpecialGdo: String,
    private val planShortName: String,
    private val planName: String,
    private val price: String,
    private val excludeTaxPrice: String,
    private val annotation: String,
    private val lunch: String,
    private val cart: String,
    private val playstyleSpecial2some: String, // 2人からはこちら(1)
    private val playstyleNumber2some: String, // 2人からはこちら(1)
    private val caddie: String,
    private val roundType: String,
    private val startCount: Int,
    val courseName: String,
    val isPrePaidOnly: Boolean,// 前払いコースフラグ
    private val dayOrjRsvNumber: Int = 0,
    private val reservation_calendar: List<GcSearchResultResponse.VacancyCalendar>,
    val ticketId: String? = null,
    private val isPriceHidden: Int? = null,
    private val isSingleDateSearch: Boolean = true, // single date search
) {
    /**
     * The short name wins when non-empty. HTML markup and entities are stripped, so "A&amp;B"
     * becomes "A&B".
     */
    fun getPlanTitle(): String = HtmlCompat.fromHtml((if (planShortName.isNotEmpty()) planShortName else planName), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    /**
     * Returns 0 when isPriceHidden was not supplied, so the nullable return type never actually
     * yields null.
     */
    fun getPriceHiddenValue(): Int? = this.isPriceHidden ?: 0
    fun hasStartCount(): Boolean = startCount != 0
    /**
     * Zero selects a fixed request label instead of the formatted count, and
     * getStartCountVisibility hides the view in the same case.
     */
    fun getStartCountText(): String =
        if (startCount == 0) "リクエスト"
        else String.format(context.getString(R.string.plan_time_frame_count), startCount)

    fun getStartCountVisibility(): Int = if (startCount == 0) View.GONE else View.VISIBLE

    fun getUnitPrice(): String {
        return String.format(context.getString(R.string.plan_price_), price.toInt())
    }

    fun getPriceNumber(): Int {
        return price.toInt()
    }

    /**
     * Only multi-date searches append the wave separator after the formatted price.
     * formatPlanPrice does the same with excludeTaxPrice.
     */
    fun getTaxIncludedPrice(): String {
        return if (isSingleDateSearch) {
            String.format(context.getString(R.string.plan_tax_include_price),
                price.toInt())
        } else {
            String.format(context.getString(R.string.plan_tax_include_price),
                price.toInt()) + context.getString(R.string.
                wave_separator)
        }
    }

    fun formatPlanPrice(): String {
        return if (isSingleDateSearch) {
            String.format(context.getString(R.string.plan_price_),
                excludeTaxPrice.toInt())
        } else {
            String.format(context.getString(R.string.
            plan_price_),
                excludeTaxPrice.toInt()) + context.getString(R.string.
            wave_separator)
        }
    }

    /**
     * Maps round labels to ordinal codes. Unknown or empty labels fall back to 1, which is the
     * same code as "1R".
     */
    fun getRoundTypeCode(): Int {
        return when (roundType) {
            "0.5R" -> 0
            "1R" -> 1
            "1.5R" -> 2
            "2R" -> 3
            else -> 1 // default value
        }
    }

    // getter
    fun getCartNumber(): Int {
        return cart.toInt()
    }

    fun getDayOrjRsvNumber(): Int {
        return dayOrjRsvNumber
    }

    /**
     * Full-width vertical bars become spaces before kana conversion. An empty annotation is
     * returned as it is.
     */
    fun getAnnotationText(): String {
        if (annotation.isEmpty()){
            return annotation
        }
        return annotation
            .replace('｜',' ').toFullWidthKana()
    }

    // カレンダー情報
    fun getReservationCalendar(): List<GcSearchResultResponse.VacancyCalendar> {
        return reservation_calendar
    }

    /**
     * Only the first calendar entry is read. An empty list or a null flag gives false, but the
     * first entry's calendar must be non-null or the non-null assertion throws.
     */
    fun isStartFrom07(): Boolean {
        return if (reservation_calendar.isNotEmpty()) {
            reservation_calendar[0].calendar!!.start_from_07?.let {
                return it == "1"
            } ?: false
        } else {
            false
        }
    }

    /**
     * Follows the same first-entry rule as isStartFrom07, reading start_from_08.
     */
    fun isStartFrom08(): Boolean {
        return if (reservation_calendar.isNotEmpty()) {
            reservation_calendar[0].calendar!!.start_from_08?.let {
                return it == "1"
            } ?: false
        } else {
            false
        }
    }

    fun isStartFrom09(): Boolean {
        return if (reservation_calendar.isNotEmpty()) {
            reservation_calendar[0].calendar!!.start_from_09?.let {
                return it == "1"
            } ?: false
        } else {
            false
        }
    }

    // GDO
    fun isPlaystyleSpecialGdo(): Boolean {
        return playstyleSpecialGdo == "1"
    }

    // 2人からはこちら
    fun isPlaystyleSpecial2some(): Boolean {
        return playstyleSpecial2some == "1"
    }

    // 2人からはこちら2ボール
    fun isPlaystyleNumber2some(): Boolean {
        return playstyleNumber2some == "1"
    }

    // アノテーションのvisibility判定
    fun getAnnotationVisibility(): Int {
        // Uses isBlank, unlike the isEmpty check in getAnnotationText, so whitespace-only
        // annotations are also hidden.
        return if (annotation.isBlank()) View.GONE else View.VISIBLE
    }

    // キャディの有無
    fun isCaddie(): Boolean {
        return caddie == "1"
    }

    // 昼食の有無
    fun isLunch(): Boolean {
        return lunch == "1"
    }

    /**
     * The party size follows the two-person flag: 2 when it is set, otherwise 4. getTotalPrice
     * uses the same size.
     */
    fun getPersonGoText() : String {
        return if (isPlaystyleSpecial2some()) {
            context.getString(R.string.plan_if_person_go, 2)
        } else {
            context.getString(R.string.plan_if_person_go, 4)
        }
    }

    /**
     * Multiplies the per-person price by the party size. For example, price "5000" without the
     * two-person flag gives 5000 × 4 = 20000 before formatting.
     */
    fun getTotalPrice() : String {
        return if (isPlaystyleSpecial2some()) {
            String.format(context.getString(R.string.plan_price_), price.toInt() * 2)
        } else {
            String.format(context.getString(R.string.plan_price_), price.toInt() * 4)
        }
    }
}
