package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.widget.Checkable
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder
import jp.co.fennevo.reserve.yoyaku.binding.CheckedItemBinding

class AreaChildViewHolder(private val binding: CheckedItemBinding) : CheckableChildViewHolder(binding.root) {

    /**
     * The checkBox view doubles as this row's Checkable, so it must implement Checkable.
     */
    override fun getCheckable(): Checkable {
        return binding.checkBox
    }

    fun setAreaName(name: String) {
        binding.checkBox.text = name
    }
}
