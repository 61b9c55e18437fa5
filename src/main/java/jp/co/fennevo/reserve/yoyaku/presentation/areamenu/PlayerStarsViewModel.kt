/*
 * Maps a raw star rating onto a display label and a slider position, snapping some ranges to fixed
 * steps.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import android.content.Context
import android.text.Spanned
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.util.toSpannedFormatted

class PlayerStarsViewModel(private val context: Context) {
    val starsLabel: ObservableField<Spanned> = ObservableField()
    val starsValue: ObservableField<Float> = ObservableField()

    /**
     * Only starsValue is observed, so label changes alone never fire the callback.
     */
    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        starsValue.addOnPropertyChangedCallback(callback)
    }

    /**
     * Worked cases: 1.0 gives the unspecified label and slider 0; 2.5 gives "3.0" and 3; 5 gives
     * "4.5" and 4.5; 4.0 gives "4.0" and 4.0. Values between 1.5 and 2.0, such as 1.75, match
     * neither range and pass through unchanged.
     */
    fun updateStars(rawStars: Float) {
        val (baseValue, sliderValue) =
            when (rawStars) {
                in 0F..1.5F -> context.getString(R.string.search_condition_unspecified_common) to 0.0f
                in 2.0F..3.0F -> 3f.toString() to 3f
                5F -> 4.5f.toString() to 4.5f
                else -> rawStars.toString() to rawStars
            }

        val prefix = context.getString(R.string.search_condition_unspecified_common)
        val format = context.getString(R.string.select_detail_format_player_stars)
        starsLabel.set(baseValue.toSpannedFormatted(prefix, format))
        starsValue.set(sliderValue)
    }

    fun applyDetail(entity: SelectDetail) {
        updateStars(entity.playerStars.stars)
    }
}
