/*
 * Builds a one-line display label from a date and its vacancy count, formatting the date with a
 * pattern taken from string resources.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

data class AvailableItem(
    private val context: Context,
    private val date: LocalDate,
    private val vacancyCount: Int
) {

    val label: String
        get() {
            val dateLabel = date.format(DateTimeFormatter.ofPattern(context.getString(R.string.month_day_day_of_week_pattern)))
            // A count of zero swaps the count text for the request-reservation string; any other
            // value is formatted into the count template.
            val vacancies = if (vacancyCount != 0) {
                String.format(context.getString(R.string.plan_time_frame_count), vacancyCount)
            } else {
                context.getString(R.string.request_reserve)
            }
            return "$dateLabel $vacancies"
        }

}
