/*
 * Clears every stored notification through the repository and wraps clear's Boolean as success.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.NotificationRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class RealmCleanUpNotificationUseCase(
  private val notificationRepository: NotificationRepository
) : ApiCall<Boolean, String>() {

  /**
   * The String parameter is never read, so each call clears everything, whatever value is passed.
   */
  override suspend fun execute(params: String): Either<AppException, Boolean> {
    return Either.Right(notificationRepository.clear())
  }

}
