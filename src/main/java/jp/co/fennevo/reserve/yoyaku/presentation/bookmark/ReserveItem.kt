/*
 * Wraps one reservation's raw values in observable fields that bound views can read. The
 * constructor values are copied once, in init, into ObservableField instances, and each may be set
 * again later. The raw constructor values, which nothing in this class reassigns, are the only
 * thing equals, hashCode and toString read. So two items can compare equal even after their
 * observable fields have been set to different values.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

@Suppress("ktlint")
class ReserveItem(
    private var courseId: String?,
    private var gcNameValue: String?,
    private var statusTypeValue: Int,
    private var reserveTypeValue: Int,
    private var detailUrlValue: String?,
    private var resultUrlValue: String?,
    private var changeUrlValue: String?,
    private var courseRateTotalValue: Float?,
    private var playDateValue: String?,
    private var playTimeValue: String?,
    private var courseNameValue: String?,
    private var prefectureValue: String?,
    private var accessInfoValue: String?,
    private var isFavoriteValue: Boolean,
    private var isOnepSeq: Int?,
    private var gcAddress: String?,
    private var count: Int?,
    private var rsvPlayersCount: Int?,
    private var playFee: Int?,
    private var lunchExist: String?,
    private var share3b: Int?,
    private var share2b: Int?,
    private var ojtFlag: Boolean?,
    private var reserveNumberValue: String?,
) : BaseViewModel() {

    val courseImageLive = ObservableField<String>()
    val gcNameLive = ObservableField<String>()
    val detailUrlLive = ObservableField<String>()
    val resultUrlLive = ObservableField<String>()
    val changeUrlLive = ObservableField<String>()
    val statusTypeLive = ObservableField<Int>()
    val reserveTypeLive = ObservableField<Int>()
    private val courseRateTotalLive = ObservableField<Float>()
    val playDateLive = ObservableField<String>()
    val playTimeLive = ObservableField<String>()
    val prefectureLive = ObservableField<String>()
    val accessInfoLive = ObservableField<String>()
    private var isFavoriteLive = ObservableField<Boolean>()
    val isOnepSeqLive = ObservableField<Boolean>()
    val courseIdLive = ObservableField<String>()
    val reserveNumberLive = ObservableField<String>()
    val courseNameLive = ObservableField<String>()
    val gcAddressLive = ObservableField<String>()
    val countLive = ObservableField<Int>()
    val rsvPlayersCountLive = ObservableField<Int>()
    val playFeeLive = ObservableField<Int>()
    val lunchExistLive = ObservableField<String>()
    val share3bLive = ObservableField<Int>()
    val share2bLive = ObservableField<Int>()
    val ojtFlagLive = ObservableField<Boolean>()

    init {
        // The cover image path is built by putting courseId into a fixed image path with a
        // "-1.jpg" suffix. For example, courseId "123" gives a path ending "123-1.jpg". A null
        // courseId is written into the path as the text "null".
        courseImageLive.set("https://img.example/resource/reserve/golfcourseimage/$courseId-1.jpg")
        gcNameLive.set(gcNameValue)
        detailUrlLive.set(detailUrlValue)
        resultUrlLive.set(resultUrlValue)
        changeUrlLive.set(changeUrlValue)
        statusTypeLive.set(statusTypeValue)
        reserveTypeLive.set(reserveTypeValue)
        courseRateTotalLive.set(courseRateTotalValue)
        playDateLive.set(playDateValue)
        playTimeLive.set(playTimeValue)
        prefectureLive.set(prefectureValue)
        accessInfoLive.set(accessInfoValue)
        courseNameLive.set(courseNameValue)
        isFavoriteLive.set(isFavoriteValue)
        // Only whether the value is present is exposed. Any non-null value, including 0, becomes
        // true, and null becomes false.
        isOnepSeqLive.set(isOnepSeq != null)
        courseIdLive.set(courseId)
        gcAddressLive.set(gcAddress)
        countLive.set(count)
        rsvPlayersCountLive.set(rsvPlayersCount)
        playFeeLive.set(playFee)
        lunchExistLive.set(lunchExist)
        share3bLive.set(share3b)
        share2bLive.set(share2b)
        ojtFlagLive.set(ojtFlag)

        // Null and empty reserve numbers both become "", so bindings on reserveNumberLive never
        // receive null from construction. For example, null gives "" and "A12" gives "A12".
        reserveNumberLive.set(
            if (reserveNumberValue.isNullOrEmpty()) {
                ""
            } else {
                reserveNumberValue
            },
        )
    }

    /**
     * Equality is decided by the 24 raw constructor values, compared one by one, and never by the
     * observable fields. The javaClass check means an instance of a subclass is never equal to a
     * plain ReserveItem.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // This smart cast cannot fail, because the class check above has already returned for null
        // or any other class.
        other as ReserveItem

        if (courseId != other.courseId) return false
        if (gcNameValue != other.gcNameValue) return false
        if (statusTypeValue != other.statusTypeValue) return false
        if (reserveTypeValue != other.reserveTypeValue) return false
        if (detailUrlValue != other.detailUrlValue) return false
        if (resultUrlValue != other.resultUrlValue) return false
        if (changeUrlValue != other.changeUrlValue) return false
        if (courseRateTotalValue != other.courseRateTotalValue) return false
        if (playDateValue != other.playDateValue) return false
        if (playTimeValue != other.playTimeValue) return false
        if (courseNameValue != other.courseNameValue) return false
        if (prefectureValue != other.prefectureValue) return false
        if (accessInfoValue != other.accessInfoValue) return false
        if (isFavoriteValue != other.isFavoriteValue) return false
        if (isOnepSeq != other.isOnepSeq) return false
        if (gcAddress != other.gcAddress) return false
        if (count != other.count) return false
        if (rsvPlayersCount != other.rsvPlayersCount) return false
        if (playFee != other.playFee) return false
        if (lunchExist != other.lunchExist) return false
        if (share3b != other.share3b) return false
        if (share2b != other.share2b) return false
        if (ojtFlag != other.ojtFlag) return false
        if (reserveNumberValue != other.reserveNumberValue) return false

        return true
    }

    /**
     * The same 24 values are combined in the same order as in equals, so items that are equal get
     * equal hashes. Each step multiplies the running result by 31 and adds the next value's hash.
     * A null value adds 0.
     */
    override fun hashCode(): Int {
        var result = courseId?.hashCode() ?: 0
        result = 31 * result + (gcNameValue?.hashCode() ?: 0)
        result = 31 * result + statusTypeValue.hashCode()
        result = 31 * result + reserveTypeValue.hashCode()
        result = 31 * result + (detailUrlValue?.hashCode() ?: 0)
        result = 31 * result + (resultUrlValue?.hashCode() ?: 0)
        result = 31 * result + (changeUrlValue?.hashCode() ?: 0)
        result = 31 * result + (courseRateTotalValue?.hashCode() ?: 0)
        result = 31 * result + (playDateValue?.hashCode() ?: 0)
        result = 31 * result + (playTimeValue?.hashCode() ?: 0)
        result = 31 * result + (courseNameValue?.hashCode() ?: 0)
        result = 31 * result + (prefectureValue?.hashCode() ?: 0)
        result = 31 * result + (accessInfoValue?.hashCode() ?: 0)
        // The flag adds 1 or 0 instead of Boolean.hashCode. This still agrees with equals, because
        // equal flags always add the same amount.
        result = 31 * result + (if (isFavoriteValue) 1 else 0)
        result = 31 * result + (isOnepSeq?.hashCode() ?: 0)
        result = 31 * result + (gcAddress?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (rsvPlayersCount?.hashCode() ?: 0)
        result = 31 * result + (playFee?.hashCode() ?: 0)
        result = 31 * result + (lunchExist?.hashCode() ?: 0)
        result = 31 * result + (share3b?.hashCode() ?: 0)
        result = 31 * result + (share2b?.hashCode() ?: 0)
        result = 31 * result + (ojtFlag?.hashCode() ?: 0)
        result = 31 * result + (reserveNumberValue?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the raw constructor values, not the observable fields, so later changes to a bound
     * field do not show here.
     */
    override fun toString(): String {
        return "ReserveItem(courseId=$courseId, gcNameValue=$gcNameValue, statusTypeValue=$statusTypeValue, reserveTypeValue=$reserveTypeValue, detailUrlValue=$detailUrlValue, resultUrlValue=$resultUrlValue, changeUrlValue=$changeUrlValue, courseRateTotalValue=$courseRateTotalValue, playDateValue=$playDateValue, playTimeValue=$playTimeValue, courseNameValue=$courseNameValue, prefectureValue=$prefectureValue, accessInfoValue=$accessInfoValue, isFavoriteValue=$isFavoriteValue, isOnepSeq=$isOnepSeq, gcAddress=$gcAddress, count=$count, rsvPlayersCount=$rsvPlayersCount, playFee=$playFee, lunchExist=$lunchExist, share3b=$share3b, share2b=$share2b, ojtFlag=$ojtFlag, reserveNumberValue=$reserveNumberValue)"
    }

}
