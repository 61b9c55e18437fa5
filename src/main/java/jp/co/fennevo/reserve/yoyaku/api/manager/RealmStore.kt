/*
 * Wraps the app's default Realm database for course bookmarks, course browse history,
 * notifications, deal alerts, recommend banners, plan compares, and saved or past searches. Every
 * public method opens its own instance with Realm.getDefaultInstance() and closes it in a finally
 * block or through use before returning, so no instance stays open between calls. Results are
 * handed back as plain items (CourseItem, NotificationItem, id strings) or as copies detached with
 * copyFromRealm, so they stay readable after close. Writes run inside
 * beginTransaction/commitTransaction pairs or executeTransaction, and the private helpers write
 * through a Realm whose transaction the caller has already opened. Bookmarks carry a numeric-text
 * courseOrder, and history and search tables are trimmed by deleting their oldest rows before a
 * new one is added.
 */
package jp.co.fennevo.reserve.yoyaku.api.manager

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcSelectResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.NotificationInformationItem
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationContentsItem
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.CourseBookMark
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.CourseHistory
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.DealAltJson
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.NotificationAltJson
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.RealmPlanCompare
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.RealmRecommendBanner
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.SearchHistory
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.SearchSaved
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationItem
import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger
import jp.co.fennevo.reserve.yoyaku.util.dateToLocalTime
import jp.co.fennevo.reserve.yoyaku.util.toLocalDateInstant

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

import timber.log.Timber

import java.util.Date

/**
 * Realm data store
 */
class RealmStore {

    /**
     * ブックマークを全て削除し、APIから取得したデータでRealmを更新する
     *
     * @param realm
     * @param curRealm
     * @param favoriteGcList API応答のお気に入りゴルフ場リスト
     */
    private fun replaceBookMarks(
        favoriteGcList: List<FavoriteGcSelectResApi.FavoriteGc>,
        curRealm: Realm,
        realm: Realm
    ) {
        // Every stored bookmark is removed first, so afterwards the table holds exactly the
        // courses in favoriteGcList, and any course missing from the API response is gone.
        realm.where(CourseBookMark::class.java).findAll().deleteAllFromRealm();
        // Positions become 1-based order strings, so the third favorite gets courseOrder "3".
        // createObject takes the course id as the primary key. If a gcId is repeated in the list,
        // the second createObject hits an existing key, and saveFavoriteGcs then gives up the
        // whole transaction.
        toBookMarks(favoriteGcList).forEachIndexed { index, item ->
            val realmItem = curRealm.createObject(CourseBookMark::class.java, item.courseId)
            // The objects from toBookMarks are unmanaged and only carry values, so each field is
            // copied onto the managed object created above.
            realmItem.courseName = item.courseName
            realmItem.coursePreference = item.coursePreference
            realmItem.courseAccessInfor = item.courseAccessInfor
            realmItem.courseOrder = (index + 1).toString()
            realmItem.courseRating = item.courseRating
        }

    }

    /**
     * 閲覧日を更新する
     *
     * @param courseId
     * @param realm
     */
    private fun updateBrowseDate(courseId: String, realm: Realm) {
        // Must be called inside a transaction, because the date is written directly on the managed
        // row. Only the first history row with this courseId is touched.
        @Suppress("NAME_SHADOWING") val query = realm.where(CourseHistory::class.java).equalTo("courseId", courseId)
        val history = query.findFirst() as CourseHistory?
        if (history != null) {
            // Stamps the current time. getHistories and getHistoryIds sort on this date in
            // descending order, so the course moves to the top of the history.
            history.courseBrowseDate = Date()
        }
    }

    /**
     * 不正な表示IDを修正する
     *
     * @param realm
     */
    private fun replaceInvalidHistoryIds(realm: Realm) {
        // INVALID_COURSE_IDS is destructured into (badId, validId) pairs, and each bad id is
        // rewritten in place on the history row.
        AppConst.INVALID_COURSE_IDS.forEach { (badId, validId) ->
            @Suppress("NAME_SHADOWING") val query = realm.where(CourseHistory::class.java).equalTo("courseId", badId)
            // findFirst returns one row, so when several history rows share a bad id, only one of
            // them is rewritten per call.
            val history = query.findFirst() as CourseHistory?
            if (history != null) {
                history.courseId = validId
            }
        }
    }

    /**
     * API応答のお気に入りゴルフ場リストをRealmのブックマークオブジェクトリストに変換する
     *
     * @param favoriteGcList
     * @return
     */
    private fun toBookMarks(favoriteGcList: List<FavoriteGcSelectResApi.FavoriteGc>): List<CourseBookMark> =
        ArrayList<CourseBookMark>(favoriteGcList.size).apply {
            // Maps gcId to courseId, access.stateName to coursePreference, access.road to
            // courseAccessInfor, and reviewTotal as text to courseRating. courseOrder is left
            // unset and is assigned by list position in replaceBookMarks.
            favoriteGcList.forEach { item ->
                add(
                    CourseBookMark().apply {
                        courseId = item.gcId
                        courseName = item.gcName
                        coursePreference = item.access.stateName
                        courseAccessInfor = item.access.road
                        // reviewTotal is stored via toString(). getSortedBookMarks later parses it
                        // back with toFloat(), so it must stay a number in text form.
                        courseRating = item.reviewTotal.toString()
                    }
                )
            }
        }

    /**
     * コースIDリストに含まれるブックマークを削除する
     *
     * @param courseIds
     * @param realm
     */
    private fun deleteBookMarkIds(courseIds: List<String>, realm: Realm) {
        // Loads every bookmark and tests membership in the courseIds list. An empty courseIds
        // deletes nothing, and ids with no stored bookmark are ignored. Must run inside a
        // transaction.
        realm.where(CourseBookMark::class.java).findAll().forEach { item ->
            if (item.courseId in courseIds) {
                item.deleteFromRealm()
            }
        }

    }

    /**
     * コースIDリストに含まれる閲覧履歴を削除する
     *
     * @param courseIds
     * @param realm
     */
    private fun deleteHistoryIds(
        courseIds: List<String>,
        realm: Realm
    ) {
        // Same scan as deleteBookMarkIds, applied to history rows. Rows with no primary key can
        // share a courseId, and every such duplicate is removed.
        realm.where(CourseHistory::class.java).findAll().forEach { item ->
            if (item.courseId in courseIds) {
                item.deleteFromRealm()
            }
        }
    }

