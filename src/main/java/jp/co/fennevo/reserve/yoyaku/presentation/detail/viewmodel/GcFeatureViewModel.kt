/*
 * Formats a GCFeature course description into localized strings in observable fields for layout
 * data binding. bind fills every field in one pass, using format resources for values that are
 * present and empty strings or a separate resource for values that are absent. Negative counts and
 * a regular value of -1 mark absent values, and a blank greenSpeed or an empty fairwayCut list
 * leaves its field empty.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import android.content.Context

import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCFeature

class GcFeatureViewModel {
    val greenCount = ObservableField<String>()
    val greenGrass = ObservableField<String>()
    val greenSpeed = ObservableField<String>()
    val fairwayGrass = ObservableField<String>()
    val fairwayCut = ObservableField<String>()
    val roughGrass = ObservableField<String>()
    val bunkerCount = ObservableField<String>()
    val pondHoleCount = ObservableField<String>()
    val regular = ObservableField<String>()

    /**
     * True when at least one of the two counts is zero or above, so that bind formats counts only
     * if one of them exists.
     */
    private fun hasBunkerOrPondHole(obj: GCFeature): Boolean {
        return obj.bunkerCount >= 0 || obj.pondHoleCount >= 0
    }

    fun bind(gcFeature: GCFeature, context: Context) {
        // A green count of 0 is passed to the format resource as an empty string, so no number is
        // shown for it.
        this.greenCount.set(context.getString(R.string.feature_green_count, (if (gcFeature.greenCount == 0) "" else gcFeature.greenCount.toString())))
        this.greenGrass.set(context.getString(R.string.feature_green_grass, gcFeature.greenGrass))

        if (gcFeature.greenSpeed.isNotBlank()) {
            this.greenSpeed.set(context.getString(R.string.feature_green_speed, gcFeature.greenSpeed))
        } else {
            this.greenSpeed.set("")
        }
        this.fairwayGrass.set(context.getString(R.string.feature_fairway_grass, gcFeature.fairwayGrass))

        if (gcFeature.fairwayCut.isNotEmpty()) {
            // Cut entries are joined with single spaces, so ["A", "B"] becomes "A B".
            this.fairwayCut.set(context.getString(R.string.feature_fairway_cut, gcFeature.fairwayCut.joinToString(" ")))
        } else {
            this.fairwayCut.set("")
        }

        // When both counts are negative, the bunker field gets a single space and the pond field
        // gets an empty string.
        if (!hasBunkerOrPondHole(gcFeature)) {
            this.bunkerCount.set(" ")
            this.pondHoleCount.set("")
        } else {
            if (gcFeature.bunkerCount >= 0) {
                this.bunkerCount.set(context.getString(R.string.feature_bunker_count, gcFeature.bunkerCount))
            } else {
                this.bunkerCount.set("")
            }

            if (gcFeature.pondHoleCount >= 0) {
                this.pondHoleCount.set(context.getString(R.string.feature_pond_hole_count, gcFeature.pondHoleCount))
            } else {
                this.pondHoleCount.set("")
            }
        }
        this.roughGrass.set(context.getString(R.string.feature_rough_grass, gcFeature.roughGrass))

        // Only exactly -1 selects the none resource, and any other value, including other
        // negatives, is passed to feature_regular.
        val hasRegular = gcFeature.regular != -1
        when {
            hasRegular -> {
                this.regular.set(context.getString(R.string.feature_regular, gcFeature.regular))
            }
            !hasRegular -> {
                this.regular.set(context.getString(R.string.feature_regular_none))
            }
        }
    }
}
