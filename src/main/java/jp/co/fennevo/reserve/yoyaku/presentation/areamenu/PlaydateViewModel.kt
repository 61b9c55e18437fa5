/*
 * Turns a selected playdate range into the summary text shown in the area menu. applySelection
 * stores the selection and then formats its from and to dates. A missing start date becomes
 * tomorrow. When there is an end date, the text also gets a weekday-only or weekend-only label.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import java.text.SimpleDateFormat
import java.util.Locale

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectPlaydate
import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar

import org.threeten.bp.LocalDate

class PlaydateViewModel(private val context: Context) {
    var playdate: SelectPlaydate? = null

    init {
        DayOfWeek.ALL.name
    }

    val summary: ObservableField<String> = ObservableField()

    /**
     * This is the last selection; formatPlaydate reads its dayOfWeek to pick the suffix.
     */
    private var selectedPlaydate: SelectPlaydate? = null

    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        summary.addOnPropertyChangedCallback(callback)
    }

    fun applySelection(selectPlaydate: SelectPlaydate) {
        selectedPlaydate = selectPlaydate
        // The selection must be stored before formatting, because formatPlaydate reads
        // selectedPlaydate for the day-of-week suffix.
        summary.set(formatPlaydate(selectPlaydate.from, selectedPlaydate!!.to))
    }

    private fun formatPlaydate(from: LocalDate?, to: LocalDate?): String {
        val converter =
            SimpleDateFormat(
                context.resources.getString(R.string.change_detail_price_format_play_date),
                Locale.getDefault()
            )

        // The parse runs even when from is null; its result is then replaced by tomorrow's date.
        var calendar = ReserveCalendar.parseDate(from.toString())
        if (from == null) {
            // No start date: default to tomorrow
            calendar = ReserveCalendar.parseDate(LocalDate.now().plusDays(1).toString())
        }

        // With no end date, the result is only the formatted start date and has no day-of-week
        // suffix. With an end date and WEEKDAY_ONLY, the result is the range format filled with
        // both dates, then a space and the weekday label.
        return to?.run {
            val toCalendar = ReserveCalendar.parseDate(this.toString())

            val suffix =
                when (selectedPlaydate?.dayOfWeek) {
                    DayOfWeek.WEEKDAY_ONLY -> {
                        " ${context.resources.getString(R.string.playdate_weekday)}"
                    }

                    DayOfWeek.WEEKEND_ONLY -> {
                        " ${context.resources.getString(R.string.playdate_weekend)}"
                    }

                    else -> {
                        ""
                    }
                }

            val format = context.resources.getString(R.string.change_detail_price_format_play_date_result) + suffix
            String.format(format, converter.format(calendar), converter.format(toCalendar))
        } ?: converter.format(calendar)
    }
}
