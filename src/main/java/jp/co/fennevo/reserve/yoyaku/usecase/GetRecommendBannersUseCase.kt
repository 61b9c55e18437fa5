/*
 * Fetches the home screen's recommend banners with two requests to BannerApi that share the same
 * visit value, GA id and area. The first asks for 6 banners with the push flag on, the second for
 * 10 with it off, the count the main and sub rows share. The two answers are copied into mutable
 * lists and returned with each answer's request key and the area actually asked for. A failure in
 * either request leaves execute as a thrown exception.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetRecommendBannerReqApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendBanner
import jp.co.fennevo.reserve.yoyaku.repository.BannerApi
import jp.co.fennevo.reserve.yoyaku.result.Either

/**
 * Fetches the recommend banners of the home screen for the visitor's recommend area: the push
 * banners (push flag on) and the main and sub banners (push flag off), each with the request key
 * the server returned for it, which selecting a banner reports back.
 */
class GetRecommendBannersUseCase(
    private val preferenceManager: AppPreferences,
    private val bannerApi: BannerApi
) : ApiCall<GetRecommendBannersUseCase.RecommendBannerData, Unit>() {

    @Suppress("USELESS_ELVIS")
    @Throws(IOException::class)
    override suspend fun execute(params: Unit): Either<AppException, RecommendBannerData> {
        // The visit value from the preferences is passed to both requests unchanged.
        val visit = preferenceManager.getRecommendVisit()
        // A missing GA id is sent as an empty string, and an empty stored area as "kanto", as
        // SelectBannerUseCase does when it reports a selection.
        val user = preferenceManager.gaId ?: ""
        // areaName is also returned in the result, so callers see "kanto" whenever the stored area
        // was empty.
        val areaName = preferenceManager.getRecommendArea().ifEmpty { DEFAULT_AREA }

        // The requests run one after the other, push banners first; if the first one throws, the
        // second is never sent.
        val pushOn = bannerApi.fetchRecommendBanner(
            GetRecommendBannerReqApi(visit, user, PUSH_BANNER_COUNT, true, areaName)
        )
        // 10 is the main and sub banners together, which the result's doc gives as at most 4 and
        // 6.
        val pushOff = bannerApi.fetchRecommendBanner(
            GetRecommendBannerReqApi(visit, user, MAIN_AND_SUB_BANNER_COUNT, false, areaName)
        )
        // The response is parsed by Gson, so a missing list or key arrives as null despite the
        // declared types.
        return Either.Right(
            RecommendBannerData(
                listPushOn = (pushOn.details ?: emptyList()).toMutableList(),
                listPushOff = (pushOff.details ?: emptyList()).toMutableList(),
                keyReqPushOn = pushOn.req ?: "",
                keyReqPushOff = pushOff.req ?: "",
                areaName = areaName
            )
        )
    }

    /**
     * The banners of one home screen load.
     *
     * @property listPushOn push banners (shown at most 6)
     * @property listPushOff main and sub banners (shown at most 4 and 6)
     * @property keyReqPushOn request key of the push-banner answer
     * @property keyReqPushOff request key of the main/sub-banner answer
     * @property areaName recommend area the banners were asked for
     */
    class RecommendBannerData(
        val listPushOn: MutableList<RecommendBanner>,
        val listPushOff: MutableList<RecommendBanner>,
        val keyReqPushOn: String,
        val keyReqPushOff: String,
        val areaName: String
    )

    companion object {
        private const val DEFAULT_AREA = "kanto"
        /**
         * PUSH_BANNER_COUNT matches the at most 6 push banners given for listPushOn;
         * MAIN_AND_SUB_BANNER_COUNT is the main and sub rows together.
         */
        private const val PUSH_BANNER_COUNT = 6
        private const val MAIN_AND_SUB_BANNER_COUNT = 10
    }
}
