/*
 * Keeps one NumOfGroup per Target as Moshi JSON in a private SharedPreferences file, under the
 * target name plus "_NUM_OF_GROUP". Saving default values removes the key instead of writing it.
 * Reading a missing or empty key rebuilds NumOfGroup(target), so defaults take up no storage and
 * still read back the same.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.NumOfGroup

interface NumOfGroupStore {
    fun setNumOfGroup(target: Target, numOfGroup: NumOfGroup)
    fun getNumOfGroup(target: Target): NumOfGroup

    class SharedPrefNumOfGroupStore(
        private val context: Context,
        private val moshi: Moshi
    ) : NumOfGroupStore {

        override fun setNumOfGroup(target: Target, numOfGroup: NumOfGroup) {
            val pref: SharedPreferences =
                context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor
            // Removing the key sends later reads down the empty-string path, which builds defaults
            // from the target.
            if (numOfGroup.isDefaultValues(target)) {
                editor = pref.edit().remove(target.name + "_NUM_OF_GROUP")
            } else {
                val adapter = moshi.adapter(NumOfGroup::class.java)
                val json = adapter.toJson(numOfGroup)
                editor = pref.edit().putString(target.name + "_NUM_OF_GROUP", json)
            }
            // apply writes to disk in the background, but a getNumOfGroup that follows still sees
            // the change in memory.
            editor.apply()
        }

        override fun getNumOfGroup(target: Target): NumOfGroup {
            val pref: SharedPreferences =
                context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            val json = pref.getString(target.name + "_NUM_OF_GROUP", "")!!
            // Stored JSON that Moshi decodes to null fails the !! with a NullPointerException, and
            // malformed JSON throws from fromJson.
            return if (TextUtils.isEmpty(json)) NumOfGroup(target)
            else moshi.adapter(NumOfGroup::class.java).fromJson(json)!!
        }
    }
}
