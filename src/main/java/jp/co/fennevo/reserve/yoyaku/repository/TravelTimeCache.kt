/*
 * Keeps one TravelTime per Target in private SharedPreferences, converting it with Moshi on every
 * read and write. Writes go through apply().
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.TravelTime

/**
 * Stores a TravelTime per Target as Moshi JSON in the "jp.co.fennevo.reserve.yoyaku.data"
 * preferences under target.name + "_TRAVEL_TIME".
 */
interface TravelTimeCache {

    operator fun get(target: Target): TravelTime?

    fun clear(target: Target)

    fun put(target: Target, travelTime: TravelTime)

    companion object

    class SharedPrefTravelTimeCache(
        private val context: Context,
        private val moshi: Moshi
    ) : TravelTimeCache {

        override fun get(target: Target): TravelTime? {
            val str: String = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
                .getString(target.name + "_TRAVEL_TIME", "")!!
            // A missing key or an empty string counts as nothing cached.
            return if (TextUtils.isEmpty(str)) {
                null
            } else moshi.adapter(TravelTime::class.java).fromJson(str)!!
        }

        override fun clear(target: Target) {
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so a get right after sees the removal.
            context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE).edit().remove(target.name + "_TRAVEL_TIME").apply()
        }

        override fun put(target: Target, travelTime: TravelTime) {
            context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
                .edit().putString(target.name + "_TRAVEL_TIME", moshi.adapter(TravelTime::class.java).toJson(travelTime)).apply()
        }
    }

}
