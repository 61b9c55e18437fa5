/*
 * Converts an interchange-distance string into a numeric level and a formatted Spanned label, both
 * exposed as ObservableFields. update reads the distance from a SelectDetail and delegates to
 * updateDistance, which also keeps the raw string in distanceText.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import android.content.Context
import android.text.Spanned

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.util.toSpannedFormatted
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class IcDistance2(private val context: Context) {
    private val distanceLevel = ObservableField<Int>()
    private val distanceLabel = ObservableField<Spanned>()
    var distanceText: String = ""

    /**
     * Only distanceLevel is registered, so changes to distanceLabel are not reported through this
     * callback.
     */
    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        distanceLevel.addOnPropertyChangedCallback(callback)
    }

    fun getDistanceLabel() = distanceLabel

    fun getDistanceLevel() = distanceLevel

    fun update(entity: SelectDetail) {
        updateDistance(entity.icDistance.distance)
    }

    fun updateDistance(distance: String) {
        distanceText = distance
        // Unspecified maps to level 6; otherwise one level per step of 5.
        val level = when {
            distance == context.getString(R.string.search_condition_unspecified_common) -> 6
            else -> (distance.toInt() / 5) - 1
        }
        distanceLabel.set(
            distanceText.toSpannedFormatted(
                context.getString(R.string.search_condition_unspecified_common),
                context.getString(R.string.select_detail_format_ic_distance)
            )
        )
        // The level is set after the label, so a callback on the level sees the matching label.
        distanceLevel.set(level)
    }
}
