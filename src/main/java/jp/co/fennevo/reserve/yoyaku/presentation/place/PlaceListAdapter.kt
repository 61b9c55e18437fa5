/*
 * Shows place suggestions from data plus one extra row: a single "near me" row when data is empty,
 * otherwise a footer after the last suggestion. getItemViewType returns layout resource IDs as
 * view types, and onCreateViewHolder inflates the matching holder for each. Suggestion rows use
 * data binding, while the footer and near-me rows are plain views. Clicks on suggestions and on
 * the near-me row are reported through listener, which should be set before rows are created.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.place

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ItemTextBinding2

class PlaceListAdapter(var data: List<SuggestItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: PlaceItemListener? = null

    /**
     * Always one more row than data holds: 3 suggestions give 4 rows (positions 0–2 are
     * suggestions, 3 is the footer), and an empty list gives 1 row.
     */
    override fun getItemCount() = if (data.isEmpty()) 1 else data.size + 1

    /**
     * Using layout IDs as view types lets onCreateViewHolder switch on the same value it inflates.
     */
    override fun getItemViewType(position: Int) =
        if (data.isEmpty() && position == 0) R.layout.recycleritem_place_name_near_me
        else if (data.isNotEmpty() && position == data.size) R.layout.recycleritem_place_name_footer
        else R.layout.recycleritem_place_name

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has nothing to bind.
        if (holder is FooterViewHolder) {
            return
        }

        if (holder is NearMeViewHolder) {
            // The adapter's listener is read at click time, so a listener set later still receives
            // near-me clicks.
            holder.itemView.setOnClickListener {
                listener?.onNearMeClick(holder.itemView)
            }
            return
        }

        (holder as PlaceViewHolder).bind(data[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.recycleritem_place_name_footer -> FooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycleritem_place_name_footer, parent, false)
            )
            R.layout.recycleritem_place_name_near_me -> NearMeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycleritem_place_name_near_me, parent, false)
            )
            else -> {
                val binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.recycleritem_place_name,
                    parent,
                    false
                ) as ItemTextBinding2

                // The listener is captured when the holder is created, so replacing the adapter's
                // listener later does not reach holders that already exist.
                PlaceViewHolder(binding, listener)
            }
        }
    }

    class PlaceViewHolder(
        private val binding: ItemTextBinding2,
        private val listener: PlaceItemListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SuggestItem, position: Int) {
            binding.setViewModel(item)
            // The position is captured at bind time, so it reflects the adapter position when the
            // row was last bound.
            binding.root.setOnClickListener { listener?.onPlaceClick(it, item, position) }
        }
    }

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class NearMeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface PlaceItemListener {
        fun onPlaceClick(view: View, item: SuggestItem, position: Int)
        fun onNearMeClick(view: View)
    }
}
