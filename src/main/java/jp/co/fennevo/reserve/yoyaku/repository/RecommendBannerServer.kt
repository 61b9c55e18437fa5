/*
 * Implements BannerApi with three blocking requests: fetch recommended banners, report a selected
 * banner, and save a selection. Each method adds a query string to a base URL from ApiConfig,
 * sends it through ApiManager.getResponse and logs the elapsed time. Only fetchRecommendBanner
 * reads the response body, parsing it with Gson. The class holds no state but the Context.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.config.ApiConfig
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetRecommendBannerReqApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetRecommendBannerResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.SaveSelectBannerReqApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectBannerReqApi

class RecommendBannerServer(
    private val context: Context
): BannerApi {

    @Throws(IOException::class)
    override fun fetchRecommendBanner(
        reqApi: GetRecommendBannerReqApi
    ): GetRecommendBannerResApi {
        // filt appears three times in this query; the last one depends on pushFlag, so true adds
        // &filt=push_flag.eq.1 and false adds &filt=push_flag.eq.0.
        val start = System.currentTimeMillis()
        //request
        val requestUrl = ("?serv=YOUR_SERVICE_ID"
                + "&area=topapp"
                + "&filt=device.eq.APP"
                + "&visit=" + reqApi.visit
                + "&user=" + reqApi.user
                + "&n=" + reqApi.itemNumber
                + "&filt=area_name.eq." + reqApi.areaName
                + if (reqApi.pushFlag) "&filt=push_flag.eq.1" else "&filt=push_flag.eq.0")

        // camRecommendUrl is also the base for saveSelectBanner, while selectBanner uses
        // camSelectUrl.
        val request = ApiConfig.camRecommendUrl + requestUrl

        val response = ApiManager.getInstance()
                .getResponse(context, request, false)
        // A field named itemNumber is read from the JSON key item_number under this naming policy.
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
        // A response with no body fails the !! with a NullPointerException before any parsing.
        val body = response.body()!!.string()
        try {
            val resobj = gson.fromJson(body, GetRecommendBannerResApi::class.java)
            timber.log.Timber.d("RecommendBannerRepository.Server: get SUCCESS: %s", resobj.toString())
            val end = System.currentTimeMillis()
            timber.log.Timber.tag("AoA: ").d("RecommendBannerRepository.Server: get end: %sms", end - start)
            return resobj
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            // The raw body is logged so that the text that failed to parse can be seen.
            timber.log.Timber.d(String.format("JSON ERROR: %s", body))
            throw e
        }
    }

    @Throws(IOException::class)
    override fun selectBanner(reqApi: SelectBannerReqApi) {
        val start = System.currentTimeMillis()
        //request
        val requestUrl = ("?serv=YOUR_SERVICE_ID"
                + "&area=topapp"
                + "&visit=" + reqApi.visit
                + "&req=" + reqApi.req
                + "&item=" + reqApi.item)
        val request = ApiConfig.camSelectUrl + requestUrl
        // The response is not read; the SUCCESS log below follows whenever getResponse returns
        // without throwing.
        ApiManager.getInstance()
            .getResponse(context, request, false)
        timber.log.Timber.d("RecommendBannerRepository.Server: select SUCCESS")
        val end = System.currentTimeMillis()
        timber.log.Timber.tag("AoA: ").d("RecommendBannerRepository.Server: select end: %sms", end - start)
    }

    @Throws(IOException::class)
    override fun saveSelectBanner(reqApi: SaveSelectBannerReqApi) {
        val start = System.currentTimeMillis()

        // Sent to the same base URL as fetchRecommendBanner but with the chosen item, n=0 and none
        // of the device, area or push filters.
        val requestUrl = ("?serv=YOUR_SERVICE_ID"
                + "&area=topapp"
                + "&visit=" + reqApi.visit
                + "&user=" + reqApi.user
                + "&item=" + reqApi.item
                + "&n=0")

        val request = ApiConfig.camRecommendUrl + requestUrl
        // As in selectBanner, the response is dropped and only an exception from getResponse stops
        // the success log.
        ApiManager.getInstance().getResponse(context, request, false)

        timber.log.Timber.d("RecommendBannerRepository.Server: save SUCCESS")

        val end = System.currentTimeMillis()
        timber.log.Timber.tag("AoA: ").d("RecommendBannerRepository.Server: save end: %sms", end - start)
    }
}
