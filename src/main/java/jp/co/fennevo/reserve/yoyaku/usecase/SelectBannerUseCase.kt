/*
 * Records a tap on a recommendation banner in two places: it fires background API requests
 * reporting the selection, then upserts a local Realm record holding the banner's campaign,
 * availability string and parsed end date. execute calls the reporting step first, and since that
 * step only launches a coroutine, the network requests are not awaited and go ahead even if the
 * local save then throws. Errors from the local save reach the catch in execute and are passed to
 * handleError.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.SaveSelectBannerReqApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectBannerReqApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.RealmRecommendBanner
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendItem
import jp.co.fennevo.reserve.yoyaku.repository.BannerApi
import jp.co.fennevo.reserve.yoyaku.repository.RealmRecommendBannerRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectBannerUseCase(
    private val prefManager: AppPreferences,
    private val apiRepository: BannerApi,
    private val dbRepository: RealmRecommendBannerRepository
) : ApiCall<Unit, SelectBannerUseCase.SelectBannerParams>() {

    /**
     * keyReq is forwarded unchanged into SelectBannerReqApi, while item supplies the id, campaign
     * and availability used by both steps.
     */
    class SelectBannerParams(
        val item: RecommendItem,
        val keyReq: String
    )

    override suspend fun execute(params: SelectBannerParams): Either<AppException, Unit> {
        return try {
            saveSelectedBanner(params.item, params.keyReq)
            saveRecommendBanner(params.item)
            Either.Right(Unit)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    // availableDate holds "start/end"; the end part is stored as the banner's end date
    private fun saveRecommendBanner(item: RecommendItem) {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.JAPANESE)
        // For "start/end" the second element is taken. A null availableDate gives an empty string,
        // which parse on the next line rejects with ParseException, and a value without "/" makes
        // get(1) throw; either way the exception reaches the catch in execute.
        val strEndDate = item.availableDate?.split("/")?.get(1) ?: ""
        val endDate = sdf.parse(strEndDate) ?: throw IllegalArgumentException("Error parsing end date")

        // An existing row is refreshed and written back with insertBanners, while a missing one
        // gets a random UUID id and goes through insertNewDeals instead.
        val existBanner = dbRepository.findBanner(item.campaignId, item.availableDate)
        if (existBanner != null) {
            existBanner.campaignId = item.campaignId ?: throw IllegalStateException("RecommendItemオブジェクトの値が不正")
            existBanner.availableDate = item.availableDate ?: throw IllegalStateException("RecommendItemオブジェクトの値が不正")
            existBanner.endDate = endDate
            dbRepository.insertBanners(
                arrayListOf(
                    existBanner
                )
            )
        } else {
            val newBanner = RealmRecommendBanner()
            newBanner.id = UUID.randomUUID().toString()
            newBanner.campaignId = item.campaignId
                ?: throw IllegalStateException("RecommendItemオブジェクトの値が不正")
            newBanner.availableDate = item.availableDate
                ?: throw IllegalStateException("RecommendItemオブジェクトの値が不正")
            newBanner.endDate = endDate
            dbRepository.insertNewDeals(
                arrayListOf(
                    newBanner
                )
            )
        }
    }

    // Reports the selected banner in the background; failures are only printed
    private fun saveSelectedBanner(item: RecommendItem, keyReq: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val visit = prefManager.getRecommendVisit()
                val gaId = prefManager.gaId ?: ""
                // An empty stored area falls back to "kanto", and a missing gaId is sent as an
                // empty string.
                val area = prefManager.getRecommendArea().run { ifEmpty { "kanto" } }

                val requestSelectBannerApi = SelectBannerReqApi(visit, keyReq, item.id, area)
                // The two requests run in sequence inside the same try, so if selectBanner throws,
                // saveSelectBanner is never sent.
                apiRepository.selectBanner(requestSelectBannerApi)

                val requestSaveSelectBannerApi = SaveSelectBannerReqApi(visit, gaId, item.id)
                apiRepository.saveSelectBanner(requestSaveSelectBannerApi)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
