/*
 * Fetches the user's usable coupons over a blocking HTTP call and parses the body with Gson. A
 * non-"000" API status gives an empty list, and malformed JSON is logged and rethrown.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import jp.co.fennevo.reserve.yoyaku.common.CouponSort
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetListCouponByUserIdForAppResApi
import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

interface CouponListFetcher {
    @Throws(IOException::class, InterruptedException::class, JSONException::class)
    fun fetchUsableCoupons(sortState: CouponSort): ArrayList<GetListCouponByUserIdForAppResApi.UsableCouponDetail>

    class ApiCouponListFetcher(private val context: Context) : CouponListFetcher {

        @Throws(IOException::class, InterruptedException::class, JSONException::class)
        override fun fetchUsableCoupons(sortState: CouponSort): ArrayList<GetListCouponByUserIdForAppResApi.UsableCouponDetail> {
            // Pauses the calling thread for one second before the request, which is where the
            // declared InterruptedException can come from.
            Thread.sleep(1000)
            val gson = Gson()
            // Synchronous request that passes the stored access token and the requested sort order
            // through to the coupon list endpoint.
            val httpResponse: okhttp3.Response = ApiManager.getInstance()
                .getCouponList(context, false, AppPreferences.getOrCreate(context).getAccessToken(), sortState)
            var result = ""

            return try {
                // The body can only be read once, so the string is kept in result for the error
                // log below.
                result = httpResponse.body()!!.string()

                // Builds a JSONObject just for logging, so a body that is not a JSON object throws
                // JSONException here, before Gson parses anything.
                timber.log.Timber.d("FreeTimeRepository.get SUCCESS: %s", JSONObject(result).toString())
                val response = gson.fromJson(result, GetListCouponByUserIdForAppResApi::class.java)
                // A failure status such as "001" is turned into an empty list instead of an
                // exception, so callers cannot tell it apart from having no coupons.
                if (response.api.status != "000") {
                    ArrayList()
                } else {
                    response.api.useableCoupnDetails
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                ExceptionLogger.logException(e)
                timber.log.Timber.d(String.format("JSON ERROR: %s", result))
                throw e
            }
        }
    }
}
