/*
 * Looks up one stored notification by the string id given as params and returns it through the
 * ApiCall result type.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationItem
import jp.co.fennevo.reserve.yoyaku.repository.NotificationRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

/**
 * Reads one stored notification by its object id.
 */
class RealmGetNotificationDetailDataUseCase(
    private val notificationRepository: NotificationRepository
) : ApiCall<NotificationItem, String>() {

    /**
     * Always gives Right; an exception from findNotification is thrown on rather than turned into
     * a Left.
     */
    override suspend fun execute(params: String): Either<AppException, NotificationItem> =
        Either.Right(notificationRepository.findNotification(params))
}
