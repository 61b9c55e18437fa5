/*
 * Persists a per-Target list of AreaPref as a Moshi JSON array string under target.name plus
 * "_AREA", using the util read, write and remove helpers. An empty list is never written: it
 * clears the key, and a missing key reads back as a new empty ArrayList, so both cases round-trip
 * the same way.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.co.fennevo.reserve.yoyaku.util.getString2
import jp.co.fennevo.reserve.yoyaku.util.putString
import jp.co.fennevo.reserve.yoyaku.util.removeValue
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref

interface AreaPrefStore {

    fun getAreaPrefs(target: Target): List<AreaPref>

    fun setAreaPrefs(target: Target, areaPrefs: List<AreaPref>)

    companion object


    class SharedPrefsAreaPrefStore(
        private val context: Context,
        private val moshi: Moshi
    ) : AreaPrefStore {
        override fun getAreaPrefs(target: Target): List<AreaPref> {
            val areaPrefsStr = getString2(context, target.name + "_AREA", "")
            return if (areaPrefsStr.isEmpty()) {
                ArrayList()
            } else {
                // The !! throws if the stored text is the JSON literal null, and malformed JSON
                // makes Moshi throw instead of returning a list.
                buildAreaPrefsAdapter().fromJson(areaPrefsStr)!!
            }
        }

        override fun setAreaPrefs(target: Target, areaPrefs: List<AreaPref>) {
            if (areaPrefs.isEmpty()) {
                removeValue(context, target.name + "_AREA")
            } else {
                val areaPrefsStr = buildAreaPrefsAdapter().toJson(areaPrefs)
                putString(context, target.name + "_AREA", areaPrefsStr)
            }
        }

        private fun buildAreaPrefsAdapter(): JsonAdapter<List<AreaPref>> {
            // The adapter is rebuilt on each call for List<AreaPref>, so Moshi handles each
            // element with AreaPref's adapter.
            val listMyData = Types.newParameterizedType(MutableList::class.java, AreaPref::class.java)
            return moshi.adapter<List<AreaPref>>(listMyData)
        }
    }
}
