/*
 * Queries the course map search endpoint and turns its JSON array into a SearchMapRes. The
 * caller's paramsString is appended to a fixed URL, and ApiManager's shared instance performs the
 * request. Gson then parses the body into a list of SearchMapCourseInfo, and plans without an id
 * are cleared before the list is wrapped. Elapsed times for the request and for parsing are logged
 * in milliseconds under the "AoA: " tag.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchMapCourseInfo
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchMapRes
import org.json.JSONException

interface SearchMapRepository {
    @Throws(IOException::class, JSONException::class)
    fun searchCourses(paramsString: String): SearchMapRes

    class SearchMapRepositoryImpl(
        private val context: Context,
        private val gson: Gson,
        api: ApiManager
    ) : SearchMapRepository {

        @Throws(IOException::class, JSONException::class)
        override fun searchCourses(paramsString: String): SearchMapRes {
            timber.log.Timber.tag("AoA: ").d("SearchMapRepository: getCourses: Start")
            val startTime = System.currentTimeMillis()
            // paramsString is inserted as is after map/, so the caller must already have done any
            // encoding or path formatting.
            val url = "https://search-api.example/s/api/min_course/map/${paramsString}"
            val response = ApiManager.getInstance().getResponse(context, url, false)
            val responseTime = System.currentTimeMillis()
            timber.log.Timber.tag("AoA: ").d("SearchMapRepository: response end: %sms", (responseTime - startTime))
            val parseStartTime = System.currentTimeMillis()
            try {
                // The TypeToken carries the List<SearchMapCourseInfo> type, which a plain class
                // literal would lose to erasure.
                val data = gson.fromJson<List<SearchMapCourseInfo>>(
                    response.body()!!.string().apply {
                        timber.log.Timber.tag("AoA: ").d("SearchMapRepository: getCourses SUCCESS: %s", this)
                    },
                    object : TypeToken<List<SearchMapCourseInfo>>() {}.type
                )
                    .also { seaarchMapRes ->
                        // id のないプランは null にする
                        seaarchMapRes.forEach {
                            // A plan whose id is null, or that is already null, is set to null, so
                            // callers only see weekday or holiday plans that have an id.
                            if (it.lowPriceWeekdayPlan?.id == null) it.lowPriceWeekdayPlan = null
                            if (it.lowPriceHolidayPlan?.id == null) it.lowPriceHolidayPlan = null
                        }
                    }
                val gsonTime = System.currentTimeMillis()
                timber.log.Timber.tag("AoA: ").d("SearchMapRepository: gson end: %sms", (gsonTime - parseStartTime))

                return SearchMapRes(data)
            } catch (ex: JSONException) {
                timber.log.Timber.e("JSON ERROR: %s".format(response.body()!!.string()))
                throw ex
            }
        }
    }
}
