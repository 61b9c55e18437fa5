/*
 * Converts between the legacy Calendar/Date types and ThreeTenBP LocalDate/LocalTime values, and
 * formats or parses dates in the yyyy-MM-dd pattern. Every conversion reads its fields in the
 * device's default time zone. The nullable-receiver extensions return null when the receiver is
 * null.
 */
package jp.co.fennevo.reserve.yoyaku.util

import java.util.Calendar
import java.util.Date

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

fun Calendar?.toLocalDate(): LocalDate? {
    this?.let {
        // Calendar.MONTH is zero-based, so January (0) becomes month 1. Only the date fields are
        // read, so the time of day is dropped.
        return LocalDate.of(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
    } ?: return null
}

fun Date?.toLocalDate(): LocalDate? {
    this?.let {
        val calendar = Calendar.getInstance()
        calendar.time = it
        return LocalDate.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    } ?: return null
}

fun isSameDay(date1: Date, date2: Date): Boolean {
    val cal1 = Calendar.getInstance()
    cal1.time = date1
    val cal2 = Calendar.getInstance()
    cal2.time = date2
    // Compares calendar fields in the default time zone, so two instants hours apart count as the
    // same day when both fall on one local date.
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
        cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
        cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
}

fun LocalDate?.toCalendar(): Calendar? {
    this?.let {
        val calendar = Calendar.getInstance()
        // Only year, month and day are set, so the returned Calendar keeps the current time of day
        // from getInstance(). A monthValue of 1 becomes Calendar month 0.
        calendar.set(this.year, this.monthValue - 1, this.dayOfMonth)
        return calendar
    } ?: return null
}

fun LocalDate?.toDate(): Date? {
    this?.let {
        // Goes through toCalendar, so the resulting Date carries the current clock time on the
        // given day, not midnight.
        return it.toCalendar()!!.time
    } ?: return null
}

fun toFormattedString(localDate: LocalDate): String {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    return localDate.format(formatter)
}

fun toIsoDate(date: String): LocalDate {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    // LocalDate.parse throws a DateTimeParseException when the text does not match the pattern,
    // for example when the month is written with one digit.
    return LocalDate.parse(date, formatter)
}

fun Date.toLocalDateInstant(): LocalDate? {
    return try {
        Instant
            .ofEpochMilli(this.time)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    } catch (e: Exception) {
        null
    }
}

fun Date.toLocalTime(): LocalTime? {
    return try {
        Instant
            .ofEpochMilli(this.time)
            .atZone(ZoneId.systemDefault())
            .toLocalTime()
    } catch (e: Exception) {
        null
    }
}

fun dateToLocalTime(date: Date): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochMilli(date.time), ZoneId.systemDefault())
