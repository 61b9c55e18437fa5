/*
 * Saves one course-id string per Target through the putString/getString2 helpers, using the
 * target's name plus a fixed suffix as the key.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.util.getString2
import jp.co.fennevo.reserve.yoyaku.util.putString
import jp.co.fennevo.reserve.yoyaku.common.Target

interface CourseIdStore {
    fun setCourseIds(target: Target, courseIds: String?)
    fun getCourseIds(target: Target): String

    class SharedPrefCourseIdStore(private val context: Context) : CourseIdStore {
        override fun setCourseIds(target: Target, courseIds: String?) {
            // A null is saved as "", so getCourseIds returns "" both for a cleared target and for
            // one never set.
            putString(context, target.name + "COURCEIDS", courseIds ?: "")
        }

        override fun getCourseIds(target: Target): String {
            return getString2(context, target.name + "COURCEIDS", "")
        }
    }
}
