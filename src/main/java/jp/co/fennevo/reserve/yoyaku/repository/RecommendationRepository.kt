/*
 * Loads recommendation items from the contents API, keeps those that may be shown today, orders
 * them by orderCondition from high to low, and saves or reads deals through RealmStore.
 * fetchRecommendations suspends on ApiManager.getContents with a RecommendationFetchCallback. The
 * callback parses the body with Moshi, filters the items with the repository's isShowableNow and
 * resumes with a RecommendationSmall. isShowableNow needs both display dates and a maximum version
 * that isVersionSupported accepts, using versionToNumber to turn version strings into comparable
 * Longs.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.util.Date
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore
import jp.co.fennevo.reserve.yoyaku.util.toLocalDateInstant
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationContents
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationContentsItem
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationSmall
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.DealAltJson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

interface RecommendationRepository {

    /**
     * 画面で表示すべきリコメンドをAPIから取得 (suspend)
     */
    suspend fun fetchRecommendations(): RecommendationSmall


    /**
     * リコメンドをDBに保存
     */
    fun saveRecommendations(contentsList: List<RecommendationContentsItem>)

    /**
     * リコメンドをDBから取得
     */
    fun getDeals(isShowBadge: Boolean?): List<DealAltJson>

    /**
     * 指定されたリコメンドが保存されているかどうかを返す
     */

    fun hasItem(id: String): Boolean

    /**
     * RecommendationRepository の実装クラス
     */
    class RecommendationRepositoryImpl(private val realmManager: RealmStore) :
        RecommendationRepository {

        /**
         * リコメンドの情報をAPIから取得するCallback
         */
        class RecommendationFetchCallback(
            private val continuation: Continuation<RecommendationSmall>,
            private val repository: RecommendationRepositoryImpl
        ) : okhttp3.Callback {

            /**
             * Every path resumes exactly once. A failed response.isSuccessful check, a parse error and an
             * IO failure all resume with RecommendationSmall(), so callers never receive an
             * exception.
             */
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                if (!response.isSuccessful) {
                    continuation.resume(RecommendationSmall())
                    return
                }
                try {
                    // A new Moshi is built for each response. A missing body becomes "", which
                    // makes fromJson throw and ends in the catch below.
                    val recommendations =
                        Moshi.Builder()
                            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                            .add(KotlinJsonAdapterFactory())
                            .build()
                            .adapter<RecommendationContents>(RecommendationContents::class.java)
                            .fromJson(response.body()?.string().orEmpty())

                    /** 表示期間内かどうかで振り分け */
                    val showableItemList = mutableListOf<RecommendationContentsItem>()
                    // Today is read once from the system default zone, so every item is checked
                    // against the same day.
                    val now: org.threeten.bp.LocalDate = org.threeten.bp.LocalDate.now()
                    // A null response field counts as no items and resumes with an empty list.
                    val list = recommendations?.response ?: emptyList()
                    for (item in list) {
                        // isShowableNow is private to the outer class, but a nested class may call
                        // it.
                        if (repository.isShowableNow(item, now)) showableItemList.add(item)
                    }

                    // orderCondition(降順)で並び替え
                    if (showableItemList.size > 1)
                        // The comparator swaps its arguments to sort from high to low, and
                        // compareValues puts null lowest, so orderConditions 5, null, 9 end up as
                        // 9, 5, null. sortWith is stable, so equal values keep their response
                        // order.
                        showableItemList.sortWith(OrderConditionComparator())
                    val resultRecommendations = RecommendationSmall(showableItemList)
                    continuation.resume(resultRecommendations)
                } catch (e: Exception) {
                    // This also catches a NumberFormatException from one item's version string,
                    // which throws away the whole list, not just that item.
                    continuation.resume(RecommendationSmall())
                }
            }

            override fun onFailure(call: okhttp3.Call, e: IOException) {
                continuation.resume(RecommendationSmall())
            }

            class OrderConditionComparator : Comparator<RecommendationContentsItem> {
                override fun compare(o1: RecommendationContentsItem, o2: RecommendationContentsItem): Int {
                    // 降順
                    return compareValues(o2.orderCondition, o1.orderCondition)
                }
            }
        }

        /**
         * The repository is passed in only so the callback can call isShowableNow; the coroutine
         * stays suspended until one of the callback methods runs.
         */
        override suspend fun fetchRecommendations(): RecommendationSmall {
            return suspendCoroutine { cont ->
                ApiManager.getInstance().getContents(RecommendationFetchCallback(cont, this))
            }
        }

        /**
         * Every deal is marked deleted before the new list is saved, and the marked ones are
         * cleared afterwards; reordering these calls would change which records clearDeletedDeals
         * finds.
         */
        override fun saveRecommendations(contentsList: List<RecommendationContentsItem>) {
            realmManager.markAllDealsDeleted()
            realmManager.saveDeals(contentsList)
            realmManager.clearDeletedDeals()
        }

        override fun getDeals(isShowBadge: Boolean?): List<DealAltJson> {
            return realmManager.getDeals(isShowBadge)
        }

        override fun hasItem(id: String): Boolean {
            // hasItem calls markDealReaded for the id and returns its result.
            return realmManager.markDealReaded(id)
        }


        /**
         * リコメンドが表示出来るかどうかを判定する
         * @param contentsItem リコメンドの情報
         * @param now 現在時刻
         * @return 表示すべきものであれば true
         */
        @Throws(IOException::class)
        private fun isShowableNow(
            contentsItem: RecommendationContentsItem,
            now: org.threeten.bp.LocalDate
        ): Boolean {
            val startDateStr = contentsItem.showableStartDate
            val endDateStr = contentsItem.showableEndDate
            val isSupported = isVersionSupported(contentsItem.showableMaxVersion4Android)
            // An item with no start date, no end date or an unsupported version is never shown.
            if (startDateStr != null
                && endDateStr != null
                && isSupported
            ) {
                val startDateLocal = startDateStr.toLocalDateInstant()
                // Both bounds are inclusive because isAfter and isBefore are strict, so an item
                // whose start and end are both today is shown.
                val endDateLocal = endDateStr.toLocalDateInstant()
                // A date string that toLocalDateInstant turns into null does not exclude the item,
                // because null?.isAfter/isBefore compares as false.
                return !(startDateLocal?.isAfter(now) == true || endDateLocal?.isBefore(now) == true)
            }
            return false
        }

        /**
         * 指定された対応最大バージョンがアプリのバージョン以上かどうかを返す.
         * コンテンツで指定されているバージョンが未設定の場合は false を返す
         * @return true:表示対象 or false:無視
         */
        @Throws(IOException::class)
        private fun isVersionSupported(supportedMaxVersion: String?): Boolean {
            supportedMaxVersion ?: return false
            // A missing part counts as 99 here: "3.9" gives 3009099 and "3.8" gives 3008099, both
            // at or above 3008012, while "3.8.11" gives 3008011 and is rejected.
            val currentVersion = versionToNumber(supportedMaxVersion, "99")
            // All three parts are written out, so the fill value "0" is never used here.
            val minimumVersion = versionToNumber("3.8.12", "0")
            return currentVersion >= minimumVersion
        }
    }
}

/**
 * "3.8.12" as one comparable number (each of the three parts gets three digits); a missing part
 * counts as [fill]. A part that is not a number throws NumberFormatException.
 */
private fun versionToNumber(version: String, fill: String): Long {
    // An empty or blank string splits into one empty part, whose toLong throws
    // NumberFormatException.
    val parts = version.trim().split(".")
    // Each step multiplies by 1000 and adds the next part, so "3.8.12" goes 3, 3008, 3008012.
    // Parts after the third are ignored, and a part of 1000 or more carries into the part above
    // it.
    return (0 until 3).fold(0L) { acc, i -> acc * 1000 + parts.getOrElse(i) { fill }.toLong() }
}
