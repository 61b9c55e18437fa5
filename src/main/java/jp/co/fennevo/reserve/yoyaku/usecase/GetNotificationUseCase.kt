/*
 * Fetches notifications from NotificationRepository and returns them through ApiCall, turning any
 * thrown Exception into the error result produced by handleError.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.Notification
import jp.co.fennevo.reserve.yoyaku.repository.NotificationRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import timber.log.Timber

class GetNotificationUseCase(private val notificationRepository: NotificationRepository) :
    ApiCall<Notification, String>() {
    override suspend fun execute(id: String): Either<AppException, Notification> {
        return try {
            // This fetch comes before the log call, so the debug line is written only when
            // fetching succeeds.
            val notification = notificationRepository.fetchNotifications()
            Timber.tag("AoA: ").d("GetNotificationUseCase: run: Either : Start")
            Either.Right(notification)
        } catch (e: Exception) {
            // Any Exception from the fetch ends here, and handleError's result is returned as is.
            handleError(e)
        }
    }
}
