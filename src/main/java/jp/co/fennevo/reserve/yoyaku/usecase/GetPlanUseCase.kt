/*
 * Fetches plan search results from PlanRepository and returns its Either of item list and Int,
 * with any thrown Exception routed to handleError.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem
import jp.co.fennevo.reserve.yoyaku.repository.PlanRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class GetPlanUseCase(
    private val planRepository: PlanRepository
) : ApiCall<Pair<ArrayList<SearchResultsPlanItem>, Int>, List<String>>() {
    override suspend fun execute(id: List<String>): Either<AppException, Pair<ArrayList<SearchResultsPlanItem>, Int>> {
        return try {
            // Reads the first two list elements as the two arguments; a list with fewer than two
            // elements throws IndexOutOfBoundsException, which the catch below turns into
            // handleError's result.
            planRepository.fetchAllPlans(id[0], id[1])
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
