/*
 * Refreshes every locally stored plan comparison with server data in one batch request. execute
 * reads all plans, turns each into a CompareInfo of course id, style id and search date, sends
 * them through PlanCompareInfoRepository and hands the reply to applyServerResponse. That method
 * writes each plan back with update2 exactly once, either with server fields merged in or with
 * noServerDataMatch set. Any exception goes to handleError; otherwise the result is Right(true)
 * whether or not any plan matched.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.result.Either.Right
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GetPlanCompareInfoResponse
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareInfoRepository
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.CompareInfo
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompareInfoGetReq
import org.threeten.bp.format.DateTimeFormatter

class SyncPlanCompareUseCase(
    private val planCompareRepository: PlanCompareRepository,
    private val planCompareServerRepository: PlanCompareInfoRepository,
) : ApiCall<Boolean, Unit>() {

    /**
     * A plan matches a doc when course id, style id and the plan's search date formatted as
     * yyyy-MM-dd all equal the doc's values, the date being taken from the doc's first calendar
     * entry.
     */
    private fun applyServerResponse(currentList: List<PlanCompare>, result: GetPlanCompareInfoResponse) {
        /*failure if response null or empty*/
        if (result.response.isNullOrEmpty()) {
            currentList.forEach {
                it.noServerDataMatch = true
                planCompareRepository.update2(it)
            }
            return
        }
        /*failure if no docs*/
        val docs = result.response?.first()?.docs ?: run {
            currentList.forEach {
                it.noServerDataMatch = true
                planCompareRepository.update2(it)
            }
            return
        }

        for (it in currentList) {
            var hasMatch = false

            // Docs are not consumed by a match, so several plans can take their data from the same
            // doc.
            search@ for (doc in docs) {
                // Docs with an empty calendar or no reservation_date in the first entry are
                // skipped and can never match.
                val vacantDate = doc.reservationCalendar.firstOrNull()?.calendar?.reservation_date ?: continue
                if (it.planData.courseId == (doc.courseId) &&
                    it.planData.styleId == doc.styleId &&
                    it.searchDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) == vacantDate
                ) {
                    // Only aggregationId, planTitle and withStay keep the old value when the doc's
                    // value is null; every other field is replaced with the doc's value as given.
                    it.planData = it.planData.copy(
                        aggregationId = doc.aggregationId ?: it.planData.aggregationId,
                        planTitle = doc.planTitle ?: it.planData.planTitle,
                        planShortTitle = doc.planShortTitle,
                        price = doc.price,
                        excludeTaxPrice = doc.excludeTaxPrice,
                        courseRateTotal = doc.courseRateTotal,
                        vacancyCalendars = doc.reservationCalendar,
                        startCount = doc.startCount,
                        cartType = doc.cart,
                        withCaddy = doc.caddie,
                        withLunch = doc.lunch,
                        withStay = doc.stay ?: it.planData.withStay,
                        with2some = doc.with2some,
                        only2some = doc.only2some,
                        roundType = doc.roundType,
                    )
                    it.address = doc.address
                    it.premium2someStr = doc.price2some
                    it.premium3packStr = doc.price3pack
                    it.premium3bagExtra = doc.price3packRate
                    it.premium2someExtra = doc.price2someRate
                    // Each flag becomes true only when the server value is exactly 1.
                    it.flgRealtimeOnly = doc.flagRealTimeOnly == 1
                    it.flgRequestAccept = doc.flagRequestAccept == 1
                    planCompareRepository.update2(it)

                    hasMatch = true // set hasMatch to true if we found a match
                    break@search // no more need to search, we found a match!
                }
            }

            /*failed when no match data*/
            if (!hasMatch) {
                it.noServerDataMatch = true
                planCompareRepository.update2(it)
            }
        }
    }

    override suspend fun execute(value: Unit): Either<AppException, Boolean> {
        return try {
            val currentList = planCompareRepository.getAll()
            // The request sends dates as yyyyMMdd, while applyServerResponse compares against the
            // hyphenated yyyy-MM-dd form of the same date.
            val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")

            val requestList =
                currentList.mapTo(mutableListOf()) {
                    CompareInfo(
                        it.planData.courseId.toString(),
                        it.planData.styleId.toString(),
                        it.searchDate.format(formatter),
                    )
                }
            val getCompareList = PlanCompareInfoGetReq(requestList)

            val result = planCompareServerRepository.getPlanCompareInfo(getCompareList)
            applyServerResponse(currentList, result)
            return Right(true)
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
