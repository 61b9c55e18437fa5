/*
 * Sends a JustBeforeReserveReq to JustBeforeRepository and wraps the CommonRes response as
 * success.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeReserveReq
import jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import java.io.IOException

// usecase
class GetJustBeforeReserveUseCase(
  private val justBeforeReserveRepository: JustBeforeRepository
) : ApiCall<CommonRes<JustBeforeResApi>, JustBeforeReserveReq>() {

  @Throws(IOException::class)
  override suspend fun execute(params: JustBeforeReserveReq): Either<AppException, CommonRes<JustBeforeResApi>> {
    return Either.Right(
      justBeforeReserveRepository.getJustBeforeReserve(params)
    )
  }

}
