/*
 * Asks the server for comparison info on one course, plan and play date, and reduces the reply to
 * at most one PlanCompareInfo. The request always holds a single CompareInfo built from the
 * params. A 204 status becomes a Left with PlanCompareAdapterCompat, status 0 with a first doc
 * becomes a one-element list, and any other reply becomes an empty list. Exceptions are logged and
 * passed to handleError.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GetPlanCompareInfoResponse.PlanCompareInfo
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareInfoRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.CompareInfo
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompareInfoGetReq
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareAdapterCompat
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class GetPlanCompareInfoUseCase(
    private val planCompareServerRepository: PlanCompareInfoRepository
) : ApiCall<ArrayList<PlanCompareInfo>, GetPlanCompareInfoRequest>() {

    override suspend fun execute(
        params: GetPlanCompareInfoRequest
    ): Either<AppException, ArrayList<PlanCompareInfo>> {
        Timber.tag("GDOUseCase").d("GetPlanCompareInfoUseCase. params: $params")
        return try {
            // The spread of a one-element array only wraps the single CompareInfo, and the play
            // date is sent as eight digits: year, then month, then day.
            val response = planCompareServerRepository.getPlanCompareInfo(
                PlanCompareInfoGetReq(
                    arrayListOf(
                        *arrayOf(
                            CompareInfo(
                                gcId = params.courseId,
                                planId = params.styleId,
                                playDate = params.searchDate.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                            )
                        )
                    )
                )
            )

            // status 204 is reported as a failure
            if (response.status == 204) {
                return Either.Left(PlanCompareAdapterCompat())
            }

            // Any status other than 0 gives null here, as does an empty response list or an empty
            // docs list. Only the first doc of the first response is kept.
            val result: PlanCompareInfo? = response
                .takeIf { it.status == 0 }?.response?.firstOrNull()?.docs?.firstOrNull()

            result?.let {
                Timber.tag("GDOUseCase").d("GetPlanCompareInfoUseCase completed. \nresult: $result")

                Either.Right(ArrayList(listOf(result)))
            } ?: Either.Right(
                arrayListOf()
            )

        } catch (it: Exception) {
            Timber.tag("GDOUseCase").d("GetPlanCompareInfoUseCase failure. \n${it.printStackTrace()}")
            handleError(it)
        }
    }
}
