/*
 * Stores an area-parent string for a Target through AreaParentStore and returns Right(Unit).
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.AreaParentStore
import jp.co.fennevo.reserve.yoyaku.result.Either

class SaveAreaParentUseCase(
  private val areaParentRepository: AreaParentStore
) : ApiCall<Unit, SaveAreaParentUseCase.AreaParent>() {

  override suspend fun execute(params: AreaParent): Either<AppException, Unit> {
    // Exceptions from setAreaParent are not caught here.
    return Either.Right(areaParentRepository.setAreaParent(params.target, params.areaParent))
  }

  /**
   * Pairs the Target with the value to store for it, so execute can take one argument.
   */
  data class AreaParent(
    val target: Target,
    val areaParent: String
  )
}
