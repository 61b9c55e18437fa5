/*
 * Shows a list of HighwayItem rows in a RecyclerView, inflating one data-bound row layout per
 * holder and handing each row's item to its binding. An optional OnItemClickListener, set through
 * setListener, receives the clicked view and item. Clicks are wired only on rows bound while a
 * listener is present.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.highway

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ListItemBinding

/**
 * 高速道路フィルタ項目アダプター
 * @property highwayList 表示する情報
 */

class HighwayAdapter(private var highwayList: List<HighwayItem>) : RecyclerView.Adapter<HighwayAdapter.ViewHolder>() {
    /**
     * Stays null until setListener runs, and onBindViewHolder checks it before wiring clicks.
     */
    private var listener: OnItemClickListener? = null


    /**
     * 高速道路 リスト アイテムの表示＆制御
     *
     * @property binding バインド
     */
    class ViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * [RecyclerView.Adapter.onCreateViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycleritem_select_highway, parent, false)
        return ViewHolder(binding)
    }

    /**
     * [RecyclerView.Adapter.onBindViewHolder]
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setViewModel(highwayList[position])

        if (listener != null) {

            // The lambda captures this bind's position, so a click on the row bound at index 2
            // reports highwayList[2].
            holder.binding.itemLayout.setOnClickListener { v: View -> onViewClick(position, v) }
        }

    }

    /**
     * [RecyclerView.Adapter.getItemCount]
     */
    override fun getItemCount(): Int {
        return highwayList.size
    }

    // item click イベント実装用
    private fun onViewClick(position: Int, v: View) {
        // Reached only through the click handler that was set while listener was non-null.
        listener!!.onItemClick(v, highwayList[position])
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * item click インターフェイス
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, item: HighwayItem)
    }

}
