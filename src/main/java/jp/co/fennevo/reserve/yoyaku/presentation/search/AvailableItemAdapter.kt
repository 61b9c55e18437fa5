/*
 * Shows a list of AvailableItem entries in a RecyclerView, one data-bound text row per entry.
 * onBindViewHolder gives each row its item as the view model. When a listener is already set, it
 * also attaches a click handler that passes the clicked view and item to that listener. A listener
 * set with setClickListener only affects rows bound after the call.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.SimpleTextBinding

class AvailableItemAdapter(
    context: Context,
    private var itemList: List<AvailableItem>
) : RecyclerView.Adapter<AvailableItemAdapter.ViewHolder>() {

    private var clickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, item: AvailableItem)
    }

    class ViewHolder(var binding: SimpleTextBinding) : RecyclerView.ViewHolder(binding.root) {

        // The last item has no trailing margin
        fun applyLastItemMargin(lastItem: Boolean) {
            if (lastItem) {
                val params = binding.mText.layoutParams as ViewGroup.MarginLayoutParams
                params.marginEnd = 0
                binding.mText.layoutParams = params
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.applyLastItemMargin(position == itemList.size - 1)
        holder.binding.setViewModel(itemList[position])
        // The lambda keeps the position from bind time, and dispatchItemClick uses it to index
        // itemList.
        if (clickListener != null) holder.binding.mRoot.setOnClickListener { v -> dispatchItemClick(position, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<SimpleTextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recycleritem_available_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun setClickListener(listener: OnItemClickListener?) {
        clickListener = listener
    }

    private fun dispatchItemClick(position: Int, v: View) {
        // Handlers are only attached while clickListener is non-null at bind time, which is what
        // the !! relies on.
        clickListener!!.onItemClick(v, itemList[position])
    }

}
