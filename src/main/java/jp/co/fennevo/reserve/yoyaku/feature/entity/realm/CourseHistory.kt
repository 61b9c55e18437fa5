/*
 * Realm-persisted record of a viewed course. It holds descriptive string fields, the date of the
 * last view and a view count. Every field has a direct @JvmField form and a getter and setter
 * pair. It does not override equals or hashCode, so two records are equal only when they are the
 * same object.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.realm

import io.realm.RealmObject
import java.util.Date

open class CourseHistory : RealmObject() {
    /**
     * courseId
     */
    @JvmField var courseId: String? = null

    /**
     * courseName
     */
    @JvmField var courseName: String? = null

    /**
     * coursePreference
     */
    @JvmField var coursePreference: String? = null

    /**
     * courseAccessInfor
     */
    @JvmField var courseAccessInfor: String? = null

    /**
     * courseRating
     */
    @JvmField var courseRating: String? = null

    /**
     * courseType
     */
    @JvmField var courseType: String? = null

    /**
     * coursePlanType
     */
    @JvmField var coursePlanType: String? = null

    /**
     * 浏览日付
     */
    @JvmField var courseBrowseDate: Date? = null

    /**
     * 浏览回数
     */
    @JvmField var courseBrowseCount: Int = 0

    fun getCourseId(): String? {
        return courseId
    }

    fun setCourseId(courseId: String?) {
        this.courseId = courseId
    }

    fun getCourseName(): String? {
        return courseName
    }

    fun setCourseName(courseName: String?) {
        this.courseName = courseName
    }

    fun getCoursePreference(): String? {
        return coursePreference
    }

    fun setCoursePreference(coursePreference: String?) {
        this.coursePreference = coursePreference
    }

    fun getCourseAccessInfor(): String? {
        return courseAccessInfor
    }

    fun setCourseAccessInfor(courseAccessInfo: String?) {
        courseAccessInfor = courseAccessInfo
    }

    fun getCourseRating(): String? {
        return courseRating
    }

    fun setCourseRating(rating: String?) {
        courseRating = rating
    }

    /**
     * Starts at 0 in a new record, and this class never increments it.
     */
    fun getCourseBrowseCount(): Int {
        return courseBrowseCount
    }

    /**
     * Spelled setCourseBrowsCount, without the "e" that getCourseBrowseCount has, so callers must
     * use this exact name.
     */
    fun setCourseBrowsCount(count: Int) {
        courseBrowseCount = count
    }

    fun getCourseBrowseDate(): Date? {
        return courseBrowseDate
    }

    fun setCourseBrowseDate(browseDate: Date?) {
        courseBrowseDate = browseDate
    }

    fun getCourseType(): String? {
        return courseType
    }

    fun setCourseType(courseType: String?) {
        this.courseType = courseType
    }

    fun getCoursePlanType(): String? {
        return coursePlanType
    }

    fun setCoursePlanType(coursePlanType: String?) {
        this.coursePlanType = coursePlanType
    }
}
