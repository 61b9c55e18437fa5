package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import c.h.a.a
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.CheckedItemBinding
import jp.co.fennevo.reserve.yoyaku.binding.ItemCheckBinding

/**
 * Parent rows inflate recycleritem_area_parent with ItemCheckBinding, and child rows inflate
 * recycleritem_area_child with CheckedItemBinding.
 */
class AreaAdapter(groups: List<c.h.a.d.a>) : a<AreaParentViewHolder, AreaChildViewHolder>(groups) {

    override fun w(parent: ViewGroup?, viewType: Int): AreaChildViewHolder {
        // parent must not be null. attachToRoot is false, so the inflated row is not added to
        // parent here.
        val binding = DataBindingUtil.inflate<CheckedItemBinding>(
            LayoutInflater.from(parent!!.context),
            R.layout.recycleritem_area_child,
            parent,
            false
        )
        return AreaChildViewHolder(binding)
    }

    override fun q(parent: ViewGroup?, viewType: Int): AreaParentViewHolder {
        val binding = DataBindingUtil.inflate<ItemCheckBinding>(
            LayoutInflater.from(parent!!.context),
            R.layout.recycleritem_area_parent,
            parent,
            false
        )
        return AreaParentViewHolder(binding)
    }

    override fun e(positionStart: Int, itemCount: Int) {
        super.e(positionStart, itemCount)
    }

    override fun g(positionStart: Int, itemCount: Int) {
        super.g(positionStart, itemCount)
    }

    override fun u(holder: AreaChildViewHolder?, flatPosition: Int, group: c.h.a.d.a?, childIndex: Int) {
        // Each child of a group must be an AreaChild, and childIndex must lie within that group's
        // child list.
        val group = group!!.c()[childIndex] as AreaChild
        holder!!.setAreaName(group.areaPref.areaName)
    }

    override fun o(holder: AreaParentViewHolder?, flatPosition: Int, group: c.h.b.d.a<*>?) {
        // Every group handed to this adapter must be an AreaParent, or this cast throws
        // ClassCastException.
        val group = group as AreaParent
        holder!!.setName(group.name)
        holder.setChecked(group.selected)
    }
}
