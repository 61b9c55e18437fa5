/*
 * Loads the item for an information id through InformationApi.get, builds a GCInformation from it
 * and returns it as Right; nothing is caught here, so a failing get throws out of execute instead
 * of producing Left.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.result.Either.Right
import jp.co.fennevo.reserve.yoyaku.repository.InformationApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCInformation

class GetGcInformationUseCase(private val gcInformationRepository: InformationApi) : ApiCall<GCInformation, Int>() {
    @Throws(IOException::class)
    override suspend fun execute(informationId: Int): Either<AppException, GCInformation> {
        return Right(GCInformation(gcInformationRepository.get(informationId)))
    }
}
