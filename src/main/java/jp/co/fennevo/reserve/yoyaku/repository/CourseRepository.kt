/*
 * Wraps a RealmStore for golf course bookmarks and turns reservation records into list rows. Every
 * write method except removeBookMark returns true whatever the store does, so the Boolean cannot
 * signal a failure. isCourseSaved, backed by realmManager.hasBookMark, is the shared check.
 * saveCourseFromSearch and removeBookMark call it once, while filterFavoriteCourses and
 * toReservationItems call it once per element. toReservationItems builds each ReserveItem from a
 * ReservationInfo, using private helpers that derive counts and prices from the reservation's tee
 * list.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcSelectResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReservationInfo
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveItem
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

interface CourseRepository {
    fun saveCourseIds(courseIds: List<String>): Boolean
    fun saveFavoriteGcs(newData: List<FavoriteGcSelectResApi.FavoriteGc>): Boolean
    suspend fun removeBookMark(courseId: String): Boolean
    fun saveCourseFromSearch(courseData: SearchResultItem): Boolean
    fun isCourseSaved(courseId: String): Boolean
    fun filterFavoriteCourses(searchResultList: ArrayList<SearchResultItem>): ArrayList<SearchResultItem>
    fun getSavedCourses(): ArrayList<CourseItem>
    fun getFavoriteCourseIds(): ArrayList<String>
    fun saveCourseDetail(courseDetail: Gc): Boolean
    fun clearFavorites(): Boolean
    fun toReservationItems(reservationList: List<ReservationInfo>): ArrayList<ReserveItem>

    class CourseRepositoryImpl(
        context: Context,
        private val realmManager: RealmStore
    ) : CourseRepository {
        override fun saveCourseIds(courseIds: List<String>): Boolean {
            realmManager.deleteBookMarks(courseIds)
            return true
        }

        override fun saveFavoriteGcs(newData: List<FavoriteGcSelectResApi.FavoriteGc>): Boolean {
            realmManager.saveFavoriteGcs(newData)
            return true
        }

        // Wraps the synchronous check-then-remove in suspendCoroutine, and the block resumes
        // exactly once on the calling thread. The result is realmManager.removeBookMark's value
        // when the course is bookmarked and false otherwise, so no remove call is made for an
        // unknown id.
        override suspend fun removeBookMark(courseId: String): Boolean = suspendCoroutine { continuation ->
            val saved = isCourseSaved(courseId)
            if (saved) {
                continuation.resume(realmManager.removeBookMark(courseId))
            } else if (!saved) {
                continuation.resume(false)
            }
        }

        override fun saveCourseFromSearch(courseData: SearchResultItem): Boolean {
            // Adds the bookmark only when the id is not stored yet, so a repeated save leaves the
            // existing entry as is and still returns true. course_id, course_name,
            // course_rate_total, prefecture and access_info must all be non-null or !! throws.
            if (!isCourseSaved(courseData.courseInfo.course_id!!)) {
                realmManager.addCourseBookMark(
                    courseData.courseInfo.course_id!!, courseData.courseInfo.course_name!!,
                    courseData.courseInfo.course_rate_total!!, courseData.courseInfo.prefecture!!,
                    courseData.courseInfo.access_info!!
                )
            }
            return true
        }

        // Keeps search results whose course is bookmarked, in input order, with one hasBookMark
        // lookup per item; an empty input gives an empty list.
        override fun filterFavoriteCourses(searchResultList: ArrayList<SearchResultItem>): ArrayList<SearchResultItem> {
            val list = ArrayList<SearchResultItem>()
            for (courseItem in searchResultList) {
                val courseId = courseItem.courseInfo.course_id!!
                if (isCourseSaved(courseId)) {
                    list.add(courseItem)
                }
            }
            return list
        }

        override fun getSavedCourses(): ArrayList<CourseItem> {
            return realmManager.getSortedBookMarks()
        }

        override fun getFavoriteCourseIds(): ArrayList<String> {
            return realmManager.getBookMarkIds()
        }

        // No isCourseSaved check is made here. The access argument is the first access road, or an
        // empty string when the list is null or empty; for roads ["A", "B"] it passes "A".
        override fun saveCourseDetail(courseDetail: Gc): Boolean {
            realmManager.addCourseBookMark(
                courseDetail.gcId().toString(),
                courseDetail.gcName(),
                courseDetail.reviewTotal().toString(),
                courseDetail.gcStateName(),
                courseDetail.gcAccessRoad()?.let {
                    if (it.isEmpty()) "" else it[0]
                } ?: ""
            )
            return true
        }

        override fun clearFavorites(): Boolean {
            realmManager.fixInvalidBookMarkIds()
            return true
        }

        // Maps reservations one to one in order. gcId and rsvId must be non-null, and tee must be
        // non-null for teeCount and playerCount. Each row records whether its course is bookmarked
        // at the time of the call.
        override fun toReservationItems(reservationList: List<ReservationInfo>): ArrayList<ReserveItem> {
            val list = ArrayList<ReserveItem>()
            for (item in reservationList) {
                list.add(
                    ReserveItem(
                        item.gcId,
                        item.gcName,
                        item.statusType,
                        item.reserveType,
                        item.detailUrl,
                        item.resultUrl,
                        item.changeUrl,
                        item.reviewTotal,
                        item.playDate,
                        item.playTime,
                        item.courseName,
                        item.access?.stateName,
                        item.access?.road,
                        isCourseSaved(item.gcId!!),
                        item.rsvOnepSeq,
                        item.gcAddress,
                        teeCount(item),
                        playerCount(item),
                        sumTeePrices(item),
                        item.lunch,
                        firstTeePri3Sabun(item),
                        firstTeePri2Sabun(item),
                        item.ojtFlag,
                        item.rsvId!!
                    )
                )
            }
            return list
        }

        override fun isCourseSaved(courseId: String): Boolean {
            return realmManager.hasBookMark(courseId)
        }

        // Both sabun helpers read only the first tee. A null or empty tee list gives 0; otherwise
        // the field must be non-null and numeric, or !! or toInt throws.
        private fun firstTeePri3Sabun(info: ReservationInfo): Int {
            return if (info.tee.isNullOrEmpty()) 0 else info.tee!!.first().pri3Bsabun!!.toInt()
        }

        private fun firstTeePri2Sabun(info: ReservationInfo): Int {
            return if (info.tee.isNullOrEmpty()) 0 else info.tee!!.first().pri2Ssabun!!.toInt()
        }

        // Counts tees; unlike the price helpers, a null tee list throws here instead of giving 0.
        private fun teeCount(info: ReservationInfo): Int {
            return if (info.tee!!.isEmpty()) 0 else info.tee!!.size
        }

        // Sums player list sizes over all tees, e.g. tees with 2 and 3 players give 5; every tee's
        // player list must be non-null.
        private fun playerCount(info: ReservationInfo): Int {
            var total = 0
            if (info.tee!!.isNotEmpty()) {
                for (item in info.tee!!) {
                    val player = item.player!!
                    if (player.isNotEmpty()) {
                        total += item.player!!.size
                    }
                }
            }
            return total
        }

        // Prices only the first tee as pri4B + usetaxPrice + expensesPrice, e.g. "8000", "800" and
        // "200" give 9000. An empty tee list, or any of the three strings being null or empty,
        // gives 0. A non-numeric string makes toInt throw NumberFormatException.
        private fun sumTeePrices(info: ReservationInfo): Int {
            var total = 0
            if (info.tee.isNullOrEmpty() ||
                info.tee!!.first().pri4B.isNullOrEmpty() ||
                info.tee!!.first().usetaxPrice.isNullOrEmpty() ||
                info.tee!!.first().expensesPrice.isNullOrEmpty()
            ) {
                return total
            }
            total = info.tee!!.first().pri4B!!.toInt() +
                    info.tee!!.first().usetaxPrice!!.toInt() +
                    info.tee!!.first().expensesPrice!!.toInt()
            return total
        }
    }

}