    /**
     * Gives bookMark an order one above the highest numeric courseOrder in bookMarkList. For
     * example, orders "1", "4" and "2" give "5", and an empty list or all-null orders give "1".
     * Must be called inside a transaction, because it writes a managed row.
     */
    private fun renumberBookMark(
        bookMarkList: RealmResults<CourseBookMark>,
        bookMark: CourseBookMark,
        realm: Realm
    ) {
        var nextCourseOrder = 1
        bookMarkList.forEach { item ->
            item.courseOrder?.let {
                // Null orders are skipped, but an order that is not numeric text makes toInt()
                // throw NumberFormatException, which aborts the caller's transaction.
                if (it.toInt() >= nextCourseOrder) {
                    nextCourseOrder = it.toInt() + 1
                }
            }
        }
        // The row is looked up again by courseId through the passed Realm. When no bookmark has
        // that id, nothing is written.
        val query = realm.where(CourseBookMark::class.java).equalTo("courseId", bookMark.courseId)
        val record = query.findFirst() as CourseBookMark?
        if (record != null) {
            record.courseName = record.courseName
            record.coursePreference = record.coursePreference
            record.courseRating = record.courseRating
            record.courseAccessInfor = record.courseAccessInfor
            // This is the only assignment here that changes stored data.
            record.courseOrder = nextCourseOrder.toString()
        }

    }

    /**
     * お知らせ一覧を取得します。
     *
     * @return
     */
    fun loadNotifications(): ArrayList<NotificationItem> {
        // Returns the notifications that are currently visible, newest lastUpdate first. The list
        // is built from plain NotificationItem objects, so it outlives the Realm closed in
        // finally.
        val realm = Realm.getDefaultInstance()
        val notificationList = ArrayList<NotificationItem>()
        try {
            val dbLists = realm.where(NotificationAltJson::class.java)
                .findAll()
                .sort("lastUpdate", Sort.DESCENDING)

            // An empty table returns a new empty list at once. The finally block still closes the
            // Realm before the return takes effect.
            when (dbLists.isEmpty()) {
                true -> return arrayListOf()
                false -> {

                    // currentDate is only the fallback when lastUpdate is missing. Visibility is
                    // judged against currentDateTime, down to the time of day.
                    val currentDate = LocalDate.now()
                    val currentDateTime = LocalDateTime.now()
                    for (item in dbLists) {
                        // dateToLocalTime converts the stored Date bounds so that they can be
                        // compared with currentDateTime below.
                        val startDate =
                            item.showableStartDate?.let { it1 -> dateToLocalTime(it1) }
                        val endDate =
                            item.showableEndDate?.let { it2 -> dateToLocalTime(it2) }

                        val lastUpdate =
                            item.lastUpdate?.let { date -> date.toLocalDateInstant() } ?: currentDate
                        val objectId = item.objectId
                        // Both bounds are strict and both are required, so a null start or end
                        // date hides the item. For example, a start of yesterday and an end of
                        // tomorrow shows it, while an end exactly now does not.
                        val startDateCompare =
                            startDate != null && startDate.isBefore(currentDateTime)
                        val endDateCompare =
                            endDate != null && endDate.isAfter(currentDateTime)
                        // An item is added only when it has a non-empty objectId, is checked for
                        // Android, is published and is inside its display window. A null title or
                        // detail becomes an empty string.
                        if (!objectId.isNullOrEmpty()) if (item.isCheckedAndroid && item.isPublishing && startDateCompare && endDateCompare) {
                            NotificationItem(
                                objectId = objectId,
                                title = item.title ?: "",
                                lastUpdate = lastUpdate,
                                detail = item.detail ?: "",
                                isReaded = item.isNotificationReaded,
                                url = item.url,
                                isCheckedNewBadge = item.isCheckedNewBadge
                            ).let {
                                notificationList.add(it)
                            }
                        }
                    }
                }
            }
        } finally {
            realm.close()
        }
        return notificationList
    }

    /**
     * 該当のobjectIdのお知らせを取得する
     *
     * @param objectId お知らせを識別するID
     * @return [NotificationItem]
     */
    fun loadNotification(objectId: String): NotificationItem {
        // Reads one notification, marks every row with this objectId as read, and returns it.
        // first() throws when no row matches, and the !! operators throw on a null lastUpdate,
        // title or detail. With no catch, those exceptions reach the caller after finally closes
        // the Realm.
        val realm = Realm.getDefaultInstance()

        try {
            val newsQuery = realm.where(NotificationAltJson::class.java).equalTo("objectId", objectId).findAll()
            val notification = newsQuery.first() as NotificationAltJson
            // lastUpdate becomes a LocalDate in the device's time zone, the same conversion
            // deleteExpiredNotifications applies to end dates.
            val startDate = Instant.ofEpochMilli(notification.lastUpdate!!.time).atZone(ZoneId.systemDefault()).toLocalDate()
            // Reading needs no transaction, but setting the read flag does, so the transaction
            // opens only around the write.
            realm.beginTransaction()
            val array = realm.where(NotificationAltJson::class.java).equalTo("objectId", objectId).findAll()
            array?.let {
                for (news in it) {
                    news.isNotificationReaded = true
                }
            }
            realm.commitTransaction()
            // notification is a managed object from this same Realm, so after the commit above,
            // isNotificationReaded here reflects the new value, true.
            val notificationItem = NotificationItem(
                objectId = objectId,
                title = notification.title!!,
                lastUpdate = startDate,
                detail = notification.detail!!,
                isReaded = notification.isNotificationReaded,
                url = notification.url,
                isCheckedNewBadge = notification.isCheckedNewBadge
            )
            return notificationItem
        } finally {
            realm.close()
        }
    }

    // region Recommend banner

