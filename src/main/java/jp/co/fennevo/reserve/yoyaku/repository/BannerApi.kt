/*
 * Declares the blocking banner operations: one fetches recommended banners for a request and the
 * other two send a selection or save request and return nothing. Each call may throw IOException,
 * so callers must handle it and stay off the main thread.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import jp.co.fennevo.reserve.yoyaku.feature.entity.GetRecommendBannerReqApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetRecommendBannerResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.SaveSelectBannerReqApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectBannerReqApi
import java.io.IOException

interface BannerApi {

    @Throws(IOException::class)
    fun fetchRecommendBanner(request: GetRecommendBannerReqApi): GetRecommendBannerResApi

    @Throws(IOException::class)
    fun selectBanner(request: SelectBannerReqApi)

    @Throws(IOException::class)
    fun saveSelectBanner(request: SaveSelectBannerReqApi)

}
