/*
 * Passes the Boolean parameter straight to MaintenanceChecker and returns its Boolean answer.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker
import jp.co.fennevo.reserve.yoyaku.result.Either

class MaintenanceCheckUseCase(
  private val maintenanceRepository: MaintenanceChecker
) : ApiCall<Boolean, Boolean>() {

  /**
   * Any Exception from the check goes to handleError instead of being thrown.
   */
  override suspend fun execute(params: Boolean): Either<AppException, Boolean> = try {
    Either.Right(maintenanceRepository.checkMaintenance(params))
  } catch (e: Exception) {
    handleError(e)
  }

}
