/*
 * Gson serializer that writes each LocalDate as a JSON string primitive in yyyy-MM-dd form, the
 * same form LocalDateDeserializer parses.
 */
package jp.co.fennevo.reserve.yoyaku.date

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateSerializer : JsonSerializer<LocalDate> {
    override fun serialize(date: LocalDate?, type: Type?, context: JsonSerializationContext?): JsonElement {
        // Each call builds a new formatter, and the type and context arguments go unused.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return JsonPrimitive(formatter.format(date))
    }
}
