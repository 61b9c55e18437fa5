package jp.co.fennevo.reserve.yoyaku.date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import k.a.a.f_2
import k.a.a.r.b_2

class LocalDateAdapter : JsonAdapter<f_2>() {

    /**
     * Both methods lock on this adapter instance, so concurrent reads and writes through it run
     * one at a time.
     */
    @Synchronized
    override fun fromJson(reader: JsonReader): f_2 {
        return f_2.x0(reader.nextString(), b_2.h(datePattern))
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: f_2?) {
        writer.value(b_2.h(datePattern).b(value))
    }

    companion object {
        // pattern for yyyy-MM-dd dates
        private const val datePattern = "yyyy-MM-dd"
    }
}
