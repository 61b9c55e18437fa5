/*
 * Persists a CourseType per Target as Moshi JSON in the private SharedPreferences file
 * "jp.co.fennevo.reserve.yoyaku.data". Reading falls back to a fresh CourseType() when the key is
 * missing or empty, and writing removes the key for default values, so the two methods treat
 * "absent" and "default" as the same state.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.CourseType

interface CourseTypeStore {
    companion object

    fun getCourseType(target: Target): CourseType
    fun setCourseType(target: Target, courseType: CourseType)

    class SharedPrefCourseTypeStore(
        private val context: Context,
        private val moshi: Moshi
    ): CourseTypeStore {
        override fun getCourseType(target: Target): CourseType {
            context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE).run {
                val key = target.name + "_COURSE_TYPE"
                // A missing key yields the "" default, which the empty check below turns into
                // CourseType().
                val pref = getString(key, "")!!
                return if (TextUtils.isEmpty(pref)) {
                    CourseType()
                } else {
                    moshi.adapter(CourseType::class.java).fromJson(pref)!!
                }
            }
        }

        override fun setCourseType(target: Target, courseType: CourseType) {
            // The first apply is Kotlin's scope function over the editor; the trailing apply()
            // commits the edit asynchronously.
            context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE).edit().apply {
                val key = target.name + "_COURSE_TYPE"
                // Default values are not stored
                if (courseType.isDefaultValues()) {
                    remove(key)
                } else {
                    val pref = moshi.adapter(CourseType::class.java).toJson(courseType)
                    putString(key, pref)
                }
            }.apply()
        }
    }
}
