/*
 * Mirrors the nine exclusion flags of a SelectDetail as boolean ObservableFields for data binding.
 * update overwrites all nine from entity.exclusion. addCallback registers one callback on every
 * field, so a listener learns of any single flag change, with the changed field passed as the
 * sender.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class ExclusionOptions {

    private val compePlan = ObservableField<Boolean>()
    private val openCompe = ObservableField<Boolean>()
    private val throughPlay = ObservableField<Boolean>()
    private val nightGame = ObservableField<Boolean>()
    private val fourSomeOnly = ObservableField<Boolean>()
    private val halfPlay = ObservableField<Boolean>()
    private val onepReservation = ObservableField<Boolean>()
    private val juniorPlan = ObservableField<Boolean>()
    private val fullReservationsPlan = ObservableField<Boolean>()

    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        compePlan.addOnPropertyChangedCallback(callback)
        openCompe.addOnPropertyChangedCallback(callback)
        throughPlay.addOnPropertyChangedCallback(callback)
        nightGame.addOnPropertyChangedCallback(callback)
        fourSomeOnly.addOnPropertyChangedCallback(callback)
        halfPlay.addOnPropertyChangedCallback(callback)
        onepReservation.addOnPropertyChangedCallback(callback)
        juniorPlan.addOnPropertyChangedCallback(callback)
        fullReservationsPlan.addOnPropertyChangedCallback(callback)
    }

    /**
     * These getters hand out the field objects themselves, so the view both reads and writes the
     * live state through them.
     */
    val compePlan2 get() = compePlan

    val halfPlay2 get() = halfPlay

    val fullReservationsPlan2 get() = fullReservationsPlan

    val throughPlay2 get() = throughPlay

    val juniorPlan2 get() = juniorPlan

    val nightGame2 get() = nightGame

    val onepReservation2 get() = onepReservation

    val openCompe2 get() = openCompe

    val fourSomeOnly2 get() = fourSomeOnly

    /**
     * ObservableField only notifies when the new value differs from the stored one. A callback
     * therefore fires once for each flag that actually changes, not nine times on every update.
     */
    fun update(entity: SelectDetail) {
        compePlan.set(entity.exclusion.compePlan)
        openCompe.set(entity.exclusion.openCompe)
        throughPlay.set(entity.exclusion.throughPlay)
        nightGame.set(entity.exclusion.nightGame)
        fourSomeOnly.set(entity.exclusion.fourSomeOnly)
        halfPlay.set(entity.exclusion.halfPlay)
        onepReservation.set(entity.exclusion.onepReservation)
        juniorPlan.set(entity.exclusion.juniorPlan)
        fullReservationsPlan.set(entity.exclusion.fullReservationsPlan)
    }

}
