/*
 * Shows one checkable row per AreaGroup2 name and keeps at most one row checked, since a row is
 * checked only when its position equals selectedPosition. Tapping a row redraws the previously
 * checked row and the tapped one. SelectAreaFragment reads and resets selectedPosition directly.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.area

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.CheckableItemBinding4

class AreaGroupAdapter(val groups: ArrayList<AreaGroup2>) : RecyclerView.Adapter<AreaGroupAdapter.AreaViewHolder>() {

  /**
   * Index of the checked group, or -1 when none is chosen.
   */
  var selectedPosition: Int = -1

  override fun getItemCount(): Int {
    return groups.size
  }

  class AreaViewHolder(val binding: CheckableItemBinding4) :
      RecyclerView.ViewHolder(binding.root) {

    fun setName(name: String) {
      binding.checkableText.text = name
    }
  }

  override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
    holder.setName(groups[position].name)
    holder.binding.checkableText.isChecked = position == selectedPosition
    holder.itemView.setOnClickListener {
      notifyItemChanged(selectedPosition)
      // adapterPosition is read at click time because the position captured at bind time can be
      // stale after the list changes.
      selectedPosition = holder.adapterPosition
      notifyItemChanged(selectedPosition)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
    val binding = DataBindingUtil.inflate<CheckableItemBinding4>(
        LayoutInflater.from(parent.context), R.layout.recycleritem_selectarea_parent, parent,
        false)
    return AreaViewHolder(binding)
  }
}
