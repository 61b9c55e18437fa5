/*
 * Gson deserializer that turns a JSON string of the form yyyy-MM-dd into a LocalDate.
 */
package jp.co.fennevo.reserve.yoyaku.date

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateDeserializer : JsonDeserializer<LocalDate> {
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): LocalDate {
        // The type and context arguments go unused, and text that does not match the pattern makes
        // parse throw.
        return LocalDate.parse(json.getAsString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }
}
