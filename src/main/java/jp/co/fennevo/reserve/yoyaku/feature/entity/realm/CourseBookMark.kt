/*
 * Realm-persisted bookmark of a course that holds eight nullable string fields. Each field can be
 * reached directly or through an explicit getter and setter pair. toString, hashCode and equals
 * each cover all eight fields in the same order. Two bookmarks with the same values therefore
 * compare equal and hash alike, even when they are distinct objects. A class that extends
 * RealmObject must stay open so Realm can subclass it.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.realm

import io.realm.RealmObject

open class CourseBookMark : RealmObject() {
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
     * courseOrder
     */
    @JvmField var courseOrder: String? = null

    /**
     * Stored as a string, so any numeric rating must be parsed by the caller.
     */
    @JvmField var courseRating: String? = null

    @JvmField var courseType: String? = null

    @JvmField var coursePlanType: String? = null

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

    /**
     * The parameter is spelled courseAccessInfo, but it is stored in courseAccessInfor.
     */
    fun setCourseAccessInfor(courseAccessInfo :String?) {
        courseAccessInfor = courseAccessInfo
    }

    fun getCourseOrder(): String? {
        return courseOrder
    }

    fun setCourseOrder(courseOrder: String?) {
        this.courseOrder = courseOrder
    }

    fun getCourseRating(): String? {
        return courseRating
    }

    fun setCourseRating(rating: String?) {
        courseRating = rating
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

    /**
     * Builds "[name:value ...]", with a null field printed as "null". No space is appended between
     * courseRating and courseType, so rating "4" and type "A" produce
     * "courseRating:4courseType:A".
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("[")
        builder.append("courseId")
        builder.append(":")
        builder.append(courseId)
        builder.append(" ")
        builder.append("courseName")
        builder.append(":")
        builder.append(courseName)
        builder.append(" ")
        builder.append("coursePreference")
        builder.append(":")
        builder.append(coursePreference)
        builder.append(" ")
        builder.append("courseAccessInfor")
        builder.append(":")
        builder.append(courseAccessInfor)
        builder.append(" ")
        builder.append("courseOrder")
        builder.append(":")
        builder.append(courseOrder)
        builder.append(" ")
        builder.append("courseRating")
        builder.append(":")
        builder.append(courseRating)
        builder.append("courseType")
        builder.append(":")
        builder.append(courseType)
        builder.append(" ")
        builder.append("coursePlanType")
        builder.append(":")
        builder.append(coursePlanType)
        builder.append("]")
        return builder.toString()
    }

    /**
     * Folds the fields in declaration order, using result = 31 * result + field hash, where a null
     * field adds 0. If only courseId is set to "a", the result is 97 multiplied by 31 seven times,
     * which wraps on Int overflow.
     */
    override fun hashCode(): Int {
        var result = courseId?.hashCode() ?: 0
        result = 31 * result + (courseName?.hashCode() ?: 0)
        result = 31 * result + (coursePreference?.hashCode() ?: 0)
        result = 31 * result + (courseAccessInfor?.hashCode() ?: 0)
        result = 31 * result + (courseOrder?.hashCode() ?: 0)
        result = 31 * result + (courseRating?.hashCode() ?: 0)
        result = 31 * result + (courseType?.hashCode() ?: 0)
        result = 31 * result + (coursePlanType?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares exactly the fields that hashCode uses, so objects that are equal always hash alike,
     * as hash-based collections require.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of any subclass never equals a plain
        // CourseBookMark, even when its fields are identical.
        if (javaClass != other?.javaClass) return false

        other as CourseBookMark

        // A null field equals only another null field, because Kotlin's != on nullable strings is
        // null-safe.
        if (courseId != other.courseId) return false
        if (courseName != other.courseName) return false
        if (coursePreference != other.coursePreference) return false
        if (courseAccessInfor != other.courseAccessInfor) return false
        if (courseOrder != other.courseOrder) return false
        if (courseRating != other.courseRating) return false
        if (courseType != other.courseType) return false
        if (coursePlanType != other.coursePlanType) return false

        return true
    }
}
