/*
 * Builds the recommendation screen data from caller-supplied contents and banners, plus two
 * lookups: calendar pairs from the banner repository and deal ids from the recommendation
 * repository. execute gathers the lookups and passes everything to buildRecommendScreen, which
 * uses splitBanners to divide the push-off banners and fills seven capped groups of RecommendItem.
 * Any Exception is turned into handleError's result.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendBanner
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationContentsItem
import jp.co.fennevo.reserve.yoyaku.feature.entity.mappers.RecommendMappers
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.BannerType
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendItem
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendViewModel
import jp.co.fennevo.reserve.yoyaku.repository.RealmRecommendBannerRepository
import jp.co.fennevo.reserve.yoyaku.repository.RecommendationRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class RecommendContentsUseCase(
        private val bannerRepository: RealmRecommendBannerRepository,
        private val recommendRepository: RecommendationRepository
        ) : ApiCall<RecommendViewModel.RecommendData, RecommendContentsUseCase.RecommendParams>() {

    override suspend fun execute(recommendParams: RecommendParams): Either<AppException, RecommendViewModel.RecommendData> {
        return try {
            // Get date from calendar of push banner
            val campaignCalendars = bannerRepository.getBanners(null, null)
            // Each pair is (campaignId, availableDate), and the new-icon checks below match a
            // banner against both parts at once.
            val checkCalendarDates: MutableList<Pair<String, String>> = mutableListOf()
            campaignCalendars.mapTo(checkCalendarDates) { Pair(it.campaignId, it.availableDate) }

            // Get deals
            val listDeals = recommendRepository.getDeals(true)
            val deals: MutableList<String> = mutableListOf()
            for (deal in listDeals)
                // A deal with a null id throws here, and the catch below turns that into
                // handleError's result like any other failure.
                deals.add(deal.dealId!!)

            // The arguments follow the builder's parameter order, not RecommendParams' declaration
            // order: push-on banners, then push-off banners, then contents.
            val data = buildRecommendScreen(
                    recommendParams.dataPushOn,
                    recommendParams.dataPushOff,
                    recommendParams.list,
                    deals,
                    checkCalendarDates
            )
            Either.Right(data)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Each group is filled in input order and stops growing at its cap; later items are skipped
     * rather than replacing earlier ones.
     */
    private fun buildRecommendScreen(
            pushOnBanners: List<RecommendBanner>,
            pushOffBanners: List<RecommendBanner>,
            recommendationsData: List<RecommendationContentsItem>,
            listDeal: MutableList<String>,
            checkCalendarList: MutableList<Pair<String, String>>
    ): RecommendViewModel.RecommendData {

        val pushBannerItem = mutableListOf<RecommendItem>()
        val mainBannerItem = mutableListOf<RecommendItem>()
        val subBannerItem = mutableListOf<RecommendItem>()
        val playingTimeItem = mutableListOf<RecommendItem>()
        val moreFunItem = mutableListOf<RecommendItem>()
        val eventBannerItem = mutableListOf<RecommendItem>()
        val otherBannerItem = mutableListOf<RecommendItem>()

        pushOnBanners.forEach { item ->
            if (6 > pushBannerItem.size) {
                // This is true when no calendar pair has the banner's icon as its first element
                // and the banner's availableDate as its second, so any banner without a matching
                // pair gets true.
                val isUnNewIcon = checkCalendarList.firstOrNull { it.first == item.icon && it.second == item.availableDate } == null
                pushBannerItem.add(RecommendMappers.parseRecommendBanner(item, isUnNewIcon, BannerType.PUSH_BANNER))
            }
        }

        val (mainList, subList) = splitBanners(pushOffBanners)

        mainList.forEach { item ->
            if (4 > mainBannerItem.size) {
                val isUnNewIcon = checkCalendarList.firstOrNull { it.first == item.icon && it.second == item.availableDate } == null
                mainBannerItem.add(RecommendMappers.parseRecommendBanner(item, isUnNewIcon, BannerType.MAIN_BANNER))
            }
        }

        // With more than 5 push-off banners, the sub list holds all but the first 4 and only 6 of
        // those are kept; for example, 12 banners give 8 in the sub list and 6 sub items.
        subList.forEach { item ->
            if (6 > subBannerItem.size) {
                val isUnNewIcon = checkCalendarList.firstOrNull { it.first == item.icon && it.second == item.availableDate } == null
                subBannerItem.add(RecommendMappers.parseRecommendBanner(item, isUnNewIcon, BannerType.SUB_BANNER))
            }
        }
        recommendationsData.forEach { item ->
            val isDeal = listDeal.contains(item.objectId) == true
            // isDeal is true when the objectId is among the deal ids. A deal never shows the
            // badge, and a null isCheckedNewBadge counts as false.
            val isShowBadge = (item.isCheckedNewBadge == true) && !isDeal
            // Only types 2 to 5 are kept, with caps of 3, 6, 9 and 9; items of any other type are
            // dropped.
            when {
                item.type == 2 -> {
                    if (3 > playingTimeItem.size)
                        playingTimeItem.add(RecommendMappers.parseRecommendationContents(item, isShowBadge, BannerType.PLAYING_TIME_BANNER))
                }
                item.type == 3 -> {
                    if (6 > moreFunItem.size)
                        moreFunItem.add(RecommendMappers.parseRecommendationContents(item, isShowBadge, BannerType.MORE_FUN_BANNER))
                }
                item.type == 4 -> {
                    if (9 > eventBannerItem.size)
                        eventBannerItem.add(RecommendMappers.parseRecommendationContents(item, isShowBadge, BannerType.EVENT_BANNER))
                }
                item.type == 5 -> {
                    if (9 > otherBannerItem.size)
                        otherBannerItem.add(RecommendMappers.parseRecommendationContents(item, isShowBadge, BannerType.OTHER_BANNER))
                }
            }
        }

        return RecommendViewModel.RecommendData(
                pushBannerItem,
                mainBannerItem,
                subBannerItem,
                playingTimeItem,
                moreFunItem,
                eventBannerItem,
                otherBannerItem
        )
    }

    // Splits into main and sub banners: up to 5 banners, the last one is the sub banner;
    // more than 5, the first 4 are main banners and the rest sub banners.
    private fun splitBanners(banners: List<RecommendBanner>): Pair<List<RecommendBanner>, List<RecommendBanner>> {
        return when {
            // With zero or one banner, every banner goes to the main list, so a lone banner is
            // main and the sub list is empty.
            banners.size <= 1 ->  {
                banners to emptyList()
            }
            banners.size <= 5 -> {
                // For example, 3 banners give main [0, 1] and sub [2], and 5 banners give main
                // [0..3] and sub [4], so main never exceeds the cap of 4.
                val mainList = banners.subList(0, banners.lastIndex)
                val subList = listOf(banners.last())
                mainList to subList
            }
            else ->  {
                // For example, 7 banners give main [0..3] and sub [4..6]; subList returns views of
                // the input list, not copies.
                val mainList = banners.subList(0,4)
                val subList = banners.subList(4, banners.size)
                mainList to subList
            }
        }
    }

    class RecommendParams(
            val list: List<RecommendationContentsItem>,
            val dataPushOn: List<RecommendBanner>,
            val dataPushOff: List<RecommendBanner>
    )
}
