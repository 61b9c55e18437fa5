/*
 * Looks up highway results for a list of region strings through HighwayStore and returns them as
 * Either.Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.HighwayRes
import jp.co.fennevo.reserve.yoyaku.repository.HighwayStore
import jp.co.fennevo.reserve.yoyaku.result.Either

class GetHighwayUseCase constructor(
    private val highwayRepository: HighwayStore
) : ApiCall<List<HighwayRes>, List<String>>() {

    override suspend fun execute(params: List<String>): Either<AppException, List<HighwayRes>> {
        return try {
            val highwaysRes = highwayRepository.findHighwayResByRegions(params)
            Either.Right(highwaysRes)
        } catch (e: Exception) {
            handleError(e)
        }

    }

}
