/*
 * Gets a course count for a search by passing the caller's parameter string to a new OldApiUtil
 * and logging the elapsed milliseconds of that call.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseCountRes
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil
import timber.log.Timber
import org.json.JSONException

interface SearchCourseCountRepository {
    @Throws(IOException::class, JSONException::class)
    fun searchCourseCount(paramsString: String): SearchCourseCountRes

    class SearchCourseCountRepositoryImpl: SearchCourseCountRepository {
        @Throws(IOException::class, JSONException::class)
        override fun searchCourseCount(paramsString: String): SearchCourseCountRes {
            val retStart = System.currentTimeMillis()
            // paramsString goes through unchanged, so it must already be in the form
            // searchCourseCount expects; unlike the other repositories, no Context is passed.
            val result = OldApiUtil().searchCourseCount(paramsString)
            val retEnd = System.currentTimeMillis()
            Timber.tag("AoA: ").d("SearchCourseRepository: getSearchCourse end: %sms", retEnd - retStart)
            return result
        }
    }
}
