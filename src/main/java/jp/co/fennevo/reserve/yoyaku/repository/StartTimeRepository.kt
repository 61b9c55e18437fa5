/*
 * Stores one StartTime per Target as JSON in the app's private SharedPreferences, under the target
 * name plus a fixed suffix. A missing or empty value reads back as a default StartTime; otherwise
 * Moshi parses the stored text as it is. Saving a StartTime with only default values removes the
 * key, so reads fall back to the default.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.StartTime

interface StartTimeRepository {
    fun getStartTime(target: Target): StartTime

    fun saveStartTime(target: Target, startTime: StartTime)

    companion object Holder {
    }

    class SharedPreferencesStartTimeRepository(private val context: Context, private val moshi: Moshi) : StartTimeRepository {
        override fun getStartTime(target: Target): StartTime {
            return context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
                    .getString(target.name + "_START_TIME", "")!!
                    .let {
                        if (TextUtils.isEmpty(it)) {
                            StartTime()
                        } else {
                            // A stored JSON null parses to null, and the trailing !! then throws.
                            moshi.adapter(StartTime::class.java).fromJson(it)
                        }
                    }!!
        }

        override fun saveStartTime(target: Target, startTime: StartTime) {
            val pref = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            (if (startTime.isDefaultValues()) {
                pref.edit().remove(target.name + "_START_TIME")
            } else {
                // Both branches return an Editor, so one asynchronous apply() saves either the
                // removal or the new value.
                pref.edit().putString(target.name + "_START_TIME", moshi.adapter(StartTime::class.java).toJson(startTime))
            }).apply()
        }
    }
}
