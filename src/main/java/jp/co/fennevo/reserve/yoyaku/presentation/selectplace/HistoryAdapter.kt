/*
 * RecyclerView adapter that lists History entries, each bound as the view model of a data-binding
 * row. An optional listener receives the History of a tapped row. setItems swaps the whole list
 * and redraws every row.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.FrameTextBinding

class HistoryAdapter(list: List<History>) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
    private var listener: OnItemClickListener? = null
    private var items: List<History> = list

    class ViewHolder(val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(view: View, item: History)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil
            .inflate<FrameTextBinding>(inflater, R.layout.recycleritem_history, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setViewModel(items[position])
        // The click handler is attached only if a listener exists when the row binds. Rows bound
        // before setOnItemClickListener stay unclickable until they are rebound. The handler
        // captures this bind's position.
        if (listener != null) {
            holder.binding.container.setOnClickListener { handleItemClick(position, it) }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setItems(items: List<History>) {
        this.items = items
        // A full refresh rebinds every row, which also reattaches click handlers with positions
        // from the new list.
        notifyDataSetChanged()
    }

    fun getItems(): List<History> {
        return items
    }

    private fun handleItemClick(position: Int, view: View) {
        // The listener!! relies on the listener having been non-null when this handler was
        // attached in onBindViewHolder.
        if (items.isNotEmpty()) {
            listener!!.onItemClick(view, items[position])
        }
    }
}
