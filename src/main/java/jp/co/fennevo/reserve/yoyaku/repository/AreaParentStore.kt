/*
 * Keeps one string per Target through the util helpers under the key target.name plus
 * "AREAPARENT"; getAreaParent returns "" when nothing is stored.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.util.getString2
import jp.co.fennevo.reserve.yoyaku.util.putString
import jp.co.fennevo.reserve.yoyaku.util.removeValue
import jp.co.fennevo.reserve.yoyaku.common.Target

interface AreaParentStore {

    fun getAreaParent(target: Target): String

    fun setAreaParent(target: Target, areaParent: String)

    companion object


    class SharedPrefsAreaParentStore(
        private val context: Context
    ) : AreaParentStore {
        override fun getAreaParent(target: Target): String {
            return getString2(context, target.name + "AREAPARENT", "")
        }

        override fun setAreaParent(target: Target, areaParent: String) {
            // An empty value removes the key instead of saving "", so reading it back still gives
            // the "" default, and an empty value and a missing one look the same to callers.
            if (areaParent.isEmpty()) {
                removeValue(context, target.name + "AREAPARENT")
            } else {
                putString(context, target.name + "AREAPARENT", areaParent)
            }
        }
    }
}
