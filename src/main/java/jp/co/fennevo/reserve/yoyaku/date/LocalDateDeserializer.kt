package jp.co.fennevo.reserve.yoyaku.date

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import k.a.a.f_2
import k.a.a.r.b_2

class LocalDateDeserializer : JsonDeserializer<f_2> {
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): f_2 {
        // The JSON value must be a string in yyyy-MM-dd form, the same pattern LocalDateSerializer
        // writes.
        return f_2.x0(json.getAsString(), b_2.h("yyyy-MM-dd"))
    }
}
