/*
 * Tracks eight start-hour checkboxes, hours 5 through 12, as observable booleans. updateFromDetail
 * fills them from a SelectDetail's start-time flags, and one callback added through addCallbacks
 * hears a change on any of them.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class StartTimeFilter {
    /**
     * Every flag starts false, so no hour is selected before the first update.
     */
    val hour5 = ObservableBoolean(false)
    val hour6 = ObservableBoolean(false)
    val hour7 = ObservableBoolean(false)
    val hour8 = ObservableBoolean(false)
    val hour9 = ObservableBoolean(false)
    val hour10 = ObservableBoolean(false)
    val hour11 = ObservableBoolean(false)
    val hour12 = ObservableBoolean(false)

    fun addCallbacks(callback: Observable.OnPropertyChangedCallback) {
        hour5.addOnPropertyChangedCallback(callback)
        hour6.addOnPropertyChangedCallback(callback)
        hour7.addOnPropertyChangedCallback(callback)
        hour8.addOnPropertyChangedCallback(callback)
        hour9.addOnPropertyChangedCallback(callback)
        hour10.addOnPropertyChangedCallback(callback)
        hour11.addOnPropertyChangedCallback(callback)
        hour12.addOnPropertyChangedCallback(callback)
    }

    /**
     * ObservableBoolean fires only on an actual change, so if only is7ish differs from the current
     * state, the callback runs once.
     */
    fun updateFromDetail(entity: SelectDetail) {
        hour5.set(entity.startTime.is5ish)
        hour6.set(entity.startTime.is6ish)
        hour7.set(entity.startTime.is7ish)
        hour8.set(entity.startTime.is8ish)
        hour9.set(entity.startTime.is9ish)
        hour10.set(entity.startTime.is10ish)
        hour11.set(entity.startTime.is11ish)
        hour12.set(entity.startTime.is12ish)
    }
}
