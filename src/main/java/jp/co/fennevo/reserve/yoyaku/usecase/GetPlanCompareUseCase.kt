/*
 * Reads every stored plan comparison from PlanCompareRepository and filters it in memory by the
 * request's search date, ids and deleted flag. Each filter that is null in the request matches
 * everything, so a request with all three null returns the whole list. The total count in the
 * response is computed from the full stored list, not from the filtered one.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import com.google.gson.Gson
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import timber.log.Timber

/**
 * Reads the stored plan comparison list, filtered by [GetPlanCompareListRequest].
 */
class GetPlanCompareUseCase constructor(
    // Handed over by the component with the repository; the repository already maps the stored
    // form with the same Gson, so it is not needed here.
    @Suppress("unused") private val gson: Gson,
    private val planCompareRepository: PlanCompareRepository
) : ApiCall<PlanCompareListResponse, GetPlanCompareListRequest>() {

    override suspend fun execute(params: GetPlanCompareListRequest): Either<AppException, PlanCompareListResponse> {
        Timber.tag("AppUseCase").d("GetPlanCompareUseCase (searchDate: ${params.searchDate}, ids: ${params.ids}, deleted: ${params.deleted})")
        val all = planCompareRepository.getAll()
        // A plan must pass all three conditions. For example, with ids {3, 7} and deleted false,
        // plan 7 passes only if it is not deleted; searchDate null puts no limit on the date.
        val filtered = all.filter { plan ->
            (params.searchDate == null || plan.searchDate == params.searchDate)
                    && (params.ids == null || params.ids.contains(plan.id))
                    && (params.deleted == null || plan.deleted == params.deleted)
        }
        // Counts every stored plan that is not deleted, whatever the filters are. For example,
        // five stored plans with two deleted give 3, even if the filter keeps only one.
        val totalCount = all.count { !it.deleted }
        Timber.tag("AppUseCase").d("GetPlanCompareUseCase complete. ${filtered.size} of ${all.size}")
        return Either.Right(PlanCompareListResponse(totalCount, filtered))
    }
}
