/*
 * Fetches plan comparison data by handing a PlanCompareInfoGetReq to the injected OldApiUtil
 * together with the stored Context, returning its GetPlanCompareInfoResponse.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GetPlanCompareInfoResponse
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompareInfoGetReq
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil

interface PlanCompareInfoRepository {
    @Throws(IOException::class)
    fun getPlanCompareInfo(request: PlanCompareInfoGetReq): GetPlanCompareInfoResponse

    class PlanCompareInfoRepositoryImpl(
        private val context: Context,
        private val api: OldApiUtil
    ): PlanCompareInfoRepository {
        @Throws(IOException::class)
        override fun getPlanCompareInfo(request: PlanCompareInfoGetReq): GetPlanCompareInfoResponse {
            // No mapping happens here; whatever comparePlans returns or throws, including
            // IOException, reaches the caller unchanged.
            return api.comparePlans(context, request)
        }
    }
}
