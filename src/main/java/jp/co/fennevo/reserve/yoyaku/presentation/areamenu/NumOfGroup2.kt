/*
 * Tracks the consecutive-group count with its label, an index range for a listener and two boolean
 * flags. update first runs updateLabel, which stores the count, sets the label and recomputes the
 * range. It then reports that range to groupListener if one was assigned, and finally copies
 * compePlan and withParty from the entity.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import android.content.Context
import android.text.Spanned

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.util.toSpanned
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.presentation.listener.IntRangeListener

class NumOfGroup2 (private val context: Context) {

    private val label = ObservableField<Spanned>()
    private val compePlan = ObservableField<Boolean>()
    private val withParty = ObservableField<Boolean>()

    var consecutive: Int = 0
    private var startIndex: Int = 0
    private var endIndex: Int = 0
    lateinit var groupListener: IntRangeListener

    // A value of 1 means no consecutive groups, so the range collapses to 0.
    private fun computeRange(value: Int) {
        // For example, a value of 4 gives the range 0 to 3.
        startIndex = 0
        endIndex = if (value == 1) {
            0
        } else {
            value - 1
        }
    }

    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        label.addOnPropertyChangedCallback(callback)
        compePlan.addOnPropertyChangedCallback(callback)
        withParty.addOnPropertyChangedCallback(callback)
    }

    val compePlan3 get() = compePlan

    fun getGroupCount() = consecutive

    fun getLabel() = label

    val withParty2 get() = withParty

    fun update(entity: SelectDetail) {
        updateLabel(entity.numOfGroup.consecutive)
        // groupListener is lateinit, so this check avoids UninitializedPropertyAccessException
        // when no listener has been set.
        if (this::groupListener.isInitialized) {
            groupListener.onRangeChanged(startIndex, endIndex)
        }
        compePlan.set(entity.numOfGroup.compePlan)
        withParty.set(entity.numOfGroup.withParty)
    }

    /**
     * Stores the count only; the label and range keep their old values until updateLabel runs.
     */
    fun setNumOfGroup(value: Int) {
        consecutive = value
    }

    fun updateLabel(value: Int) {
        val label = when(value) {
            1 -> context.getString(R.string.select_num_of_group_no_consecutive)
            else -> context.getString(R.string.select_num_of_group_consecutive, value)
        }
        consecutive = value
        // The label is set before computeRange, so a callback reacting to it still sees the
        // previous startIndex and endIndex.
        this.label.set(label.toSpanned())
        computeRange(consecutive)
    }

}
