/*
 * Holds one course row for a bookmark list. The constructor values stay in plain mutable fields,
 * which equals, hashCode and toString use. The init block copies each value once into an
 * ObservableField for data binding. Later writes to a plain field such as bookmark or courseName
 * do not reach the observables.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

class CourseItem(
    @JvmField var courseId: String? = "",
    @JvmField var courseName: String?,
    @JvmField var courseRateTotal: Float?,
    @JvmField var prefecture: String?,
    @JvmField var accessInfo: String?,
    @JvmField var bookmark: Boolean,
    @JvmField var reserveNumber: Int = 0,
    @JvmField val pushReceive: Boolean = true,
    @JvmField var selected: Boolean = false
): BaseViewModel() {
    @JvmField val imageUrl = ObservableField<String>()
    @JvmField val courseNameData = ObservableField<String>()
    @JvmField val rateTotalData = ObservableField<Float>()
    @JvmField val prefectureData = ObservableField<String>()
    @JvmField val accessInfoData = ObservableField<String>()
    @JvmField val courseIdData = ObservableField<String>()
    @JvmField val bookmarkData = ObservableField<Boolean>()
    @JvmField val reserveNumberData = ObservableField<Int>()

    /**
     * Each observable is set only here. To show a changed value in a bound view, set the
     * observable itself, not the plain field.
     */
    init {
        // The URL is built from courseId by string template, so courseId 123 gives a path ending
        // in 123-1.jpg, and a null courseId puts the text null there.
        imageUrl.set("https://img.example/resource/reserve/golfcourseimage/${courseId}-1.jpg")
        courseNameData.set(courseName)
        rateTotalData.set(courseRateTotal)
        prefectureData.set(prefecture)
        accessInfoData.set(accessInfo)
        courseIdData.set(courseId)
        bookmarkData.set(bookmark)
        reserveNumberData.set(reserveNumber)
    }

    fun getAccessInfoData() = accessInfoData
    fun getCourseId() = courseId
    fun getCourseIdData() = courseIdData
    fun getImageUrl() = imageUrl
    fun getCourseNameData() = courseNameData
    fun getRateTotalData() = rateTotalData
    fun getPrefectureData() = prefectureData
    fun getBookmarkData() = bookmarkData
    fun isSelected() = selected

    /**
     * Compares only the constructor values and ignores the observables. Two items whose
     * observables were set differently still count as equal when their plain fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseItem) return false

        if (courseId != other.courseId) return false
        if (courseName != other.courseName) return false
        if (courseRateTotal != other.courseRateTotal) return false
        if (prefecture != other.prefecture) return false
        if (accessInfo != other.accessInfo) return false
        if (bookmark != other.bookmark) return false
        if (reserveNumber != other.reserveNumber) return false
        return if (pushReceive != other.pushReceive) false else selected == other.selected
    }

    /**
     * Folds the same fields as equals with the multiplier 31. A null counts as 0 and a boolean as
     * 1 or 0, so equal items get equal hashes.
     */
    override fun hashCode(): Int {
        var result = courseId?.hashCode() ?: 0
        result = 31 * result + (courseName?.hashCode() ?: 0)
        result = 31 * result + (courseRateTotal?.hashCode() ?: 0)
        result = 31 * result + (prefecture?.hashCode() ?: 0)
        result = 31 * result + (accessInfo?.hashCode() ?: 0)
        result = 31 * result + (if (bookmark) 1 else 0)
        result = 31 * result + reserveNumber
        result = 31 * result + (if (pushReceive) 1 else 0)
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CourseItem(courseId=$courseId, courseNameValue=$courseName, " +
                "courseRateTotalValue=$courseRateTotal, prefectureValue=$prefecture, " +
                "accessInfoValue=$accessInfo, isBookmark=$bookmark, " +
                "reserveNumberValue=$reserveNumber, isPushReceive=$pushReceive, isSelected=$selected)"
    }

    /**
     * No observable mirrors selection. Because selected takes part in equals and hashCode,
     * toggling it changes both, so take an item out of any hashed collection before toggling it.
     */
    fun setSelected(value: Boolean) {
        selected = value
    }
}
