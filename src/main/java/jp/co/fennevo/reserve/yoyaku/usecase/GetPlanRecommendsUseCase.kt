/*
 * Builds the plan recommendation list by loading recommendations, fetching course records for
 * their cat ids, and joining the two. Each recommendation detail supplies the display fields, and
 * its matching course record supplies the point and coupon flags. Any exception from either
 * repository becomes a failure through handleError.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.RecommendRepository
import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetRecommends
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseRes
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.PlanRecommendItem

class GetPlanRecommendsUseCase(
    private val planRecommendRepository: RecommendRepository,
    private val searchCourseRepository: SearchCourseRepository
): ApiCall<List<PlanRecommendItem>, Unit>() {

    override suspend fun execute(params: Unit): Either<AppException, List<PlanRecommendItem>> {
        return try {
            val recommends = planRecommendRepository.getRecommends()
            // With no details there is nothing to join, so the course search is skipped and an
            // empty list is returned.
            val details = recommends.details ?: return Either.Right(emptyList())

            // Get plan details on server
            val courseIds = details.map { it.cat }
            val res = searchCourseRepository.fetchCourses(courseIds)

            // Join data
            val itemList = buildPlanItems(recommends, res)

            Either.Right(itemList)
        } catch (exp: Exception) {
            handleError(exp)
        }
    }

    /**
     * Keeps the order of the recommendation details. A detail whose cat matches no course_id is
     * dropped, and find takes the first doc when several match. For example, details with cats A,
     * B and C against docs for A and C yield two items, A then C.
     */
    private fun buildPlanItems(recommends: GetRecommends, res: SearchCourseRes): List<PlanRecommendItem> {
        val itemList = arrayListOf<PlanRecommendItem>()
        val req = recommends.req
        val details = recommends.details
        details?.forEach { de ->
            res.docs.find { doc ->
                doc.course_id == de.cat
            }?.let { doc ->
                val item = PlanRecommendItem(
                    requestId = req,
                    itemId = de.item,
                    courseId = de.cat,
                    gcName = de.gcName,
                    canUseGdoPoint = doc.gdo_point_flag == "1",
                    canUseCoupon = doc.coupon_flag == "1",
                    title = de.title,
                    desc = de.desc,
                    evaluation = de.evaluation,
                    price = de.price,
                    sprice = de.sprice,
                    planIcon = de.planIcon,
                    playDate = de.playDate,
                    weekend = de.weekend,
                    img = de.img,
                    page = de.page,
                    prefecture = de.prefecture,
                    highway = de.highway
                )
                itemList.add(item)
            }
        }
        return itemList
    }
}
