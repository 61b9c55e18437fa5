package jp.co.fennevo.reserve.yoyaku.date

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import k.a.a.f_2
import k.a.a.r.b_2

class LocalDateSerializer : JsonSerializer<f_2> {
    override fun serialize(date: f_2?, type: Type?, context: JsonSerializationContext?): JsonElement {
        // Keep this pattern identical to the one in LocalDateDeserializer so both directions use
        // one format.
        val formatter = b_2.h("yyyy-MM-dd")
        return JsonPrimitive(formatter.b(date))
    }
}
