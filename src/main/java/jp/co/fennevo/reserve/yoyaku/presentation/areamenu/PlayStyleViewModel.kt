package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

/**
 * Mirrors each play-style flag of SelectDetail as its own observable, so one callback sees a
 * change to any of them.
 */
class PlayStyleViewModel {
    /**
     * These fields hold null until applyDetail runs. valuePlan starts as false instead.
     */
    val twosome: ObservableField<Boolean> = ObservableField()
    val twosomeNoPremium: ObservableField<Boolean> = ObservableField()
    val withLunch: ObservableField<Boolean> = ObservableField()
    val self: ObservableField<Boolean> = ObservableField()
    val caddie: ObservableField<Boolean> = ObservableField()
    val cart: ObservableField<Boolean> = ObservableField()
    val walk: ObservableField<Boolean> = ObservableField()
    val stay: ObservableField<Boolean> = ObservableField()
    val halfPlay: ObservableField<Boolean> = ObservableField()
    val onePointFiveRound: ObservableField<Boolean> = ObservableField()
    val openCompe: ObservableField<Boolean> = ObservableField()
    val throughPlay: ObservableField<Boolean> = ObservableField()
    val participant: ObservableField<Boolean> = ObservableField()
    val twoOrMore: ObservableField<Boolean> = ObservableField()

    val valuePlan: ObservableBoolean = ObservableBoolean(false)

    /**
     * One callback is shared by all fifteen fields. It fires once for each field whose value
     * actually changes, so one applyDetail can raise several notifications.
     */
    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        twosome.addOnPropertyChangedCallback(callback)
        twosomeNoPremium.addOnPropertyChangedCallback(callback)
        withLunch.addOnPropertyChangedCallback(callback)
        self.addOnPropertyChangedCallback(callback)
        caddie.addOnPropertyChangedCallback(callback)
        cart.addOnPropertyChangedCallback(callback)
        walk.addOnPropertyChangedCallback(callback)
        stay.addOnPropertyChangedCallback(callback)
        halfPlay.addOnPropertyChangedCallback(callback)
        onePointFiveRound.addOnPropertyChangedCallback(callback)
        openCompe.addOnPropertyChangedCallback(callback)
        throughPlay.addOnPropertyChangedCallback(callback)
        participant.addOnPropertyChangedCallback(callback)
        twoOrMore.addOnPropertyChangedCallback(callback)
        valuePlan.addOnPropertyChangedCallback(callback)
    }

    fun applyDetail(entity: SelectDetail) {
        twosome.set(entity.playStyle.twosome)
        twosomeNoPremium.set(entity.playStyle.twosomeNoPremium)
        withLunch.set(entity.playStyle.withLunch)
        self.set(entity.playStyle.self)
        caddie.set(entity.playStyle.caddie)
        cart.set(entity.playStyle.cart)
        walk.set(entity.playStyle.walk)
        stay.set(entity.playStyle.stay)
        halfPlay.set(entity.playStyle.halfPlay)
        onePointFiveRound.set(entity.playStyle.onePointFiveRound)
        openCompe.set(entity.playStyle.openCompe)
        throughPlay.set(entity.playStyle.throughPlay)
        participant.set(entity.playStyle.participant)
        twoOrMore.set(entity.playStyle.twoOrMore)
        // ObservableBoolean cannot hold null, so a missing value counts as false.
        valuePlan.set(entity.playStyle.valuePlan ?: false)
    }
}
