package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.view.View
import c.h.b.e.b_2
import jp.co.fennevo.reserve.yoyaku.binding.ItemCheckBinding

class AreaParentViewHolder(private val binding: ItemCheckBinding) : b_2(binding.root) {

    fun setName(name: String) {
        binding.labelText.text = name
    }

    fun setChecked(checked: Boolean) {
        binding.checkBox.isChecked = checked
    }

    /**
     * Only the on-screen checkbox flips. AreaParent.selected is a val and stays unchanged, so a
     * rebind restores the stored state.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        binding.checkBox.isChecked = !binding.checkBox.isChecked
    }
}
