/*
 * Mirrors the two available-service flags of a SelectDetail as observable booleans. update copies
 * both, and one callback from addCallback is registered on both fields.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class ServiceOptions {

    private val pointsAndCoupons: ObservableField<Boolean> = ObservableField()
    private val transferBus: ObservableField<Boolean> = ObservableField()

    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        pointsAndCoupons.addOnPropertyChangedCallback(callback)
        transferBus.addOnPropertyChangedCallback(callback)
    }

    /**
     * Returns the field itself, so writes from binding and update share one value.
     */
    val pointsAndCoupons2 get() = pointsAndCoupons

    val transferBus2 get() = transferBus

    fun update(entity: SelectDetail) {
        pointsAndCoupons.set(entity.availableServices.pointsAndCoupons)
        transferBus.set(entity.availableServices.transferBus)
    }
}
