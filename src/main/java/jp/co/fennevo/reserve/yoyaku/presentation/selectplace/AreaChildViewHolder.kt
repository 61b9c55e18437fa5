package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.widget.Checkable
import c.h.a.e.a
import jp.co.fennevo.reserve.yoyaku.binding.CheckedItemBinding

class AreaChildViewHolder(private val binding: CheckedItemBinding) : a(binding.root) {

    /**
     * The name view doubles as this row's Checkable, so it must implement Checkable.
     */
    override fun a(): Checkable {
        return binding.name
    }

    fun setAreaName(name: String) {
        binding.name.text = name
    }
}
