/*
 * Invoking it with a RecommendationSmall starts a coroutine on the activity's scope. The coroutine
 * fetches filtered recommend data and labels it with the banner's push keys and area name. It then
 * stores the result as the application's current temporary data, updates the activity's recommend
 * count and clears flagRen.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.usecase.GetRecommendBannersUseCase
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationSmall
import kotlinx.coroutines.launch

/**
 * おすすめデータを取得して表示を更新する
 *
 */
class RecommendationLauncher(
    private val activity: HomeActivity,
    private val bannerData: GetRecommendBannersUseCase.RecommendBannerData
) : (RecommendationSmall) -> Unit {

    override fun invoke(recommendation: RecommendationSmall) {
        launchLoader(recommendation)
    }

    private fun launchLoader(recommendation: RecommendationSmall) {
        activity.launch {
            val application = ReserveApplication.getInstance()
            val vm = activity.recommendViewModel
            // A null result ends the coroutine early, leaving currentTmpData, the displayed count
            // and flagRen unchanged.
            val filter = vm.fetchRecommendData(
                bannerData.listPushOn,
                bannerData.listPushOff,
                recommendation.list
            ) ?: return@launch
            val dataStore = filter
            dataStore.headline = bannerData.keyReqPushOn
            dataStore.subheadline = bannerData.keyReqPushOff
            dataStore.footnote = bannerData.areaName
            application.currentTmpData = dataStore
            activity.setNewRecommendCount(dataStore.countSelectedItems())
            application.flagRen = false
        }
    }
}