    /**
     * キャンペーンIDと有効日が一致するバナーを取得します。
     *
     * @param campaignId キャンペーンID
     * @param availableDate 有効日
     * @return バナー(Realmの[RealmRecommendBanner]で保持しています)
     */
    fun findRecommendBanner(campaignId: String, availableDate: String): RealmRecommendBanner? {
        // Matches on campaignId and availableDate together. availableDate is compared as a string,
        // so it must use the same text format as the stored rows. Any exception is printed and
        // turned into a null result.
        val realm = Realm.getDefaultInstance()
        return try {
            @Suppress("NAME_SHADOWING") val query = realm.where(RealmRecommendBanner::class.java)
                .equalTo("campaignId", campaignId)
                .equalTo("availableDate", availableDate)
            // copyFromRealm below detaches the banner, so the returned object stays readable after
            // the Realm is closed in finally.
            val recommendBanner = query.findFirst() as RealmRecommendBanner?
            realm.copyFromRealm(recommendBanner)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            realm.close()
        }
    }

    /**
     * 開始日から終了日までの期間内に有効期限のあるバナーを取得します。
     *
     * @param from 開始日
     * @param to 終了日
     * @return バナー(Realmの[RealmRecommendBanner]で保持しています)
     */
    fun getRecommendBanners(from: Date?, to: Date?): List<RealmRecommendBanner> {
        // Either bound may be null to leave that side open, and with both null every banner is
        // returned. Both bounds are inclusive on endDate: a range of 1 to 31 March keeps a banner
        // ending on 31 March.
        val realm = Realm.getDefaultInstance()
        return try {
            @Suppress("NAME_SHADOWING") val query = realm.where(RealmRecommendBanner::class.java)
            // RealmQuery methods change the query and return it, so these let calls add conditions
            // in place and their results can be ignored.
            from?.let { query.greaterThanOrEqualTo("endDate", it) }
            to?.let { query.lessThanOrEqualTo("endDate", it) }
            // The rows are copied out so that the list survives realm.close().
            realm.copyFromRealm(query.findAll())
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf()
        } finally {
            realm.close()
        }
    }

    /**
     * バナーを挿入します。
     *
     * @param list バナーリスト(Realmの[RealmRecommendBanner]で保持しています)
     * @return 挿入件数
     */
    fun insertRecommendBanners(list: List<RealmRecommendBanner>): Int {
        // Returns list.size on success and 0 on any exception after calling cancelTransaction(). An empty list
        // also returns 0, so 0 alone does not mean failure.
        val realm = Realm.getDefaultInstance()
        return try {
            realm.beginTransaction()
            // insert only adds rows. A banner whose primary key is already stored makes it throw,
            // the catch cancels the transaction, and none of the list is kept. Use
            // upsertRecommendBanners for rows that may already exist.
            realm.insert(list)
            realm.commitTransaction()
            list.size
        } catch (e: Exception) {
            e.printStackTrace()
            realm.cancelTransaction()
            0
        } finally {
            realm.close()
        }
    }

    /**
     * バナーを追加・更新します。主キーがあるので同一のIDは更新となります。
     *
     * @param list バナーリスト(Realmの[RealmRecommendBanner]で保持しています)
     * @return 更新件数
     */
    fun upsertRecommendBanners(list: List<RealmRecommendBanner>): Int {
        // The return value is list.size on success whether rows were new or overwritten, and 0
        // after any exception. Like insertRecommendBanners, an empty list also gives 0.
        val realm = Realm.getDefaultInstance()
        return try {
            realm.beginTransaction()
            // Rows whose primary key is already stored are replaced field by field, and the others
            // are added, all in one transaction.
            realm.insertOrUpdate(list)
            realm.commitTransaction()
            list.size
        } catch (e: Exception) {
            e.printStackTrace()
            realm.cancelTransaction()
            0
        } finally {
            realm.close()
        }
    }

    /**
     * バナーを期限切れとみなしてすべて削除します。
     *
     * @param expireDate 有効期限
     */
    fun deleteExpiredBanners(expireDate: Date) {
        // Deletes every banner whose endDate is on or before expireDate. Passing the current time
        // removes a banner ending at this moment and keeps one ending a second later.
        val realm = Realm.getDefaultInstance()
        try {
            @Suppress("NAME_SHADOWING") val query = realm.where(RealmRecommendBanner::class.java)
                .lessThanOrEqualTo("endDate", expireDate)
            realm.beginTransaction()
            query.findAll()
                .deleteAllFromRealm()
            realm.commitTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
            realm.cancelTransaction()
        } finally {
            realm.close()
        }
    }

    // endregion

    // region Deal

    /**
     * とくとくアラートの最新リストをRealmに保存します。
     *
     * @param dealList とくとくアラートリスト
     */
    fun saveDeals(dealList: List<RecommendationContentsItem>) {
        // Each incoming deal is matched by dealId against its objectId. Known deals are unflagged,
        // and unknown ones are created unread with an empty contentsHash. When markAllDealsDeleted
        // runs first and clearDeletedDeals afterwards, only the deals in dealList remain.
        val realm = Realm.getDefaultInstance()
        try {
            dealList.forEach { item ->
                @Suppress("NAME_SHADOWING") val query =
                    realm.where(DealAltJson::class.java).equalTo("dealId", item.objectId)
                val dbItem = query.findFirst() as DealAltJson?
                realm.beginTransaction()
                if (dbItem != null) {
                    // An existing deal keeps its read state and isNew value; only the deleted flag
                    // is reset.
                    dbItem.deletedFlag = false
                } else {
                    // isNew comes from the badge flag and defaults to false. markDealReaded
                    // reports true only for deals with isNew set.
                    realm.createObject(DealAltJson::class.java, item.objectId).apply {
                        this.deletedFlag = false
                        this.isDealReaded = false
                        this.contentsHash = ""
                        this.isNew = item.isCheckedNewBadge ?: false
                    }
                }
                realm.commitTransaction()
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught here. Other exceptions propagate to the caller
            // after finally closes the Realm.
            ExceptionLogger.logException(e)
        } finally {
            realm.close()
        }
    }

    /**
     * とくとくアラートを取得します。
     *
     * @param isReaded 未読状態を設定して取得する場合に指定してください。
     * @return とくとくアラートリスト
     */
    fun getDeals(isReaded: Boolean? = null): List<DealAltJson> {
        // A null isReaded returns all deals, while true or false filters on isDealReaded. Rows are
        // detached copies, so changing them does not write to the database.
        val realm = Realm.getDefaultInstance()
        return try {
            @Suppress("NAME_SHADOWING") val query = realm.where(DealAltJson::class.java)
            isReaded?.let { query.equalTo("isDealReaded", it) }
            realm.copyFromRealm(query.findAll())
        } catch (e: IllegalStateException) {
            ExceptionLogger.logException(e)
            arrayListOf()
        } finally {
            realm.close()
        }
    }

    /**
     * 削除フラグ付きのとくとくアラートを削除します
     *
     */
    fun clearDeletedDeals() {
        // Removes the rows that markAllDealsDeleted flagged and that saveDeals did not unflag.
        // There is no catch, so a failure propagates after the Realm is closed.
        val realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()
            @Suppress("NAME_SHADOWING") val query = realm.where(DealAltJson::class.java)
                .equalTo("deletedFlag", true)
                .findAll()
            query.deleteAllFromRealm()
            realm.commitTransaction()
        } finally {
            realm.close()
        }
    }

