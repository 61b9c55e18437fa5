/*
 * Holds the consecutive group count and two plan flags for the selection screen, loading them
 * through NumOfGroupUseCase and writing them back on save. load stores the target, default flag
 * and finish callback. The use case result then flows through handleSelectNumOfGroup, which may
 * swap in defaults, updates the summary text and range, and pushes pin positions to groupListener.
 * Pin drags re-enter through showConsecutive, which does not call groupListener, so moving a pin
 * never triggers another pin update.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.numofgroup

import android.content.Context
import android.text.Spanned
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.util.toSpanned
import jp.co.fennevo.reserve.yoyaku.usecase.NumOfGroupUseCase
import jp.co.fennevo.reserve.yoyaku.feature.entity.NumOfGroup
import jp.co.fennevo.reserve.yoyaku.presentation.listener.IntRangeListener

class SelectNumOfGroupViewModel(
    private val selectNumOfGroupUseCase: NumOfGroupUseCase,
    private val context: Context
) : BaseViewModel() {

    val summaryText = ObservableField<Spanned>()
    val compePlanState = ObservableField<Boolean>()
    val withPartyState = ObservableField<Boolean>()
    lateinit var groupListener: IntRangeListener
    lateinit var target: Target
    lateinit var finishProcess: () -> Unit
    private var isDefault: Boolean = false
    /**
     * Last count shown; save writes it as consecutive.
     */
    private var groupCount = 0
    private var rangeMin = 0
    private var rangeMax = 0

    /**
     * The use case result goes to postFailure or handleSelectNumOfGroup.
     */
    fun load(target: Target, isDefault: Boolean, finishProcess: () -> Unit) {
        this.target = target
        this.isDefault = isDefault
        this.finishProcess = finishProcess
        selectNumOfGroupUseCase.execute({
            it.fold(::postFailure, ::handleSelectNumOfGroup)
        }, this.target)
    }

    /**
     * Besides setting the summary, this records the count for save and recomputes rangeMin and
     * rangeMax, but it leaves moving the pins to the caller.
     */
    fun showConsecutive(consecutive: Int) {
        val spanned = (
            if (consecutive == 1) {
                context.getString(R.string.select_num_of_group_no_consecutive)
            } else {
                context.getString(R.string.select_num_of_group_consecutive, consecutive)
            }
        ).toSpanned()
        groupCount = consecutive
        summaryText.set(spanned)
        resetRange(groupCount)
    }

    /**
     * Runs the defaults through the normal result path, so text, pins and switches update, but
     * nothing is stored until save.
     */
    fun resetToDefault() {
        handleSelectNumOfGroup(NumOfGroup(target = Target.COMPE))
    }

    fun save() {
        ReserveApplication.sendGaEvent(
            context.getString(R.string.screen_track_event_category_compe_reserve),
            context.getString(R.string.screen_track_name_numofgroup_save)
        )
        // Both states are set only by handleSelectNumOfGroup, so calling save before a result has
        // arrived throws on the !! operator.
        val group = NumOfGroup(
            target = Target.COMPE,
            consecutive = groupCount,
            compePlan = compePlanState.get()!!,
            withParty = withPartyState.get()!!
        )
        // The stored target is COMPE unless the screen's own target is TEMP.
        if (target == Target.TEMP) {
            group.target = Target.TEMP
        }
        selectNumOfGroupUseCase.setNumOfGroup(target, group)
        finishProcess()
    }

    private fun handleSelectNumOfGroup(group: NumOfGroup) {
        // With isDefault, the loaded count and flags are replaced by those of a fresh COMPE
        // NumOfGroup.
        if (isDefault) {
            val groupDefaultCompe = NumOfGroup(target = Target.COMPE)
            group.consecutive = groupDefaultCompe.consecutive
            group.compePlan = (groupDefaultCompe).compePlan
            group.withParty = (groupDefaultCompe).withParty
        }
        // Must precede onRangeChanged so rangeMin and rangeMax reflect this count rather than the
        // previous one.
        showConsecutive(group.consecutive)
        groupListener.onRangeChanged(rangeMin, rangeMax)
        compePlanState.set(group.compePlan)
        withPartyState.set(group.withParty)
    }

    private fun resetRange(consecutive: Int) {
        rangeMin = 0
        // Pin indices are zero-based: consecutive 4 gives pins 0..3, and consecutive 1 gives 0..0.
        rangeMax = if (consecutive == 1) 0 else consecutive - 1
    }
}
