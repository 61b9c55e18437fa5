/*
 * Saves a list of notification items through NotificationRepository. The repository's Boolean
 * outcome is returned wrapped in a Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.NotificationRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.NotificationInformationItem

class SaveNotificationsUseCase(
        private val notificationRepository: NotificationRepository
) : ApiCall<Boolean, List<NotificationInformationItem>>() {

    /**
     * save notification list
     *
     * @param notificationList list notification item
     */
    override suspend fun execute(notificationList: List<NotificationInformationItem>): Either<AppException, Boolean> {
        // The Boolean from saveNotifications passes through unchanged, so false still arrives as a
        // Right. An exception from the repository is not caught here.
        return Either.Right(notificationRepository.saveNotifications(notificationList))
    }
}
