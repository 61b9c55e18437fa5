/*
 * Persists one IcDistance per Target as Moshi JSON in the app's private SharedPreferences file,
 * under the target name plus "_IC_DISTANCE". saveIcDistance removes the key when the value reports
 * default values. getIcDistance returns IcDistance() when the key is absent.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.IcDistance

interface IcDistanceStore {
    fun getIcDistance(target: Target): IcDistance
    fun saveIcDistance(target: Target, icDistance: IcDistance)

    companion object InstanceHolder

    class IcDistanceStoreImpl(
        private val context: Context,
        private val moshi: Moshi
    ) : IcDistanceStore {
        override fun getIcDistance(target: Target): IcDistance {
            val sharedPreferences = context.getSharedPreferences(
                "jp.co.fennevo.reserve.yoyaku.data",
                Context.MODE_PRIVATE
            )
            // An absent key yields the empty default and thus IcDistance(). Malformed JSON throws
            // from fromJson, and a value that Moshi parses to null makes !! throw.
            val icDistanceRaw = sharedPreferences.getString(target.name + "_IC_DISTANCE", "")!!
            return if (TextUtils.isEmpty(icDistanceRaw)) {
                IcDistance()
            } else {
                moshi.adapter(IcDistance::class.java).fromJson(icDistanceRaw)!!
            }
        }

        override fun saveIcDistance(target: Target, icDistance: IcDistance) {
            val sharedPreferences = context.getSharedPreferences(
                "jp.co.fennevo.reserve.yoyaku.data",
                Context.MODE_PRIVATE
            )
            // Either branch ends with apply(), which updates the in-memory values at once and
            // writes to disk asynchronously, so a later getIcDistance already sees the change.
            val editor = if (icDistance.isDefaultValues()) {
                sharedPreferences.edit().remove(target.name + "_IC_DISTANCE")
            } else {
                val icDistanceRaw = moshi.adapter(IcDistance::class.java).toJson(icDistance)
                sharedPreferences.edit().putString(target.name + "_IC_DISTANCE", icDistanceRaw)
            }
            // Commit the edits!
            editor.apply()
        }

    }
}
