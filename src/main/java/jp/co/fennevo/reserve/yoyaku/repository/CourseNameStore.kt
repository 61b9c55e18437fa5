/*
 * Saves and reads one course name string per Target through the putString and getString2 helpers,
 * with an empty string passed as the read default.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.util.getString2
import jp.co.fennevo.reserve.yoyaku.util.putString
interface CourseNameStore {

    companion object

    fun getCourseName(target: Target): String
    fun setCourseName(target: Target, courceName: String)

    class SharedPrefCourseNameStore(private val context: Context) : CourseNameStore {
        override fun getCourseName(target: Target): String {
            // Reads and writes use the same key, target.name followed by "COURCE", so both methods
            // must change together.
            return getString2(context, "${target.name}COURCE", "")
        }

        override fun setCourseName(target: Target, courceName: String) {
            putString(context, "${target.name}COURCE", courceName)
        }
    }
}
