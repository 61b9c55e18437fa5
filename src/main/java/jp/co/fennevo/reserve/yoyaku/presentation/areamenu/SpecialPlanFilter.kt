/*
 * Mirrors seven special-plan flags from a SelectDetail as observable Booleans for data binding.
 * bindSpecialPlans copies the flags in. A callback registered through addCallbacks is attached to
 * every flag, so each flag whose value changes during a bind fires it. Register before binding to
 * hear the first values.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class SpecialPlanFilter {
    /**
     * These fields hold null until bindSpecialPlans runs.
     */
    private val discount  = ObservableField<Boolean>()
    private val hospitality  = ObservableField<Boolean>()
    private val dreamCampaign  = ObservableField<Boolean>()
    private val nighterPlay = ObservableField<Boolean>()
    private val juniorPlan  = ObservableField<Boolean>()
    private val soloReserve  = ObservableField<Boolean>()
    private val openCompe = ObservableField<Boolean>()

    /**
     * Each suffixed getter returns the same ObservableField instance as its private field, so
     * setting a value through it also notifies the registered callbacks.
     */
    val discount2: ObservableField<Boolean> get() {
        return discount
    }

    val hospitality2: ObservableField<Boolean> get() {
        return hospitality
    }

    val dreamCampaign2: ObservableField<Boolean> get() {
        return dreamCampaign
    }

    val nighterPlay2: ObservableField<Boolean> get() {
        return nighterPlay
    }

    val juniorPlan3: ObservableField<Boolean> get() {
        return juniorPlan
    }

    val soloReserve2: ObservableField<Boolean> get() {
        return soloReserve
    }

    val openCompe4: ObservableField<Boolean> get() {
        return openCompe
    }

    fun addCallbacks(callback: Observable.OnPropertyChangedCallback) {
        discount.addOnPropertyChangedCallback(callback)
        hospitality.addOnPropertyChangedCallback(callback)
        dreamCampaign.addOnPropertyChangedCallback(callback)
        soloReserve.addOnPropertyChangedCallback(callback)
        openCompe.addOnPropertyChangedCallback(callback)
        nighterPlay.addOnPropertyChangedCallback(callback)
        juniorPlan.addOnPropertyChangedCallback(callback)
    }

    /**
     * ObservableField notifies only when the new value differs, so rebinding identical flags fires
     * no callback.
     */
    fun bindSpecialPlans(entity: SelectDetail) {
        discount.set(entity.specialPlan.discount)
        hospitality.set(entity.specialPlan.hospitality)
        dreamCampaign.set(entity.specialPlan.dreamCampaign)
        soloReserve.set(entity.specialPlan.soloReserve)
        openCompe.set(entity.specialPlan.openCompe)
        nighterPlay.set(entity.specialPlan.nighterPlay)
        juniorPlan.set(entity.specialPlan.juniorPlan)
    }
}
