/*
 * Decides whether the app is under maintenance by fetching a static JSON file through ApiManager
 * and reading its isMaintenance field with Moshi. checkMaintenance always makes the request and
 * logs how long it took. It then passes the response to parseMaintenance, which answers true at
 * once when the caller reports a network error. Otherwise only an HTTP 200 whose body parses with
 * isMaintenance equal to "1" gives true.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import java.io.IOException

interface MaintenanceChecker {
    @Throws(IOException::class)
    fun checkMaintenance(isNetworkError: Boolean): Boolean

    /**
     * The field is nullable with a default, so a body without isMaintenance parses to null and
     * counts as not under maintenance.
     */
    @JsonClass(generateAdapter = true)
    data class MaintenanceStatus(
        @Json(name = "isMaintenance")
        val isMaintenance: String? = null
    )

    class MaintenanceCheckerImpl(
        private val context: Context
    ) : MaintenanceChecker {

        private fun parseMaintenance(res: okhttp3.Response, isNetworkError: Boolean): Boolean {
            timber.log.Timber.d("MaintenanceRepository : checkMaintenance")
            if (isNetworkError) {
                return true
            }

            // A non-200 code, an absent body, JSON that parses to null, and an IOException while
            // parsing all give false.
            if (res.code() != 200) {
                return false
            }

            val json = res.body()?.string() ?: return false
            try {
                return Moshi.Builder().build().adapter<MaintenanceStatus>(MaintenanceStatus::class.java)
                    .fromJson(json)?.let {
                        it.isMaintenance == "1"
                    } ?: false
            } catch (e: IOException) {
                return false
            }
        }

        @Throws(IOException::class)
        override fun checkMaintenance(isNetworkError: Boolean): Boolean {
            // The measured time covers only the network call, not the parsing.
            val start = System.currentTimeMillis()
            timber.log.Timber.d("checkMaintenance: Start")
            val httpResponse = ApiManager.getInstance().getResponse(
                context,
                "https://static.example/appData/reserveapp/android/maintenance.json",
                false
            )
            val finish = System.currentTimeMillis()
            timber.log.Timber.tag("AoA: ").d(
                "MaintenanceRepository: checkMaintenance: %sms",
                finish - start
            )
            return parseMaintenance(httpResponse, isNetworkError)
        }
    }
}
