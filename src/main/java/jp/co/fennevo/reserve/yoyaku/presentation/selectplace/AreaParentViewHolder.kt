/*
 * Group row holder that shows a label and a checkbox. A click first lets GroupViewHolder handle
 * the row click, then inverts the checkbox shown. Only the view changes, not
 * AreaParent.isSelected.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.view.View
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import jp.co.fennevo.reserve.yoyaku.binding.ItemCheckBinding

class AreaParentViewHolder(private val binding: ItemCheckBinding) : GroupViewHolder(binding.root) {

    fun setName(name: String) {
        binding.labelText.text = name
    }

    fun setChecked(checked: Boolean) {
        binding.checkBox.isChecked = checked
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        binding.checkBox.isChecked = !binding.checkBox.isChecked
    }
}
