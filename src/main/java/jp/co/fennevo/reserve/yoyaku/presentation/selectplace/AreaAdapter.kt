/*
 * Shows areas as an expandable list in which each AreaParent group row holds a label and a
 * checkbox, and each AreaChild row is a checkbox titled with its area name. The library base class
 * tracks which children are checked and which groups are expanded. This adapter only inflates the
 * two data-binding layouts and copies model values into the view holders.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.CheckedItemBinding
import jp.co.fennevo.reserve.yoyaku.binding.ItemCheckBinding

class AreaAdapter(groups: List<com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup>) : CheckableChildRecyclerViewAdapter<AreaParentViewHolder, AreaChildViewHolder>(groups) {

    override fun onCreateCheckChildViewHolder(parent: ViewGroup?, viewType: Int): AreaChildViewHolder {
        val binding = DataBindingUtil.inflate<CheckedItemBinding>(
            LayoutInflater.from(parent!!.context),
            R.layout.recycleritem_area_child,
            parent,
            false
        )
        return AreaChildViewHolder(binding)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): AreaParentViewHolder {
        val binding = DataBindingUtil.inflate<ItemCheckBinding>(
            LayoutInflater.from(parent!!.context),
            R.layout.recycleritem_area_parent,
            parent,
            false
        )
        return AreaParentViewHolder(binding)
    }

    override fun onGroupExpanded(positionStart: Int, itemCount: Int) {
        super.onGroupExpanded(positionStart, itemCount)
    }

    override fun onGroupCollapsed(positionStart: Int, itemCount: Int) {
        super.onGroupCollapsed(positionStart, itemCount)
    }

    override fun onBindCheckChildViewHolder(holder: AreaChildViewHolder?, flatPosition: Int, group: com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup?, childIndex: Int) {
        // Each group's items are cast to AreaChild, so any group built with another item type
        // fails here with a ClassCastException.
        val group = group!!.items[childIndex] as AreaChild
        holder!!.setAreaName(group.areaPref.areaName)
    }

    override fun onBindGroupViewHolder(holder: AreaParentViewHolder?, flatPosition: Int, group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>?) {
        // Every group handed to this adapter must be an AreaParent, because the cast here does not
        // check.
        val group = group as AreaParent
        holder!!.setName(group.name)
        // The checkbox is set from isSelected, which AreaParent fixes at construction. A tap flips
        // only the view in AreaParentViewHolder.onClick, so a later rebind restores the model
        // value.
        holder.setChecked(group.isSelected)
    }
}
