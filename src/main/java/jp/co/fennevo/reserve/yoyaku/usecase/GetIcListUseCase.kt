/*
 * Looks up IcRes entries for a string through HighwayStore and returns them, sending any Exception
 * to handleError.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.IcRes
import jp.co.fennevo.reserve.yoyaku.repository.HighwayStore
import jp.co.fennevo.reserve.yoyaku.result.Either

class GetIcListUseCase(
  private val highwayRepository: HighwayStore
) : ApiCall<List<IcRes>, String>() {

  override suspend fun execute(params: String): Either<AppException, List<IcRes>> = try {
    // The string is passed on untouched, and an empty list still counts as success.
    Either.Right(highwayRepository.findIcResByParams(params))
  } catch (e: Exception) {
    handleError(e)
  }
}
