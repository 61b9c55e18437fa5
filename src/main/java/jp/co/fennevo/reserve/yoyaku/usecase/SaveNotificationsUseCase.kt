package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.NotificationRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.NotificationInformationItem

class SaveNotificationsUseCase(
        private val notificationRepository: NotificationRepository
) : ApiCall() {

    /**
     * save notification list
     *
     * @param notificationList list notification item
     */
    suspend fun execute(notificationList: List<NotificationInformationItem>): Either<AppException, Boolean> {
        // Right holds the Boolean returned by saveNotifications, so a save reported as false still
        // arrives as Right(false).
        return Either.Right(notificationRepository.saveNotifications(notificationList))
    }

    override suspend fun fetch(args: Any?): Either<AppException, Any> {
        // The element type is not checked by this cast, so a list of other items passes here and
        // fails only when an element is used.
        return execute(args as List<NotificationInformationItem>)
    }
}
