/*
 * Wraps GcAccessRepository.get as an ApiCall that takes a course id and returns the repository's
 * answer wrapped in GcAccess. It only ever builds Either.Right; a failure in the repository leaves
 * execute as a thrown exception.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.GcAccess
import jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

/**
 * Fetches the access information (address, roads, stations) of a course by its id.
 */
class GetGcAccessUseCase(
    private val gcAccessRepository: GcAccessRepository
) : ApiCall<GcAccess, Int>() {

    @Throws(IOException::class)
    override suspend fun execute(params: Int): Either<AppException, GcAccess> =
        Either.Right(GcAccess(gcAccessRepository.get(params)))
}
