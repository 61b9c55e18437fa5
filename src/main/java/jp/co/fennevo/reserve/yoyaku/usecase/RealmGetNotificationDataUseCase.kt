/*
 * Returns all notifications from the notification repository, wrapped as a success result with no
 * filtering or conversion.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.NotificationRepository
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationItem

class RealmGetNotificationDataUseCase (
    private val notificationRepository: NotificationRepository
) : ApiCall<ArrayList<NotificationItem>, String>() {

    /**
     * Any exception from getAllNotifications is thrown to the caller and is not turned into a
     * Left.
     */
    override suspend fun execute(params: String): Either<AppException, ArrayList<NotificationItem>> =
            Either.Right(notificationRepository.getAllNotifications())
}
