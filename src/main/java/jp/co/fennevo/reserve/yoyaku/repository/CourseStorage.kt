/*
 * Keeps course history in a RealmStore and reads it back as id lists or CourseItem lists. Impl
 * delegates each method to RealmStore. Each Boolean-returning method in Impl returns true once its
 * RealmStore calls finish, so failures show up only as exceptions.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem

interface CourseStorage {
    fun saveCourseIds(courseIds: List<String>): Boolean

    fun saveCourseItems(courseItemList: List<CourseItem>): Boolean

    fun getCourseIds(): ArrayList<String>

    fun getCourseItems(): ArrayList<CourseItem>

    fun toggleCourse(courseDetail: Gc): Boolean

    fun clearCourses(): Boolean

    class Impl(private val realmManager: RealmStore) : CourseStorage {
        override fun saveCourseIds(courseIds: List<String>): Boolean {
            realmManager.deleteHistories(courseIds)
            return true
        }

        override fun saveCourseItems(courseItemList: List<CourseItem>): Boolean {
            // The lambda always yields true, so all() returns true, also for an empty list. Id,
            // name, prefecture and access data must be non-null or the !! throws, leaving earlier
            // items already updated. A null rate passes through as null.
            return courseItemList.all { course ->
                realmManager.updateCourseHistory(
                    course.courseIdData.get()!!,
                    course.courseNameData.get()!!,
                    course.rateTotalData.get()?.toString(),
                    course.prefectureData.get()!!,
                    course.accessInfoData.get()!!
                )
                true
            }
        }

        override fun toggleCourse(courseDetail: Gc): Boolean {
            // The bookmark flag is read first so a newly added history entry carries the course's
            // current bookmark state.
            val isBookmark = realmManager.hasBookMark(courseDetail.gcId().toString())
            // An id already in history only has its browse recorded; otherwise a full CourseItem
            // is built and added.
            if (realmManager.hasHistory(courseDetail.gcId().toString())) {
                realmManager.recordBrowse(courseDetail.gcId().toString())
            } else {
                // Only the first access road is kept; an empty list gives an empty string instead
                // of an index error.
                val gcAccessRoad =
                    if (courseDetail.gcAccessRoad().isEmpty()) "" else courseDetail.gcAccessRoad()[0]
                realmManager.addCourseHistory(
                    CourseItem(
                        courseDetail.gcId().toString(),
                        courseDetail.gcName(),
                        courseDetail.reviewTotal().toFloat(),
                        courseDetail.gcStateName(),
                        gcAccessRoad,
                        isBookmark
                    )
                )
            }
            return true
        }

        override fun clearCourses(): Boolean {
            realmManager.fixInvalidHistoryIds()
            return true
        }

        /**
         * Both getters return the RealmStore lists with no filtering here.
         */
        override fun getCourseIds(): ArrayList<String> = realmManager.getHistoryIds()

        override fun getCourseItems(): ArrayList<CourseItem> = realmManager.getHistories()
    }
}
