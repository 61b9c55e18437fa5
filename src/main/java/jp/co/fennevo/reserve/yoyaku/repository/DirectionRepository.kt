/*
 * Fetches directions between two coordinates from the Google Directions API and parses them into
 * GetDirectionRes with the injected Gson. The query asks for Japanese-language results and is
 * logged with the key masked, and elapsed milliseconds are logged separately for the network call
 * and for parsing.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import com.google.gson.Gson
import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetDirectionRes
import timber.log.Timber
import org.json.JSONException

interface DirectionRepository {

    @Throws(IOException::class, JSONException::class)
    fun getDirection(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double,
        apiKey: String
    ): GetDirectionRes

    class DirectionRepositoryImpl(
        private val context: Context,
        private val gson: Gson,
        api: ApiManager
    ) : DirectionRepository {
        @Throws(IOException::class, JSONException::class)
        override fun getDirection(
            lat1: Double,
            lon1: Double,
            lat2: Double,
            lon2: Double,
            apiKey: String
        ): GetDirectionRes {
            Timber.tag("AoA: ").d("DirectionRepository: get: Start")
            val responseStart = System.currentTimeMillis()
            // Coordinates are written with Double.toString, so lat1=35.0 and lon1=139.5 give
            // origin=35.0,139.5.
            val query = "https://maps.googleapis.com/maps/api/directions/json?origin=$lat1,$lon1&destination=$lat2,$lon2&key=$apiKey&language=ja"
            // The API key is masked in the log
            Timber.tag("AoA: ").d("DirectionRepository.get: %s", query.replace("&key=$apiKey", "&key=***"))
            // The request goes through the shared ApiManager instance; the response timer stops
            // right after it returns.
            val response = ApiManager.getInstance().getResponse(context, query, false)
            val responseEnd = System.currentTimeMillis()
            Timber.tag("AoA: ").d("DirectionRepository: response end: %sms", responseEnd - responseStart)
            // Parse timing starts after the network timer stops, so the two logged durations do
            // not overlap.
            val gsonStart = System.currentTimeMillis()
            try {
                // string() reads the whole body at once, and the !! throws if the response has no
                // body.
                val json = response.body()!!.string()
                Timber.tag("AoA: ").d("DirectionRepository: get SUCCESS: %s", json)
                val result = gson.fromJson(json, GetDirectionRes::class.java)
                val gsonEnd = System.currentTimeMillis()
                Timber.tag("AoA: ").d("SearchMapRepository: gson end: %sms", gsonEnd - gsonStart)
                return result
            } catch (e: JSONException) {
                val json = response.body()!!.string()
                Timber.e(java.lang.String.format("JSON ERROR: %s", json))
                throw e
            }
        }
    }
}
