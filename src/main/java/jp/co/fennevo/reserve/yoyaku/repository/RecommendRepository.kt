/*
 * Talks to the plan recommendation service: getRecommends builds a query from the reservation
 * calendar's dates and stored preferences and parses the JSON reply into GetRecommends, while
 * requestItem sends a selection request and ignores the reply. Both URLs share the serv and visit
 * parameters, with visit read from AppPreferences.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.config.ApiConfig
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetRecommends
import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar

interface RecommendRepository {
    @Throws(IOException::class)
    suspend fun getRecommends(): GetRecommends
    @Throws(IOException::class)
    suspend fun requestItem(req: String, item: String)

    class RecommendRepositoryImpl(
        private val context: Context,
        private val preferenceManager: AppPreferences
    ) : RecommendRepository {

        @Throws(IOException::class)
        override suspend fun getRecommends(): GetRecommends {
            val reserveCalendar = ReserveCalendar.getInstance()
            // Dates as MMdd, comma separated
            val filters = reserveCalendar.getDateList().joinToString(",") { String.format("%02d%02d", it.monthValue, it.dayOfMonth) }
            val gaMbid = preferenceManager.gaMbid
            var ga = ""
            // The user parameter is sent only when gaMbid is non-null and non-empty; otherwise ga
            // stays "" and is appended after the date list as nothing.
            if (!gaMbid.isNullOrEmpty()) {
                ga = "&user=$gaMbid"
            }

            val url = StringBuilder().apply {
                append(ApiConfig.planRecommendUrl)
                append("?serv=golfdigestplan")
                append("&visit=${preferenceManager.getRecommendVisit()}")
                append("&filt=play_date.in.").append(filters).append(ga)
                append("&area=homeapp")
                append("&n=3")
            }.toString()
            val response = ApiManager.getInstance().getResponse(context, url, false)
            // LOWER_CASE_WITH_UNDERSCORES pairs a field named playDate with the JSON key
            // play_date.
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            try {
                val json = gson.fromJson(response.body()!!.string(), GetRecommends::class.java)
                return json
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                throw e
            }
        }

        @Throws(IOException::class)
        override suspend fun requestItem(req: String, item: String) {
            val url = StringBuilder().apply {
                append(ApiConfig.planSelectUrl)
                append("?serv=golfdigestplan")
                append("&visit=${preferenceManager.getRecommendVisit()}")
                append("&area=gcrsvatoppc")
                append("&req=").append(req)
                append("&item=").append(item)
            }.toString()
            // The response is fetched but not read; only the request itself matters to this
            // method.
            ApiManager.getInstance().getResponse(context, url, false)
        }
    }
}
