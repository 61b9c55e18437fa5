/*
 * Holds two observable texts for the area-menu distance filter: a center point label and a
 * distance label derived from an EnumDriveTime. Callers register one change callback on both
 * fields through addCallbacks. After that, reset, setCenterPoint and setDistanceText push new
 * text, which fires that callback.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.common.EnumDriveTime

class DistanceFilter
constructor(
        private val context: Context
) {
    /**
     * 中心地点テキスト
     * */
    val centerPoint = ObservableField("")

    /**
     * コースまでの距離テキスト
     * */
    val distanceText = ObservableField("")

    // A null time maps to the not-specified string. Otherwise the result is the string-array entry
    // at the drive time's ordinal, so the array order must match EnumDriveTime's declaration
    // order.
    private fun textForDriveTime(time: EnumDriveTime?): String {
        if (time == null) return context.getString(R.string.search_map_distance_not_specify)
        val distanceFromTimes = context.resources.getStringArray(R.array.arr_travel_time_distance_by_time)
        for (driveTime in EnumDriveTime.values()) {
            if (driveTime == time) {
                return distanceFromTimes[driveTime.ordinal]
            }
        }
        return ""
    }

    fun addCallbacks(callback: Observable.OnPropertyChangedCallback) {
        centerPoint.addOnPropertyChangedCallback(callback)
        distanceText.addOnPropertyChangedCallback(callback)
    }

    fun reset() {
        centerPoint.set("")
        distanceText.set(context.getString(R.string.search_map_distance_not_specify))
    }

    fun setCenterPoint(centerPointText: String) {
        centerPoint.set(centerPointText)
    }

    fun setDistanceText(time: EnumDriveTime?) {
        val distanceText = textForDriveTime(time)
        this.distanceText.set(distanceText)
    }
}
