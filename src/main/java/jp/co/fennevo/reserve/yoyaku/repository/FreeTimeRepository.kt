/*
 * Fetches vacancy-by-time data for one gcId, planId and playDate over HTTP and turns the JSON body
 * into a FreeTimeResponse. The request goes through the shared ApiManager instance. The body is
 * first parsed with JSONObject, so bad JSON is logged and rethrown, and is then decoded again with
 * Gson.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger
import jp.co.fennevo.reserve.yoyaku.feature.entity.FreeTimeResponse
import org.json.JSONException
import org.json.JSONObject

interface FreeTimeRepository {

    @Throws(IOException::class, JSONException::class)
    fun fetchFreeTime(gcId: String, planId: String, playDate: String): FreeTimeResponse

    class ApiFreeTimeRepository(
        private val context: Context
    ) : FreeTimeRepository {

        @Throws(IOException::class, JSONException::class)
        override fun fetchFreeTime(gcId: String, planId: String, playDate: String): FreeTimeResponse {
            val url = "https://api.teetime.example/reserve/api/vacancy_by_time/?fmt=json&gc_id=$gcId&plan_id=$planId&play_date=$playDate&tee_time_info=1"
            timber.log.Timber.d("FreeTimeRepository.get: URL -> %s", url)

            val apiManager = ApiManager.getInstance()
            val response = apiManager.getResponse(context, url, false)

            // The !! throws NullPointerException when the response has no body; string() reads the
            // whole body into memory at once.
            val json = response.body()!!.string()
            try {
                val jObject = JSONObject(json)
                timber.log.Timber.d("FreeTimeRepository.get SUCCESS: %s", jObject.toString())
                // LOWER_CASE_WITH_UNDERSCORES makes a JSON key such as play_date fill a field
                // named playDate; only a JSONException from the JSONObject step reaches the catch
                // below.
                return GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().fromJson(json, FreeTimeResponse::class.java)
            } catch (e: JSONException) {
                ExceptionLogger.logException(e)
                timber.log.Timber.d("JSON ERROR: %s".format(json))
                throw e
            }

        }


    }
}
