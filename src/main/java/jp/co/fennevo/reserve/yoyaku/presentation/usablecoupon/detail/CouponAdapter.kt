/*
 * Renders one coupon group as a RecyclerView list: row 0 is a header showing a caller-set title,
 * and each later row shows one CouponItem. The fragment assigns header and coupons directly and
 * then calls notifyDataSetChanged, so the adapter keeps no copy and never notifies by itself.
 * getItemViewType picks the row kind by position, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder shifts the position by one to index coupons. Row clicks go to whatever
 * itemClickListener held when the row was bound.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.CouponItemBinding
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class CouponAdapter(
    var header: String = "",
    var coupons: List<CouponItem> = ArrayList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each row captures this value when it is bound, so replacing it only affects rows bound
     * afterwards; null makes clicks do nothing.
     */
    var itemClickListener: OnItemClickListener? = null

    enum class ViewType {
        TYPE_HEADER, TYPE_COUPON
    }

    fun interface OnItemClickListener {
        fun onItemClick(item: CouponItem)
    }

    // one extra row for the header
    override fun getItemCount(): Int {
        // With no coupons the list still has one row, the header.
        return coupons.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type id, and onCreateViewHolder compares against the same
        // ordinals.
        return if (position == 0) ViewType.TYPE_HEADER.ordinal else ViewType.TYPE_COUPON.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CouponViewHolder) {
            // Position 1 maps to coupons[0]; with three coupons itemCount is 4, rows 1 to 3 map to
            // indices 0 to 2, and row 3 equals itemCount - 1, so it is flagged as last.
            val item = coupons[position - 1]
            val isLastItem = position == itemCount - 1
            holder.bind(item, itemClickListener, isLastItem)
        } else if (holder is HeaderViewHolder) {
            holder.bindHeader(header)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.TYPE_HEADER.ordinal) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.recycleritem_coupon_date_header,
                    parent,
                    false,
                )
            )
        } else {
            // Coupon rows use data binding so bind can set the view model; the header row is a
            // plain view whose text is looked up by id.
            CouponViewHolder(
                androidx.databinding.DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.recycleritem_coupon_number,
                    parent,
                    false,
                ) as CouponItemBinding
            )
        }
    }

    class CouponViewHolder(private val binding: CouponItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun handleItemClick(listener: OnItemClickListener?, item: CouponItem, view: View) {
            listener?.onItemClick(item)
        }

        /**
         * Parses a yyyy-MM-dd HH:mm:ss string and keeps only the date as yyyy/M/d, so the time is
         * dropped and month and day lose their leading zeros (month 04 becomes 4). Any parse
         * failure is logged and yields an empty string, which callers treat the same as a missing
         * date.
         */
        private fun formatDate(date: String): String {
            return try {
                LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    .format(DateTimeFormatter.ofPattern("yyyy/M/d"))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Builds up to four lines (acquisition date, coupon number, reserve period, play period)
         * joined by newlines. A period line appears when at least one end formatted to non-empty
         * text; it shows start, a wave dash (U+301C), then end, so a missing end leaves that side
         * blank. The acquisition and number lines are formatted even when their values are empty;
         * the final filter drops only lines whose text came out empty.
         */
        private fun buildDetailText(item: CouponItem): String {
            val detailTextList = java.util.ArrayList<String>()
            val res = binding.root.resources

            val acquisitionDate = res.getString(
                R.string.coupon_item_acquisition_date,
                if (item.acquisitionDate.isNotEmpty()) formatDate(item.acquisitionDate) else ""
            )
            detailTextList.add(acquisitionDate)

            val couponNumber = res.getString(R.string.coupon_item_coupon_number, item.couponNumber)
            detailTextList.add(couponNumber)

            val reserveStart = if (item.reserveDateStart.isNotEmpty()) formatDate(item.reserveDateStart) else ""
            val reserveEnd = if (item.reserveDateEnd.isNotEmpty()) formatDate(item.reserveDateEnd) else ""
            val reservePeriodText = if (reserveStart.isEmpty() && reserveEnd.isEmpty()) {
                ""
            } else {
                res.getString(R.string.coupon_item_reserve_period, "$reserveStart\u301c$reserveEnd")
            }
            detailTextList.add(reservePeriodText)

            val playStart = if (item.playDateStart.isNotEmpty()) formatDate(item.playDateStart) else ""
            val playEnd = if (item.playDateEnd.isNotEmpty()) formatDate(item.playDateEnd) else ""
            val playPeriodText = if (playStart.isNotEmpty() || playEnd.isNotEmpty()) {
                res.getString(R.string.coupon_item_playable_period, "$playStart\u301c$playEnd")
            } else {
                ""
            }
            detailTextList.add(playPeriodText)

            return detailTextList.filter { it.isNotEmpty() }.joinToString("\n")
        }

        /**
         * Requires the root's layoutParams to be MarginLayoutParams, since they are cast to that
         * type. The bottom margin is set on every bind: the medium margin for the last row, and
         * back to 0 otherwise, because a recycled holder that was once last would keep its extra
         * space.
         */
        fun bind(item: CouponItem, listener: OnItemClickListener?, isLastItem: Boolean) {
            binding.setViewModel(item)
            binding.detailText.text = buildDetailText(item)
            // The click lambda delivers the item bound here, so a recycled holder reports its
            // current item.
            binding.root.setOnClickListener { handleItemClick(listener, item, it) }

            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                if (isLastItem) binding.root.resources.getDimensionPixelOffset(R.dimen.margin_medium)
                else 0
        }
    }

    class HeaderViewHolder(private val headerView: View) : RecyclerView.ViewHolder(headerView) {
        fun bindHeader(item: String) {
            // tvHeader is looked up again on every bind rather than cached.
            headerView.findViewById<TextView>(R.id.tvHeader).text = item
        }
    }

}
