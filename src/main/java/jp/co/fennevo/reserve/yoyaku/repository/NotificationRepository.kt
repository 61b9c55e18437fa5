/*
 * Reads and writes notifications through a Realm-backed store and fetches new ones from the API.
 * fetchNotifications suspends until the OkHttp callback fires and always resumes once. The fetched
 * items pass a showability filter and are sorted newest first before they are wrapped in a
 * Notification. Storage calls are passed to realmManager, and the saving and clearing methods
 * report true without checking the result.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.Notification
import jp.co.fennevo.reserve.yoyaku.feature.entity.NotificationInformation
import jp.co.fennevo.reserve.yoyaku.feature.entity.NotificationInformationItem
import jp.co.fennevo.reserve.yoyaku.util.toLocalDateInstant
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationItem
import org.threeten.bp.LocalDate
import java.io.IOException
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

interface NotificationRepository {

    fun findNotification(objectId: String): NotificationItem

    fun getAllNotifications(): ArrayList<NotificationItem>

    fun saveNotifications(notificationList: List<NotificationInformationItem>): Boolean

    fun clear(): Boolean

    suspend fun fetchNotifications(): Notification

    class RealmNotificationRepository(private val realmManager: RealmStore) : NotificationRepository {

        // an item is shown only when it is flagged for Android, is publishing and has both showable dates
        private fun isShowable(item: NotificationInformationItem, today: LocalDate): Boolean {
            val showableStartDate = item.showableStartDate
            val showableEndDate = item.showableEndDate
            val checkedAndroid = item.isCheckedAndroid == true
            val publishing = item.isPublishing == true
            var showable = false
            if (showableStartDate != null && showableEndDate != null && checkedAndroid && publishing) {
                val start = showableStartDate.toLocalDateInstant()
                val end = showableEndDate.toLocalDateInstant()
                // A null converted date counts as open on that side, and both bounds are
                // inclusive. With today on the 10th, start on the 10th and end on the 10th, the
                // item is shown; with end on the 9th, it is not.
                if ((start == null || !start.isAfter(today)) && (end == null || !end.isBefore(today))) {
                    showable = true
                }
            }
            return showable
        }

        override fun findNotification(objectId: String): NotificationItem {
            return realmManager.loadNotification(objectId)
        }

        /**
         * Returns true whether or not the store actually saved the list.
         */
        override fun saveNotifications(notificationList: List<NotificationInformationItem>): Boolean {
            realmManager.saveNotifications(notificationList)
            return true
        }

        override fun clear(): Boolean {
            // Calls the store's expired-notification deletion rather than removing every record,
            // and reports true unconditionally.
            realmManager.deleteExpiredNotifications()
            return true
        }

        /**
         * Bridges the OkHttp callback to the coroutine, and every path resumes exactly once. A
         * network failure, a non-2xx status or any exception resumes with a default
         * Notification(), so callers see failure the same way as an empty result.
         */
        override suspend fun fetchNotifications(): Notification = suspendCoroutine { cont ->
            ApiManager.getInstance().getNotification(object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: IOException) {
                    cont.resume(Notification())
                }

                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                    try {
                        if (!response.isSuccessful) {
                            cont.resume(Notification())
                            return
                        }
                        // A missing body becomes "", which makes the parse below fail and land in
                        // the catch block.
                        val jsonString = response.body()?.string() ?: ""
                        // Moshi is built per response, with Date fields read as RFC 3339 and null
                        // tolerated.
                        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).add(KotlinJsonAdapterFactory()).build()
                        // Today is taken once, so every item is judged against the same date even
                        // if the loop crosses midnight.
                        val today = LocalDate.now()

                        // Lenient parsing accepts JSON that strict mode would reject, and a null
                        // result or null response list leaves informationArray empty.
                        val information = moshi.adapter(NotificationInformation::class.java).lenient().fromJson(jsonString)
                        val informationArray: MutableList<NotificationInformationItem> = mutableListOf()
                        information?.response?.forEach {
                            if (isShowable(it, today)) {
                                informationArray.add(it)
                            }
                        }
                        if (informationArray.size > 1) {
                            // Sorts by lastUpdate descending, so the most recently updated
                            // notification comes first.
                            informationArray.sortWith(compareByDescending { it.lastUpdate })
                        }

                        cont.resume(Notification(informationArray))
                    } catch (e: Exception) {
                        cont.resume(Notification())
                    }
                }

            })
        }

        override fun getAllNotifications(): ArrayList<NotificationItem> {
            return realmManager.loadNotifications()
        }
    }

}
