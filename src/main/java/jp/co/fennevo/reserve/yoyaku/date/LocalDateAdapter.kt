/*
 * Moshi adapter that maps LocalDate values to and from JSON strings of the form yyyy-MM-dd, using
 * one string token per date.
 */
package jp.co.fennevo.reserve.yoyaku.date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateAdapter : JsonAdapter<LocalDate>() {

    @Synchronized
    override fun fromJson(reader: JsonReader): LocalDate {
        // A token that is not a string, or text that does not match the pattern, makes Moshi or
        // the parser throw.
        return LocalDate.parse(reader.nextString(), DateTimeFormatter.ofPattern(datePattern))
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        writer.value(DateTimeFormatter.ofPattern(datePattern).format(value))
    }

    companion object {
        // pattern for yyyy-MM-dd dates
        private const val datePattern = "yyyy-MM-dd"
    }
}
