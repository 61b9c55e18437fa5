/*
 * Backs the notification screen: it binds one item's title and formatted date into data-binding
 * fields, and wraps use cases that fetch notifications, read all or one stored item, count new
 * badges, save lists and clean up. Each public method hands its callbacks to a use case whose
 * result is folded, with the left side sent to the failure callback as an AppException and the
 * right side to the success callback. Cleanup chains the others: after it succeeds, notifications
 * are fetched again, the received list is saved, and only then does the caller's postProcess run.
 * Any failure along that chain reaches the same failure callback.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.notification

import android.content.Context
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.GetNotificationUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RealmCleanUpNotificationUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetNotificationDataUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetNotificationDetailDataUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SaveNotificationsUseCase
import jp.co.fennevo.reserve.yoyaku.feature.entity.Notification
import jp.co.fennevo.reserve.yoyaku.feature.entity.NotificationInformationItem
import org.threeten.bp.format.DateTimeFormatter

class NotificationViewModel(
    private val context: Context,
    private val notificationUseCase: GetNotificationUseCase,
    private val realmGetNotificationDataUseCase: RealmGetNotificationDataUseCase,
    private val realmGetNotificationDetailDataUseCase: RealmGetNotificationDetailDataUseCase,
    private val realmInsertNotificationUseCase: SaveNotificationsUseCase,
    private val realmCleanUpNotificationUseCase: RealmCleanUpNotificationUseCase) : BaseViewModel() {
    /**
     * Observable fields read by the layout through data binding, filled by bindNotificationItem.
     */
    val titleLiveData = ObservableField<String?>()
    val dateLiveData = ObservableField<String?>()

    fun bindNotificationItem(notificationItem: NotificationItem) {
        titleLiveData.set(notificationItem.title)
        // The pattern comes from a string resource, so the shown date follows the app's configured
        // format; the formatter is rebuilt on every bind.
        val forma = DateTimeFormatter.ofPattern(context.getString(R.string.common_date_format))
       dateLiveData.set(notificationItem.lastUpdate.format(forma))
    }

    // Counts notifications that are unread and still carry the new badge
    fun countNewBadges(postProcess: (Int) -> Unit) =
        realmGetNotificationDataUseCase.execute({
            // A failed read is ignored here, so postProcess is not called at all and the caller
            // gets no count.
            it.fold({}, {
               var count = 0

                it.forEach {
                    // For example, items (unread, badge checked), (read, badge checked) and
                    // (unread, not checked) give a count of 1.
                    if (!it.isReaded && it.isCheckedNewBadge) count++
                }
                postProcess(count)
            })
        }, "", {})

    /**
     * Fetches notifications through the use case with an empty parameter; the Notification result
     * is passed straight to postProcess.
     */
    fun fetchNotification(
        preProcess: () -> Unit = {},
        postProcess: (Notification) -> Unit,
        failureProcess: (AppException) -> Unit
    ) =
        notificationUseCase.execute(
            {
                it.fold(
                    { failureProcess(it) },
                    {
                        postProcess(it)
                    }
                )
            },
            "",
                preProcess
        )

    fun cleanUpNotifications(
        preProcess: () -> Unit = {},
        postProcess: () -> Unit,
        param: String = "",
        failureProcess: (AppException) -> Unit
    ) =
        realmCleanUpNotificationUseCase.execute(
            {
                it.fold(
                    { failureProcess(it) },
                    {
                        // The cleanup's own result value is dropped; success only starts the
                        // refresh, and the caller's postProcess runs once the refreshed list has
                        // been saved.
                        refreshNotifications(postProcess, {
                            failureProcess(it)
                        })
                    }
                )
            },
            param,
                preProcess
        )

    /**
     * Loads one stored item, with objectId passed as the use case parameter.
     */
    fun fetchNotificationDetail(
                                preProcess: () -> Unit,
                                postProcess: (NotificationItem) -> Unit,
                                objectId: String,
                                failureProcess: (AppException) -> Unit) =
        realmGetNotificationDetailDataUseCase.execute(
            {
                it.fold(
                    { failureProcess(it) },
                    {
                        postProcess(it)
                    }
                )
            },
            objectId,
                preProcess
        )

    /**
     * Reads the whole stored list with an empty parameter, the same call countNewBadges makes.
     */
    fun fetchNotificationList(
                                preProcess: () -> Unit,
                                postProcess: (ArrayList<NotificationItem>) -> Unit,
                                failureProcess: (AppException) -> Unit) =
        realmGetNotificationDataUseCase.execute(
            {
                it.fold(
                    { failureProcess(it) },
                    {
                        postProcess(it)
                    }
                )
            },
            "",
                preProcess
        )

    /**
     * Adapts saveNotifications for the refresh chain: the use case gets a no-op preProcess, and
     * the caller's preProcess is run as the success callback instead.
     */
    private fun saveNotificationList(preProcess: () -> Unit,
                                failureProcess: (AppException) -> Unit,
                                notificationList: MutableList<NotificationInformationItem>) =
        saveNotifications({}, {
            // The Boolean from the save is ignored, so this runs whether it is true or false.
            preProcess()
        }, notificationList, {
            failureProcess(it)
        })

    private fun saveNotifications(
        preProcess: () -> Unit,
        postProcess: (Boolean) -> Unit,
        notificationList: MutableList<NotificationInformationItem>,
        failureProcess: (AppException) -> Unit) =
        realmInsertNotificationUseCase.execute(
            {
                it.fold(
                    { failureProcess(it) },
                    {
                        postProcess(it)
                    }
                )
            },
                notificationList,
    preProcess
        )

    // Fetches the notifications again and stores the received list locally
    private fun refreshNotifications(
        preProcess: () -> Unit,
        failureProcess: (AppException) -> Unit) =
        fetchNotification(
            postProcess = {
                saveNotificationList({
                    // Here preProcess is the cleanup caller's postProcess, so it fires only after
                    // both the fetch and the save succeed.
                    preProcess()
                }, { failureProcess(it) }, it.notificationList.toMutableList())
            },
            failureProcess = {
                failureProcess(it)
            }
        )



}
