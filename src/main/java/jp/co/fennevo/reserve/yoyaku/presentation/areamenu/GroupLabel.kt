/*
 * Turns a SelectDetail's group settings into one observable Spanned label. update rebuilds the
 * text with buildLabelText, converts it and stores it in the only observable field here, so
 * callbacks from addCallback hear each new label.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import android.content.Context
import android.text.Spanned

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.util.toSpanned
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class GroupLabel(private val context: Context) {
    private val groupLabel = ObservableField<Spanned>()

    /**
     * Fills labelFmt with a count phrase, then appends a separator and suffix for each flag that
     * is set. For example, consecutive 3 with compePlan true and withParty false gives labelFmt
     * filled with the consecutive format of 3, then the separator and the compe-plan text.
     */
    private fun buildLabelText(detail: SelectDetail): String {
        val format = context.resources.getString(R.string.select_num_of_group_consecutive)
        val labelFmt = context.resources.getString(R.string.select_detail_num_of_group_label)

        val consecutive = detail.numOfGroup.consecutive
        // A consecutive value of 1 shows the shared unspecified text instead of a number.
        val number = if (consecutive == 1) {
            context.resources.getString(R.string.search_condition_unspecified_common)
        } else {
            String.format(format, consecutive)
        }
        var text = String.format(labelFmt, number)

        if (detail.numOfGroup.compePlan) {
            text += context.resources.getString(R.string.double_byte_separator)
            text += context.resources.getString(R.string.select_detail_num_of_group_compe_plan)
        }

        if (detail.numOfGroup.withParty) {
            text += context.resources.getString(R.string.double_byte_separator)
            text += context.resources.getString(R.string.select_detail_num_of_group_with_party)
        }
        return text
    }

    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        groupLabel.addOnPropertyChangedCallback(callback)
    }

    fun getGroupLabel() = groupLabel

    fun update(entity: SelectDetail) {
        groupLabel.set(buildLabelText(entity).toSpanned())
    }
}
