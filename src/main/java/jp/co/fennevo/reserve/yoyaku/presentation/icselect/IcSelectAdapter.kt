/*
 * Shows a fixed list of IcItem rows in a RecyclerView: onCreateViewHolder inflates
 * recycleritem_select_ic as a CheckItemBinding, onBindViewHolder gives that binding the item at
 * its position as the view model, and a listener registered through setListener receives the
 * clicked view and item.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.icselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.CheckItemBinding

class IcSelectAdapter(
        private val list: List<IcItem>
) : RecyclerView.Adapter<IcSelectAdapter.ViewHolder>() {

    private var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setViewModel(list[position])

        // The listener is checked when a row is bound, so rows bound before setListener is called
        // get no click handler until they are bound again.
        if (listener != null) {
            holder.binding.mRoot.setOnClickListener { v ->
                listener!!.onItemClick(v, list[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CheckItemBinding>(LayoutInflater.from(parent.context),
                R.layout.recycleritem_select_ic, parent, false)
        return ViewHolder(binding)
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, item: IcItem)
    }

    class ViewHolder(val binding: CheckItemBinding) : RecyclerView.ViewHolder(binding.root)

}
