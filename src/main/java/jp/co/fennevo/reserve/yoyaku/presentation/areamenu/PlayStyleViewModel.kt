/*
 * Copies the play-style flags of a SelectDetail into observable fields so that bound views can
 * show them. applyDetail writes every flag, and addCallback hooks one listener onto all fifteen
 * fields. Every field except valuePlan2 is a nullable ObservableField and holds null until
 * applyDetail first runs.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class PlayStyleViewModel {
    val twosome2: ObservableField<Boolean> = ObservableField()
    val twosomeNoPremium2: ObservableField<Boolean> = ObservableField()
    val withLunch2: ObservableField<Boolean> = ObservableField()
    val self2: ObservableField<Boolean> = ObservableField()
    val caddie2: ObservableField<Boolean> = ObservableField()
    val cart2: ObservableField<Boolean> = ObservableField()
    val walk2: ObservableField<Boolean> = ObservableField()
    val stay2: ObservableField<Boolean> = ObservableField()
    val halfPlay3: ObservableField<Boolean> = ObservableField()
    val onePointFiveRound2: ObservableField<Boolean> = ObservableField()
    val openCompe3: ObservableField<Boolean> = ObservableField()
    val throughPlay3: ObservableField<Boolean> = ObservableField()
    val participant2: ObservableField<Boolean> = ObservableField()
    val twoOrMore2: ObservableField<Boolean> = ObservableField()

    /**
     * Unlike the other flags, this one can never hold null; it starts false, and applyDetail turns
     * a null valuePlan into false.
     */
    val valuePlan2: ObservableBoolean = ObservableBoolean(false)

    /**
     * The same callback goes on all fifteen fields, so one applyDetail call can fire it up to
     * fifteen times, once for each field whose value changed.
     */
    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        twosome2.addOnPropertyChangedCallback(callback)
        twosomeNoPremium2.addOnPropertyChangedCallback(callback)
        withLunch2.addOnPropertyChangedCallback(callback)
        self2.addOnPropertyChangedCallback(callback)
        caddie2.addOnPropertyChangedCallback(callback)
        cart2.addOnPropertyChangedCallback(callback)
        walk2.addOnPropertyChangedCallback(callback)
        stay2.addOnPropertyChangedCallback(callback)
        halfPlay3.addOnPropertyChangedCallback(callback)
        onePointFiveRound2.addOnPropertyChangedCallback(callback)
        openCompe3.addOnPropertyChangedCallback(callback)
        throughPlay3.addOnPropertyChangedCallback(callback)
        participant2.addOnPropertyChangedCallback(callback)
        twoOrMore2.addOnPropertyChangedCallback(callback)
        valuePlan2.addOnPropertyChangedCallback(callback)
    }

    /**
     * Each set notifies on its own, so a callback that runs partway through sees some flags
     * already updated and others still holding their old values.
     */
    fun applyDetail(entity: SelectDetail) {
        twosome2.set(entity.playStyle.twosome)
        twosomeNoPremium2.set(entity.playStyle.twosomeNoPremium)
        withLunch2.set(entity.playStyle.withLunch)
        self2.set(entity.playStyle.self)
        caddie2.set(entity.playStyle.caddie)
        cart2.set(entity.playStyle.cart)
        walk2.set(entity.playStyle.walk)
        stay2.set(entity.playStyle.stay)
        halfPlay3.set(entity.playStyle.halfPlay)
        onePointFiveRound2.set(entity.playStyle.onePointFiveRound)
        openCompe3.set(entity.playStyle.openCompe)
        throughPlay3.set(entity.playStyle.throughPlay)
        participant2.set(entity.playStyle.participant)
        twoOrMore2.set(entity.playStyle.twoOrMore)
        valuePlan2.set(entity.playStyle.valuePlan ?: false)
    }
}
