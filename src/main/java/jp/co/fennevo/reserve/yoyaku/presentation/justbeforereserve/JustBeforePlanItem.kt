/*
 * Wraps one plan's raw fields, mostly strings with "1" flags and numeric text, and turns them into
 * display values for a plan row: formatted price texts, a plan name stripped of HTML, visibility
 * constants, icon flags and image levels. The Context is used only during construction to resolve
 * four format resources, and it is not stored as a field. JustBeforePlanView.bind hands the item
 * to the data binding and reads its flags and image levels, while the first entry of
 * reservation_calendar alone drives the start-time flags. equals and hashCode cover every
 * constructor field except the context.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.util.toFullWidthKana
import jp.co.fennevo.reserve.yoyaku.feature.entity.VacancyCalendar

/**
 * Values are kept as received; each flag compares against the literal "1", so "0", "" or any other
 * text reads as false.
 */
class JustBeforePlanItem(
    val aggregationId: String,
    val styleId: String,
    context: Context,
    private val playstyleSpecialGdo: String,
    private val planShortName: String,
    private val planName: String,
    private val price: String,
    private val excludeTaxPrice: String,
    private val annotation: String,
    private val lunch: String,
    private val cart: String,
    private val playstyleSpecial2some: String,
    private val playstyleNumber2some: String,
    private val caddie: String,
    private val roundType: String,
    private val startCount: Int,
    private val courseName: String,
    private val reservation_calendar: List<VacancyCalendar>,
    private val priceHidden: Int?,
    private val singleDateSearch: Boolean
) {
    /**
     * These format strings are resolved once here, so the item keeps formatting with the resources
     * that were current when it was built.
     */
    private val taxIncludePriceFormat: String = context.getString(R.string.plan_tax_include_price)
    private val priceFormat: String = context.getString(R.string.plan_price_)
    private val timeFrameCountFormat: String = context.getString(R.string.plan_time_frame_count)
    private val waveSeparator: String = context.getString(R.string.wave_separator)

    /**
     * Empty text is returned unchanged. Otherwise each full-width bar '｜' becomes a space before
     * toFullWidthKana runs, so "A｜B" is converted as "A B".
     */
    fun getFormattedAnnotation(): String = if (annotation.isEmpty()) {
        annotation
    } else {
        annotation.replace('｜', ' ').toFullWidthKana()
    }

    fun hasStartCount(): Boolean = startCount != 0
    /**
     * Agrees with hasStartCount: a count of 0 removes the view, and getStartCountText then returns
     * its fixed literal instead of a formatted count.
     */
    val startCountVisibility: Int
        get() = if (startCount == 0) View.GONE else View.VISIBLE

    fun getStartCountText(): String {
        return if (startCount == 0) {
            "リクエスト"
        } else {
            String.format(timeFrameCountFormat, startCount)
        }
    }

    /**
     * excludeTaxPrice must be integer text, or toInt throws NumberFormatException. For example,
     * "8000" is passed to priceFormat as 8000, and when singleDateSearch is false waveSeparator is
     * appended after the formatted text.
     */
    fun getExcludeTaxPriceText(): String =
        if (singleDateSearch) {
            String.format(priceFormat, excludeTaxPrice.toInt())
        } else {
            String.format(priceFormat, excludeTaxPrice.toInt()) + waveSeparator
        }

    /**
     * Follows the same rule as getExcludeTaxPriceText, but uses price with the tax-included
     * format.
     */
    fun getTaxIncludePriceText(): String =
        if (singleDateSearch) {
            String.format(taxIncludePriceFormat, price.toInt())
        } else {
            String.format(taxIncludePriceFormat, price.toInt()) + waveSeparator
        }

    // Plan names may contain HTML markup; the short name wins when present.
    fun getDisplayPlanName(): String =
        HtmlCompat.fromHtml(
            planShortName.ifEmpty { planName },
            0
        ).toString()

    fun getReservationCalendar(): List<VacancyCalendar> = reservation_calendar

    fun isLunch(): Boolean = "1" == lunch
    /**
     * Uses isBlank, so a whitespace-only annotation is hidden even though getFormattedAnnotation
     * would still convert and return it.
     */
    val annotationVisibility: Int
        get() = if (annotation.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    /**
     * Parsed on every read and used by the view as an image level; it throws NumberFormatException
     * when cart is not integer text.
     */
    val cartCount: Int
        get() = cart.toInt()

    fun isPlaystyleSpecial2some(): Boolean = "1" == playstyleSpecial2some
    val isPlaystyleSpecialGdo: Boolean
        get() = "1" == playstyleSpecialGdo
    fun isPlaystyleNumber2some(): Boolean = "1" == playstyleNumber2some
    fun isCaddie(): Boolean = "1" == caddie

    // Image level of the round type icon; unknown round types are shown as 1R.
    fun getRoundTypeCode(): Int {
        // For example, "0.5R" maps to level 0, "1.5R" to 2 and "2R" to 3.
        return when (roundType) {
            "0.5R" -> 0
            "1R" -> 1
            "1.5R" -> 2
            "2R" -> 3
            else -> 1
        }
    }

    /**
     * Only the first calendar entry is consulted. An empty list yields false, while a first entry
     * whose calendar is null throws from !!. isStartFrom08 and isStartFrom09 follow the same rule.
     */
    fun isStartFrom07(): Boolean {
        return if (reservation_calendar.isNotEmpty()) {
            reservation_calendar[0].calendar!!.start_from_07 == "1"
        } else false
    }

    fun isStartFrom08(): Boolean {
        return if (reservation_calendar.isNotEmpty()) {
            reservation_calendar[0].calendar!!.start_from_08 == "1"
        } else false
    }

    fun isStartFrom09(): Boolean {
        return if (reservation_calendar.isNotEmpty()) {
            reservation_calendar[0].calendar!!.start_from_09 == "1"
        } else false
    }

    /**
     * Compares every constructor field except context, so the resolved format strings take no part
     * in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JustBeforePlanItem

        if (aggregationId != other.aggregationId) return false
        if (styleId != other.styleId) return false
        if (playstyleSpecialGdo != other.playstyleSpecialGdo) return false
        if (planShortName != other.planShortName) return false
        if (planName != other.planName) return false
        if (price != other.price) return false
        if (excludeTaxPrice != other.excludeTaxPrice) return false
        if (annotation != other.annotation) return false
        if (lunch != other.lunch) return false
        if (cart != other.cart) return false
        if (playstyleSpecial2some != other.playstyleSpecial2some) return false
        if (playstyleNumber2some != other.playstyleNumber2some) return false
        if (caddie != other.caddie) return false
        if (roundType != other.roundType) return false
        if (startCount != other.startCount) return false
        if (courseName != other.courseName) return false
        if (reservation_calendar != other.reservation_calendar) return false
        if (priceHidden != other.priceHidden) return false
        return singleDateSearch == other.singleDateSearch
    }

    /**
     * Mirrors the fields in equals with the usual multiplier of 31. A null priceHidden hashes like
     * 0, which keeps the contract because equal hashes need not mean equal items.
     */
    override fun hashCode(): Int {
        var result = aggregationId.hashCode()
        result = 31 * result + styleId.hashCode()
        result = 31 * result + playstyleSpecialGdo.hashCode()
        result = 31 * result + planShortName.hashCode()
        result = 31 * result + planName.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + excludeTaxPrice.hashCode()
        result = 31 * result + annotation.hashCode()
        result = 31 * result + lunch.hashCode()
        result = 31 * result + cart.hashCode()
        result = 31 * result + playstyleSpecial2some.hashCode()
        result = 31 * result + playstyleNumber2some.hashCode()
        result = 31 * result + caddie.hashCode()
        result = 31 * result + roundType.hashCode()
        result = 31 * result + startCount
        result = 31 * result + courseName.hashCode()
        result = 31 * result + reservation_calendar.hashCode()
        result = 31 * result + (priceHidden ?: 0)
        result = 31 * result + singleDateSearch.hashCode()
        return result
    }

    /**
     * priceHidden and singleDateSearch are printed under the labels isPriceHidden and
     * isSingleDateSearch.
     */
    override fun toString(): String {
        return "JustBeforePlanItem(aggregationId='$aggregationId', styleId='$styleId', playstyleSpecialGdo='$playstyleSpecialGdo', planShortName='$planShortName', planName='$planName', price='$price', excludeTaxPrice='$excludeTaxPrice', annotation='$annotation', lunch='$lunch', cart='$cart', playstyleSpecial2some='$playstyleSpecial2some', playstyleNumber2some='$playstyleNumber2some', caddie='$caddie', roundType='$roundType', startCount=$startCount, courseName='$courseName', reservation_calendar=$reservation_calendar, isPriceHidden=$priceHidden, isSingleDateSearch=$singleDateSearch) "
    }

}