    /**
     * とくとくアラートをすべて削除済み扱いにします。
     *
     */
    fun markAllDealsDeleted() {
        // Only sets deletedFlag. The rows stay stored until clearDeletedDeals removes the ones
        // still flagged.
        val realm = Realm.getDefaultInstance()
        try {
            val query = realm.where(DealAltJson::class.java).findAll()
            realm.beginTransaction()
            query.forEach { item -> item.deletedFlag = true }
            realm.commitTransaction()
        } finally {
            realm.close()
        }
    }

    /**
     * 新着のとくとくアラートを既読に設定します。
     *
     * @param dealId とくとくアラートID
     * @return 既読設定の結果
     */
    fun markDealReaded(dealId: String): Boolean {
        // Returns true only for a deal that was unread and new, and marks that deal read. A
        // missing deal, a deal already read, or a deal that is not new returns false.
        val realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()
            @Suppress("NAME_SHADOWING") val query =
                realm.where(DealAltJson::class.java).equalTo("dealId", dealId)
            val item = query.findFirst() as DealAltJson?
            val ret = if (item?.isDealReaded == false && item.isNew == true) {
                item.isDealReaded = true
                true
            } else {
                if (item?.isDealReaded == true) {
                    item.isDealReaded = true
                }
                false
            }

            // The commit runs even when nothing changed, which closes the transaction opened at
            // the start.
            realm.commitTransaction()

            return ret
        } finally {
            realm.close()
        }
    }

    // endregion

    fun hasBookMark(courseId: String): Boolean {
        // True when at least one bookmark row has this courseId. getHistories calls this once per
        // history row, and each call opens and closes its own Realm.
        val realm = Realm.getDefaultInstance()
        try {
            val record = realm.where(CourseBookMark::class.java).equalTo("courseId", courseId).findAll()
            return !(record == null || record.size <= 0)
        } finally {
            realm.close()
        }
    }

    /**
     * recordBrowse uses this as a gate, so only courses already in the history get their browse
     * date refreshed.
     */
    fun hasHistory(courseId: String): Boolean {
        val realm = Realm.getDefaultInstance()
        try {
            val records = realm.where(CourseHistory::class.java).equalTo("courseId", courseId).findAll()
            return records.size > 0
        } finally {
            realm.close()
        }
    }

    /**
     * count() counts the matching rows without building a result list. use closes the Realm even
     * on the early return.
     */
    fun hasPlanCompare(id: String): Boolean {
        Realm.getDefaultInstance().use { realm ->
            val count = realm.where(RealmPlanCompare::class.java)
                .equalTo("id", id)
                .count()

            return count > 0
        }
    }

    /**
     * @param isSaved 保存した検索条件から探す場合はtrue、検索履歴から探す場合はfalse
     * @param content
     */
    fun findSearchId(isSaved: Boolean, content: String): Int? {
        // Returns the id of the first saved-search row (isSaved true) or history row (false) whose
        // content matches the string exactly, or null when none matches. These ids are the values
        // deleteSearches matches on.
        Realm.getDefaultInstance().use { realm ->
            return when (isSaved) {
                true -> {
                    (realm.where(SearchSaved::class.java)
                        .equalTo("content", content)
                        .findFirst() as SearchSaved?)?.id
                }
                false -> {
                    (realm.where(SearchHistory::class.java)
                        .equalTo("content", content)
                        .findFirst() as SearchHistory?)?.id
                }
            }
        }
    }

    /**
     * executeTransaction commits on success, and on failure cancels its own transaction before
     * rethrowing. The catch then prints the error, and the method returns normally, so callers see
     * no failure.
     */
    fun deleteBookMarks(courseIds: List<String>) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { curRealm ->
                deleteBookMarkIds(courseIds, curRealm)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (realm.isInTransaction()) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }

    /**
     * Returns true when nothing matched as well as after deleting. It returns false only after an
     * exception.
     */
    fun removeBookMark(courseId: String): Boolean {
        val realm = Realm.getDefaultInstance()
        return try {
            val record = realm.where(CourseBookMark::class.java).equalTo("courseId", courseId).findAll()
            if (record != null && record.size > 0) {
                for (item in record) {
                    // Each matched row is deleted in its own transaction, so rows deleted before a
                    // failure stay deleted.
                    realm.beginTransaction()
                    (item as CourseBookMark).deleteFromRealm()
                    realm.commitTransaction()
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Same pattern as deleteBookMarks, but for history rows, and every history row with a listed
     * courseId is removed.
     */
    fun deleteHistories(courseIds: List<String>) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { curRealm ->
                deleteHistoryIds(courseIds, curRealm)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (realm.isInTransaction()) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }

    /**
     * データベースのお知らせ情報を削除します。
     *
     * [NotificationAltJson.showableEndDate] を終了日の経過判断で使います。
     */
    fun deleteExpiredNotifications() {
        // This method has no catch. Exceptions propagate after finally closes the Realm.
        val realm = Realm.getDefaultInstance()
        try {
            // A row is deleted when its end date, as a local date in the device zone, is before
            // today, or when it is not for Android, or when it is not published. For example, an
            // end of yesterday 23:59 is deleted and an end of today is kept.
            for (item in realm.where(NotificationAltJson::class.java).findAll()
                .sort(
                    "lastUpdate",
                    Sort.DESCENDING
                )) {
                // A null end date counts as not expired, so such a row is deleted only when it is
                // unpublished or not for Android.
                if (item.showableEndDate?.let { endDate ->
                        Instant.ofEpochMilli(endDate.time).atZone(ZoneId.systemDefault())
                            .toLocalDate().isBefore(LocalDate.now())
                    } == true || !item.isCheckedAndroid || !item.isPublishing
                ) {
                    // Each qualifying notification is looked up again by objectId and deleted in
                    // its own transaction.
                    val query =
                        realm.where(NotificationAltJson::class.java)
                            .equalTo("objectId", item.objectId)

                    val record = query.findAll()
                    if (record != null && record.size > 0) {
                        for (news in record) {
                            realm.beginTransaction()
                            (news as NotificationAltJson).deleteFromRealm()
                            realm.commitTransaction()
                        }
                    }
                }
            }
        } finally {
            realm.close()
        }
    }

    /**
     * An empty ids list returns false without opening a Realm. Otherwise the result is true unless
     * an exception occurs, even when no row matched.
     */
    fun deletePlanCompares(ids: List<String>): Boolean {
        if (ids.isEmpty()) {
            return false
        }
        val realm = Realm.getDefaultInstance()
        try {
            @Suppress("NAME_SHADOWING") var query = realm.where(RealmPlanCompare::class.java)
            var index = 0
            // Builds one OR chain: or() comes before every condition except the first. For
            // example, [a, b, c] gives id==a or id==b or id==c.
            ids.forEach { id ->
                if (index++ > 0) query.or()
                query.equalTo("id", id)
            }
            val record = query.findAll()
            if (record != null && record.size > 0) {
                for (item in record) {
                    // Each matched plan is removed in its own transaction.
                    realm.beginTransaction()
                    (item as RealmPlanCompare).deleteFromRealm()
                    realm.commitTransaction()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            realm.cancelTransaction()
            return false
        } finally {
            realm.close()
        }
        return true
    }

    /**
     * @param isSaved 保存した検索条件を削除する場合はtrue、検索履歴を削除する場合はfalse
     * @param ids
     */
    fun deleteSearches(isSaved: Boolean, ids: List<Int>): Boolean {
        // An empty ids list deletes nothing. Exceptions are not caught, and use still closes the
        // Realm.
        if (ids.isEmpty()) {
            return true
        }
        Realm.getDefaultInstance().use { realm ->
            var query = realm.where(
                if (isSaved) SearchSaved::class.java else SearchHistory::class.java
            )
            // Same OR chain as deletePlanCompares, run over SearchSaved or SearchHistory depending
            // on isSaved.
            var index = 0
            ids.forEach { id ->
                if (index++ > 0) query.or()
                query.equalTo("id", id)
            }
            val records = query.findAll()
            if (records != null && records.size > 0) {
                // All matches are removed in one transaction. The method returns true whether or
                // not any row matched.
                realm.beginTransaction()
                records.deleteAllFromRealm()
                realm.commitTransaction()
            }
        }

        return true
    }

    // region Plan compare

    /**
     * プランコンペアーシールリストを取得します。
     *
     * @return プランコンペアーシールリスト
     */
    fun getPlanCompares(): List<RealmPlanCompare> {
        // Returns plans newest first, by the autoIncrementId that savePlanCompare assigns in
        // increasing order. The copies are detached, so they stay readable after use closes the
        // Realm.
        Realm.getDefaultInstance().use { realm ->
            val query =
                realm.where(RealmPlanCompare::class.java)
                    .sort("autoIncrementId", Sort.DESCENDING)
            val records = query.findAll()
            return realm.copyFromRealm(records)
        }
    }

    // endregion

    fun getSortedBookMarks(): ArrayList<CourseItem> {
        // Returns bookmarks as CourseItem objects marked as bookmarked, in ascending numeric
        // courseOrder. A repair pass first gives any bookmark with a null order a fresh order
        // above the current maximum. The final order comes from Int sorting below, not from
        // Realm's sort on the String field.
        val realm = Realm.getDefaultInstance()
        val courseList = ArrayList<CourseItem>()
        try {
            // for safety, collect bookmark orders for re-ordering if necessary
            val collectOrderQuery =
                realm.where(CourseBookMark::class.java)
                    .sort("courseOrder", Sort.DESCENDING)
            // The repair pass runs once per bookmark and reads the results again each time, so it
            // works from current data after earlier renumbering.
            val beforeReorder = collectOrderQuery.findAll().size
            for (i in 0 until beforeReorder) {
                val recordArrayList1 =
                    realm.where(CourseBookMark::class.java)
                        .sort("courseOrder", Sort.DESCENDING)
                        .findAll()
                for (item in recordArrayList1) {
                    if (item.courseOrder == null) {
                        // Each null-order bookmark gets the current highest order plus one in its
                        // own transaction. For example, orders 1 and 2 plus one null order turn
                        // the null into 3.
                        realm.executeTransaction { curRealm ->
                            renumberBookMark(
                                recordArrayList1,
                                item,
                                curRealm
                            )
                        }
                    }
                }
            }
            // end orders collection
            val bookMarkQuery = realm.where(CourseBookMark::class.java)
                .sort("courseOrder", Sort.DESCENDING)
            val recordArrayList =
                bookMarkQuery.findAll()

            // rearrange bookmark list order to get ordered results
            val orderLists = ArrayList<Int>()
            // Null orders are skipped here. The repair pass above is what keeps every bookmark in
            // the list.
            for (courseBookmark in recordArrayList) {
                courseBookmark.courseOrder?.let {
                    orderLists.add(it.toInt())
                }
            }
            if (orderLists.isNotEmpty()) {
                // Ascending Int sort gives the display order, so the stored strings "10", "2" and
                // "1" come out as 1, 2, 10.
                orderLists.sort()
            }
            // For each order value, the results are scanned for bookmarks with that order.
            // courseOrder!! relies on the repair pass having filled every null.
            for (orderIndex in orderLists) {
                for (item in recordArrayList) {
                    if (orderIndex == item.courseOrder!!.toInt()) {
                        // The rating is parsed from text, as stored by toBookMarks,
                        // addCourseBookMark or the rename path. A non-numeric rating throws
                        // NumberFormatException.
                        val courseRating = item.courseRating?.toFloat()
                        item.let { bookMark ->
                            CourseItem(
                                bookMark.courseId,
                                bookMark.courseName,
                                courseRating,
                                bookMark.coursePreference,
                                bookMark.courseAccessInfor,
                                true
                            )
                        }.let { courseItem -> courseList.add(courseItem) }
                    }
                }
            }
        } finally {
            realm.close()
        }
        return courseList
    }

    /**
     * Returns bookmark ids ordered by Realm's ascending sort of the courseOrder strings, which is
     * text order rather than the numeric order used by getSortedBookMarks.
     */
    fun getBookMarkIds(): ArrayList<String> {
        val realm = Realm.getDefaultInstance()
        val courseList = ArrayList<String>()
        try {
            val query = realm.where(CourseBookMark::class.java)
                .sort("courseOrder", Sort.ASCENDING)

            val record = query.findAll()
            for (i in record.indices) {
                // An id whose numeric value is 0, such as "0", is skipped. A non-numeric id makes
                // toInt() throw.
                if (((record[i] as CourseBookMark?)?.courseId)!!.toInt() != 0) {
                    courseList.add(
                        "${(record[i] as CourseBookMark?)?.courseId}"
                    )
                }
            }
        } finally {
            realm.close()
        }
        return courseList
    }

    /**
     * Returns history rows as CourseItem objects, most recently browsed first, skipping ids whose
     * numeric value is 0. The bookmark flag is looked up for each row through hasBookMark, which
     * opens its own Realm while this one stays open.
     */
    fun getHistories(): ArrayList<CourseItem> {
        val realm = Realm.getDefaultInstance()
        val courseList = ArrayList<CourseItem>()
        try {
            val query = realm.where(CourseHistory::class.java)
                .sort("courseBrowseDate", Sort.DESCENDING)

            val history = query.findAll()
            for (item in history) {
                if (item.courseId!!.toInt() != 0) {
                    val courseId = item.courseId
                    val courseName = item.courseName
                    // addCourseHistory stores the rating as Float.toString(), so a value such as
                    // "4.5" parses back to the same Float.
                    val rateTotal = item.courseRating?.toFloat()
                    val prefecture = item.coursePreference
                    val accessInfo = item.courseAccessInfor
                    val hasBookMarked = hasBookMark(item.courseId!!)
                    courseList.add(
                        CourseItem(
                            courseId,
                            courseName,
                            rateTotal,
                            prefecture,
                            accessInfo,
                            hasBookMarked
                        )
                    )
                }
            }
        } finally {
            realm.close()
        }
        return courseList
    }

    /**
     * Same order and zero-id filter as getHistories, but only the ids are returned. A null
     * courseId makes the !! throw.
     */
    fun getHistoryIds(): ArrayList<String> {
        val realm = Realm.getDefaultInstance()
        val courseList = ArrayList<String>()
        try {
            val query = realm.where(CourseHistory::class.java)
                .sort("courseBrowseDate", Sort.DESCENDING)
            val records = query.findAll()
            for (item in records) {
                if (item.courseId!!.toInt() != 0) {
                    val courseId = item.courseId
                    courseList.add(courseId!!)
                }
            }
        } finally {
            realm.close()
        }
        return courseList
    }

    /**
     * Newest first, because addSearchHistory gives each new entry the highest id plus one.
     */
    fun getSearchHistories(): List<SearchHistory> {
        Realm.getDefaultInstance().use { realm ->
            val query = realm.where(SearchHistory::class.java)
                .sort("id", Sort.DESCENDING)
            val records = query.findAll()
            return realm.copyFromRealm(records)
        }
    }

    /**
     * Newest first, because addSearchSaved gives each new entry the highest id plus one.
     */
    fun getSearchSaved(): List<SearchSaved> {
        Realm.getDefaultInstance().use { realm ->
            val query = realm.where(SearchSaved::class.java)
                .sort("id", Sort.DESCENDING)
            val records = query.findAll()
            return realm.copyFromRealm(records)
        }
    }

    /**
     * @param courseId
     * @param course_name
     * @param review_total
     * @param prefecture
     * @param access_info
     */
    fun addCourseBookMark(
        courseId: String,
        course_name: String,
        review_total: String,
        prefecture: String,
        access_info: String
    ) {
        // Appends a bookmark with courseOrder one above the numeric maximum, so existing orders
        // "1" and "3" give "4" and an empty table gives "1". A courseId that is already bookmarked
        // returns without any change.
        val realm = Realm.getDefaultInstance()
        try {
            try {
                val query = realm.where(CourseBookMark::class.java)
                    .sort("courseOrder", Sort.DESCENDING)
                val recordArrayList =
                    query.findAll()

                // check if new bookmark id already existed
                var nextCourseOrder = 1
                // firstOrNull and also are inline, so the return inside leaves the whole method,
                // and the outer finally still closes the Realm.
                recordArrayList.firstOrNull { item ->
                    item.courseId == courseId
                }?.also {
                    Timber.d("courseId $courseId is already exists!")
                    return
                }

                // compute the next course order
                recordArrayList.forEach { item ->
                    item.courseOrder?.let {
                        if (it.toInt() >= nextCourseOrder) {
                            nextCourseOrder = it.toInt() + 1
                        }
                    }
                }

                // The transaction opens only after all the reads, so the early return above never
                // leaves a transaction open.
                realm.beginTransaction()
                realm.createObject(CourseBookMark::class.java, courseId).apply {
                    this.courseName = course_name
                    this.coursePreference = prefecture
                    this.courseRating = review_total
                    this.courseAccessInfor = access_info
                    this.courseOrder = nextCourseOrder.toString()
                }
                realm.commitTransaction()
            } catch (e: Exception) {
                // Exceptions are printed and cancelTransaction() is called, so callers never see a failure.
                e.printStackTrace()
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }

    /**
     * @param courseItem
     */
    fun addCourseHistory(courseItem: CourseItem) {
        // Always creates a new history row, even when the course already has one. recordBrowse and
        // updateCourseHistory change existing rows instead.
        val realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()
            // Ascending browse date puts the oldest row first, so trimming removes the oldest.
            // With 50 stored rows, one is deleted to leave 49, and the new row brings the count
            // back to 50.
            val query = realm.where(CourseHistory::class.java).sort("courseBrowseDate")
            var recordArrayList = query.findAll()
            // keep at most 50 histories including the one added below
            while (recordArrayList.size > 49) {
                (recordArrayList.first() as CourseHistory).deleteFromRealm()
                recordArrayList = query.sort("courseBrowseDate").findAll()
            }
            realm.createObject(CourseHistory::class.java).apply {
                // Each CourseItem value is read with get() and cast to the column type. The Float
                // rating is stored as its text form.
                this.courseId = courseItem.courseIdData.get() as String?
                this.courseName = courseItem.courseNameData.get() as String?
                this.coursePreference = courseItem.prefectureData.get() as String?
                this.courseRating = (courseItem.rateTotalData.get() as Float?)?.toString()
                this.courseAccessInfor = courseItem.accessInfoData.get() as String?
                this.courseBrowseDate = Date()
            }
            realm.commitTransaction()
        } finally {
            realm.close()
        }
    }

    /**
     * お知らせ一覧をRealmに保存します。
     *
     * @param notificationList お知らせリスト
     */
    fun saveNotifications(
        notificationList: List<NotificationInformationItem>
    ) = Realm.getDefaultInstance().use { realm ->
        if (notificationList.isNotEmpty()) {
            // Runs only for a non-empty list. It collects the stored objectIds that are absent
            // from notificationList and deletes them. An empty list skips this step, keeping every
            // stored notification, and the loop below then does nothing.
            val deleteIds = arrayListOf<String>()

            with(
                notificationList.map {
                    // An incoming notification without an objectId makes this !! throw before
                    // anything is deleted.
                    it.objectId!!
                }
            ) {
                realm.where(NotificationAltJson::class.java)
                    .findAll()
                    .forEach {
                        // contains checks the incoming id list, so a stored row with a null
                        // objectId would reach the !! below and throw.
                        if (!contains(it.objectId)) {
                            deleteIds.add(it.objectId!!)
                        }
                    }
            }

            deleteIds.forEach { id ->
                realm.where(NotificationAltJson::class.java)
                    .equalTo("objectId", id)
                    .findAll()
                    .takeIf { data ->
                        data != null && data.size > 0
                    }
                    ?.forEach { news ->
                        realm.beginTransaction()
                        (news as NotificationAltJson).deleteFromRealm()
                        realm.commitTransaction()
                    }
            }
        }

        // Upserts each incoming notification in its own transaction, keyed by objectId.
        for (item in notificationList) {
            val isExist =
                realm.where(NotificationAltJson::class.java)
                    .equalTo(
                        "objectId",
                        item.objectId
                    )
                    .findAll()
                    .let { data ->
                        data != null && data.size > 0
                    }
            // The stored read flag is read before the update and written back, so a server refresh
            // never marks a read notification unread. New notifications start unread.
            val isReaded = if (isExist) {
                (realm.where(NotificationAltJson::class.java)
                    .equalTo(
                        "objectId",
                        item.objectId
                    )
                    .findAll()
                    .first() as NotificationAltJson?)!!.isNotificationReaded
            } else {
                false
            }

            realm.beginTransaction()

            if (isExist) {
                val record = realm.where(NotificationAltJson::class.java)
                    .equalTo(
                        "objectId",
                        item.objectId
                    )
                    .findAll()
                if (record != null) {
                    for (news in record) {
                        (news as NotificationAltJson).apply {
                            // Every field is overwritten from the incoming item. Null flags become
                            // false and a null url becomes an empty string. The create branch
                            // below applies the same mapping.
                            this.createDate = item.createDate
                            this.lastUpdate = item.lastUpdate
                            this.updateDate = item.updateDate
                            this.title = item.title
                            this.detail = item.detail
                            this.showableStartDate = item.showableStartDate
                            this.showableEndDate = item.showableEndDate
                            this.isPublishing = item.isPublishing ?: false
                            this.isCheckediOS = item.isCheckediOS ?: false
                            this.isCheckedAndroid = item.isCheckedAndroid ?: false
                            this.isCheckedNewBadge = item.isCheckedNewBadge ?: false
                            this.isNotificationReaded = isReaded
                            this.url = item.url ?: ""
                        }
                    }
                }
            } else {
                // objectId is passed as the primary key, so the isExist check above is what routes
                // a known id to the update branch instead.
                realm.createObject(NotificationAltJson::class.java, item.objectId)
                    .apply {
                        this.createDate = item.createDate
                        this.lastUpdate = item.lastUpdate
                        this.updateDate = item.updateDate
                        this.title = item.title
                        this.detail = item.detail
                        this.showableStartDate = item.showableStartDate
                        this.showableEndDate = item.showableEndDate
                        this.isPublishing = item.isPublishing ?: false
                        this.isCheckediOS = item.isCheckediOS ?: false
                        this.isCheckedAndroid = item.isCheckedAndroid ?: false
                        this.isCheckedNewBadge = item.isCheckedNewBadge ?: false
                        this.isNotificationReaded = isReaded
                        this.url = item.url ?: ""
                    }
            }
            realm.commitTransaction()
        }

        // true is the value of the use block, so saveNotifications returns true whenever no
        // exception is thrown.
        true
    }

    /**
     * @param content
     */
    fun addSearchHistory(content: String): Boolean {
        Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            // Ascending id puts the lowest, oldest id first, which is the row trimmed below.
            val query = realm.where(SearchHistory::class.java)
                .sort("id", Sort.ASCENDING)
            var records = query.findAll()
            while (records.size >= 100) { // Keep only 100 items
                (records.first() as SearchHistory?)?.deleteFromRealm()
                records = query.findAll()
            }
            // The new id is one above the value of max("id"), or 1 when that is null. 57 gives 58.
            val record = realm.createObject(
                SearchHistory::class.java,
                ((query.max("id") as Number?)?.toInt() ?: 0) + 1
            )
            // The same content can be added more than once, and findSearchId then returns
            // whichever matching row Realm finds first.
            record.content = content
            realm.commitTransaction()
        }

        // Always true. A failure throws out of use instead of returning false.
        return true
    }

    /**
     * @param content
     */
    fun addSearchSaved(content: String): Boolean {
        Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            // Trims and numbers rows the same way as addSearchHistory, but on the SearchSaved
            // table with its own ids.
            val query = realm.where(SearchSaved::class.java)
                .sort("id", Sort.ASCENDING)
            var records = query.findAll()
            while (records.size >= 100) { // Keep only 100 items
                (records.first() as SearchSaved).deleteFromRealm()
                records = query.findAll()
            }
            // Same id rule as addSearchHistory: one above max("id"), or 1 when it is null.
            val record = realm.createObject(
                SearchSaved::class.java,
                (query.max("id") as Number?)?.toInt()?.plus(1) ?: 1
            )
            record.content = content
            realm.commitTransaction()
        }

        return true
    }

    /**
     * API応答のお気に入りゴルフ場リストをRealmに保存する
     *
     * @param favoriteGcList
     */
    fun saveFavoriteGcs(favoriteGcList: List<FavoriteGcSelectResApi.FavoriteGc>) {
        // The outer Realm is passed as curRealm and the transaction's Realm as realm.
        // executeTransaction hands its callback the instance it was called on, so both refer to
        // one Realm inside one transaction.
        val realm = Realm.getDefaultInstance()
        try {
            // Bookmark order afterwards follows favoriteGcList. Failures are printed and cancelTransaction() is
            // called, so the caller cannot tell.
            realm.executeTransaction { param ->
                replaceBookMarks(favoriteGcList, realm, param)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (realm.isInTransaction()) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }

    /**
     * @param courseId
     * @param course_name
     * @param review_total
     * @param prefecture
     * @param access_info
     */
    fun updateCourseHistory(
        courseId: String,
        course_name: String,
        review_total: String?,
        prefecture: String,
        access_info: String
    ) {
        // Updates only the first history row with courseId and leaves its browse date unchanged. A
        // null review_total clears the rating, which getHistories reads back as a null Float.
        val realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()
            // A missing history row leaves the call as an empty beginTransaction()/commitTransaction() pair; a history entry is
            // never created here.
            val query = realm.where(CourseHistory::class.java).equalTo("courseId", courseId)
            val history = query.findFirst() as CourseHistory?
            if (history != null) {
                history.courseName = course_name
                history.coursePreference = prefecture
                history.courseRating = review_total
                history.courseAccessInfor = access_info
            }
            realm.commitTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
            realm.cancelTransaction()
        } finally {
            realm.close()
        }
    }

    /**
     * @param plan
     */
    fun updatePlanCompare(plan: RealmPlanCompare): Boolean {
        // insertOrUpdate replaces a stored plan that has the same primary key, or adds it when
        // none exists. autoIncrementId is written as set on plan, whereas savePlanCompare assigns
        // it.
        val realm = Realm.getDefaultInstance()
        return try {
            realm.beginTransaction()
            realm.insertOrUpdate(plan)
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * @param planCompare
     */
    fun savePlanCompare(planCompare: RealmPlanCompare): Boolean {
        // Refuses a plan whose id is already stored, returning false. Otherwise it appends the
        // plan with autoIncrementId one above the last, so stored values 1, 2 and 5 give 6 and an
        // empty table gives 1.
        val realm = Realm.getDefaultInstance()
        try {
            val planQuery = realm.where(RealmPlanCompare::class.java)
                .sort("autoIncrementId", Sort.ASCENDING)
            val planArrayList = planQuery.findAll()

            // The return inside the inline also leaves the method, and finally still closes the
            // Realm.
            planArrayList.firstOrNull { item -> item.id == planCompare.id }
                ?.also {
                    Timber.d("plan (${planCompare.id}) is already exists!")
                    return false
                }

            if (planArrayList.isEmpty()) {
                // The caller's planCompare object is changed here before it is inserted, so the
                // caller sees the assigned autoIncrementId.
                planCompare.autoIncrementId = 1
            } else {
                val lastId = planArrayList.last().autoIncrementId
                planCompare.autoIncrementId = lastId + 1 // make sure it's next id
            }

            realm.beginTransaction()
            realm.insert(planCompare)
            realm.commitTransaction()

            return true
        } catch (e: Exception) {
            Timber.e(e.message.toString())
            realm.cancelTransaction()
            return false
        } finally {
            realm.close()
        }
    }

    /**
     * Each bookmark stored under a bad id is copied to a new row keyed by goodId, with its order
     * and details, and then the bad row is deleted in a second transaction. If goodId is already
     * bookmarked, createObject throws and the remaining pairs are skipped.
     */
    fun fixInvalidBookMarkIds() {
        val realm = Realm.getDefaultInstance()
        try {
            AppConst.INVALID_COURSE_IDS.forEach { (badId, goodId) ->
                val query = realm.where(CourseBookMark::class.java).equalTo("courseId", badId)
                val history = query.findFirst() as CourseBookMark?
                if (history != null) {
                    realm.beginTransaction()
                    val newBookMark =
                        realm.createObject(CourseBookMark::class.java, goodId).apply {
                            this.courseName = history.courseName
                            this.coursePreference = history.coursePreference
                            this.courseRating = history.courseRating
                            this.courseAccessInfor = history.courseAccessInfor
                            this.courseOrder = history.courseOrder
                        }
                    realm.commitTransaction()

                    @Suppress("NAME_SHADOWING")
                    val query = realm.where(CourseBookMark::class.java).equalTo("courseId", badId)
                    val oldBookMark = query.findFirst() as CourseBookMark?

                    realm.beginTransaction()
                    oldBookMark?.deleteFromRealm()
                    realm.commitTransaction()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // isInTransaction() is checked before cancelTransaction() because this method calls beginTransaction() and commitTransaction() several times, and
            // the exception may come between those pairs.
            if (realm.isInTransaction()) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }

    /**
     * コースの閲覧日を更新する
     *
     * @param courseId
     */
    fun recordBrowse(courseId: String) {
        // Only courses that already have a history row get a new browse date. hasHistory opens and
        // closes its own Realm before this one is opened.
        if (this.hasHistory(courseId)) {
            val realm = Realm.getDefaultInstance()
            try {
                // The date update runs in a single executeTransaction, which rolls the write back
                // on failure before the catch prints the error.
                realm.executeTransaction { curRealm ->
                    updateBrowseDate(courseId, curRealm)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (realm.isInTransaction()) {
                    realm.cancelTransaction()
                }
            } finally {
                realm.close()
            }
        }
    }

    /**
     * 不正なコースIDを持っている閲覧履歴を修正する
     */
    fun fixInvalidHistoryIds() {
        // Unlike fixInvalidBookMarkIds, all the history rewrites for every pair run inside one
        // executeTransaction.
        val realm = Realm.getDefaultInstance()
        try {
            // Failures are printed and cancelTransaction() is called, so a partly applied fix is not reported to
            // the caller.
            realm.executeTransaction {
                replaceInvalidHistoryIds(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (realm.isInTransaction()) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }
}
