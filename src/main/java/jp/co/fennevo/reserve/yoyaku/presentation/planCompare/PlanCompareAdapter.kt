/*
 * Drives a RecyclerView of dated plan comparisons whose adapter positions sit one ahead of indexes
 * in mData, because position 0 holds a filter row with no data entry. getItemViewType picks a row
 * kind from the entry at position minus startStickyPosition. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder hands the entry to one of four nested holders. Date rows
 * also serve as sticky headers: isStickyPosition marks them, and createHeaderView plus
 * onStickyHeaderCreated build and fill the floating copy. Taps go out through three listener
 * interfaces, and every position they receive is an mData index rather than an adapter position.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planCompare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.PlanCompareHeaderBinding
import jp.co.fennevo.reserve.yoyaku.binding.PlanCompareItemBinding
import jp.co.fennevo.reserve.yoyaku.binding.RecyclerItemPlanCompareDeletedBinding
import jp.co.fennevo.reserve.yoyaku.common.ExtraCharge
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare
import jp.co.fennevo.reserve.yoyaku.presentation.customview.ClickEffect
import jp.co.fennevo.reserve.yoyaku.presentation.customview.stickyheader.StickyHeaderAdapter
import jp.co.fennevo.reserve.yoyaku.presentation.customview.stickyheader.StickyHeaderClickListener
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Lists one filter row at adapter position 0, then each date header (LocalDate) followed by its
 * PlanCompare items. mData is the list passed in, not a copy, so setData clears and refills the
 * caller's list too.
 */
class PlanCompareAdapter(
    private var mData: ArrayList<Any>
) : StickyHeaderAdapter(){

    /**
     * Read only in onBindViewHolder, so a new value shows on plan rows only after they are bound
     * again.
     */
    var extraCharge: ExtraCharge = ExtraCharge.NOT_SPECIFY
    /**
     * Each holder captures the listener it is given at bind time, so replacing this affects only
     * rows bound afterwards.
     */
    var itemListener: PlanActionListener? = null
    var deletedListener: DeletedPlanListener? = null
    /**
     * Passed into FilterViewHolder when the filter row is created, so it must be set before that
     * row is first created.
     */
    var filterListener: SearchConditionListener? = null

    /**
     * Offset between adapter positions and mData indexes; getItemCount adds a fixed 1, so the two
     * agree only while this stays 1.
     */
    init { startStickyPosition = 1 }

    /**
     * position is an mData index, one less than the adapter position; the whole list is refreshed
     * rather than the single row.
     */
    fun replaceItem(position : Int, newItem : PlanCompare) {
        mData[position] = newItem
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra item is the filter row, e.g. mData of [dateA, plan1, plan2, dateB, plan3]
        // gives 6 rows.
        val count = mData.size + 1
        Timber.tag("PlanCompareAdapter").d("getItemCount() -> $count")
        return count
    }

    /**
     * With that example list, position 0 is the filter, 1 and 4 are headers for dateA and dateB,
     * and 2, 3 and 5 are plans split by their deleted flag.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                Timber.tag("PlanCompareAdapter").d("\n" +
                        "getItemViewType(position: $position) -> VIEW_TYPE_FILTER")
                VIEW_TYPE_FILTER
            }
            mData[position - startStickyPosition].let { it is PlanCompare && !it.deleted } -> {
                Timber.tag("PlanCompareAdapter").d("\n" +
                        "getItemViewType(position: $position)" +
                        " -> VIEW_TYPE_PLAN, dataPos=${position - startStickyPosition}")
                VIEW_TYPE_PLAN
            }
            // Anything that is not a PlanCompare, such as a LocalDate date, falls through to the header
            // type.
            mData[position - startStickyPosition].let { it is PlanCompare && it.deleted } -> {
                Timber.tag("PlanCompareAdapter").d("\n" +
                        "getItemViewType(position: $position)" +
                        " -> VIEW_TYPE_PLAN_DELETED, dataPos=${position - startStickyPosition}")
                VIEW_TYPE_PLAN_DELETED
            }
            else -> {
                // date header
                Timber.tag("PlanCompareAdapter").d("\n" +
                        "getItemViewType(position: $position)" +
                        " -> VIEW_TYPE_HEADER, dataPos=${position - startStickyPosition}")
                VIEW_TYPE_HEADER
            }
        }
    }

    /**
     * Fills the floating header for the date at this adapter position, passing dataPos to the
     * listener exactly as HeaderViewHolder does, so a tap on the row or on its sticky copy reports
     * the same arguments.
     */
    override fun onStickyHeaderCreated(position: Int, stickyHeader: StickyHeaderClickListener) {
        val itemView = stickyHeader.contentView
        val binding = PlanCompareHeaderBinding.inflate(itemView)

        val dataPos = position - startStickyPosition
        val data = mData[dataPos]
        // A non-date entry leaves the inflated header unlabelled and without click handlers.
        if (data !is LocalDate) {
            return
        }
        val format = DateTimeFormatter.ofPattern(itemView.context.getString(R.string.plan_compare_date_format))
        binding.titleText.text = data.format(format)

        // Clicks on the sticky copy are registered through stickyHeader rather than set on the
        // buttons directly.
        stickyHeader.addClickListener(binding.cancelButton) {
            itemListener?.onBulkDeleteClick(dataPos, data)
        }

        stickyHeader.addClickListener(binding.confirmButton) {
            itemListener?.onHeaderShareClick(dataPos, data)
        }
    }

    /**
     * Uses the same layout as header rows, which onStickyHeaderCreated then fills with text and
     * clicks.
     */
    override fun createHeaderView(position: Int, parent: RecyclerView): View {
        Timber.tag("PlanCompareAdapter").d("getHeaderView($position, $parent)")
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.recycleritem_plan_compare_header, parent, false)
    }

    /**
     * Each branch converts the adapter position to an mData index and returns without binding if
     * the entry is not of the type the holder expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterViewHolder -> {
                // The filter row has nothing to bind, because its listeners were attached once in
                // onCreateViewHolder.
                Timber.tag("PlanCompareAdapter").d("onBindViewHolder(position: $position) SearchPlanCompareViewHolder")
            }
            is HeaderViewHolder -> {
                val dataPos = position - startStickyPosition
                val data = mData[dataPos] as? LocalDate ?: return
                holder.bind(data, dataPos, itemListener)
                Timber.tag("PlanCompareAdapter").d("onBindViewHolder(position: $position) HeaderViewHolder")
            }
            is PlanViewHolder -> {
                val dataPos = position - startStickyPosition
                val data = mData[dataPos] as? PlanCompare ?: return
                holder.bind(data, dataPos, itemListener, extraCharge)
                Timber.tag("PlanCompareAdapter").d("onBindViewHolder(position: $position) PlanViewHolder")
            }
            is PlanDeletedViewHolder -> {
                val dataPos = position - startStickyPosition
                val data = mData[dataPos] as? PlanCompare ?: return
                holder.bind(data, dataPos, deletedListener)
                Timber.tag("PlanCompareAdapter").d("onBindViewHolder(position: $position) PlanDeletedViewHolder")
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_FILTER -> {
                Timber.tag("PlanCompareAdapter").d("onCreateViewHolder() -> VIEW_TYPE_SEARCH_CONDITION")
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_plan_compare_filter, parent, false)
                return FilterViewHolder(itemView, filterListener).apply {
                    bindListeners()
                }
            }
            VIEW_TYPE_HEADER -> {
                Timber.tag("PlanCompareAdapter").d("onCreateViewHolder() -> VIEW_TYPE_HEADER")
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycleritem_plan_compare_header, parent, false)
                return HeaderViewHolder(itemView)
            }
            VIEW_TYPE_PLAN_DELETED-> {
                Timber.tag("PlanCompareAdapter").d("onCreateViewHolder() -> VIEW_TYPE_PLAN_DELETED")
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycleritem_plan_compare_deleted, parent, false)
                PlanDeletedViewHolder(itemView)
            }
            else -> {
                Timber.tag("PlanCompareAdapter").d("onCreateViewHolder() -> VIEW_TYPE_PLAN")
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycleritem_plan_compare, parent, false)
                return PlanViewHolder(itemView)
            }
        }
    }

    /**
     * Position 0, the filter row, is never sticky; only LocalDate entries are.
     */
    override fun isStickyPosition(parent: RecyclerView, position: Int): Boolean {
        if (position < startStickyPosition) return false
        val dataPos = position - startStickyPosition
        val isHeader = mData[dataPos] is LocalDate
        Timber.tag("PlanCompareAdapter").d("isHeader(position: $position) -> $isHeader " +
                "\ndataPos=$dataPos, data=${mData[dataPos]}")
        return isHeader
    }

    /**
     * The headers follow the iteration order of the given map, and a date whose list is empty
     * still gets a header with no plans under it.
     */
    fun setData(data: Map<LocalDate, List<PlanCompare>>) {
        // No notify call is made here, so the list on screen changes only when a notify method is
        // called afterwards.
        mData.clear()
        data.keys.forEach {
            val value = data[it]
            if (value != null) {
                mData.add(it)
                mData.addAll(value)
            }
        }
    }

    /**
     * These values are what getItemViewType returns and onCreateViewHolder switches on.
     */
    companion object {
        private const val VIEW_TYPE_FILTER = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_PLAN = 2
        private const val VIEW_TYPE_PLAN_DELETED = 3
    }

    class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding= PlanCompareItemBinding.bind(itemView)

        /**
         * position is the mData index, forwarded unchanged to every listener call.
         */
        fun bind(data: PlanCompare, position: Int, listener: PlanActionListener?, extraCharge: ExtraCharge) {
            val context = itemView.context
            val model = PlanCompareViewData(context, data)
            binding.setViewModel(model)

            // set image
            binding.mImage5.isSelected = data.withLunch()
            // Cart type and round index choose drawable levels, while the other icons switch
            // between selected and unselected states.
            binding.mImage2.setImageLevel(data.planData.cartType)
            binding.mImage1.isSelected = data.only2some() || data.with2some()
            binding.mImage4.isSelected = data.withCaddie()
            binding.mImage3.setImageLevel(model.roundsIndex)

            // set text
            binding.mText2.isEnabled = data.isEnableStartFrom07()
            binding.mText3.isEnabled = data.isEnableStartFrom08()
            binding.mText4.isEnabled = data.isEnableStartFrom09()

            binding.mText1.text = model.timeFrameText

            // Only real-time plans get a footer click; the else branch clears the listener so that
            // a recycled holder does not keep one from an earlier plan.
            if (model.isRealTime) {
                binding.mFooter.setOnClickListener {
                    ClickEffect.play(it)
                    listener?.onItemClick(position, data)
                }
            } else {
                binding.mFooter.setOnClickListener(null)
            }

            binding.mIcon1.setOnClickListener {
                listener?.onCompareClick(position, data)
            }

            //region change the display view based on the extra charge
            binding.mText7.text = model.priceText
            // Hidden prices use INVISIBLE for the two price texts so their space is kept, and GONE
            // for the two note texts.
            if (data.isPriceHidden())
            {
                binding.mText10.visibility = View.INVISIBLE
                binding.mText7.visibility = View.INVISIBLE
                binding.mText8.visibility = View.GONE
                binding.mText11.visibility = View.GONE
            }
            else {
                // The 2-bag and 3-bag modes show that surcharge price and hand the matching note
                // string to bindPremium; any other mode shows the tax-included price.
                when (extraCharge) {
                    ExtraCharge.EXTRA_CHARGE_2_BAG-> {
                        binding.mText10.text = model.premium2PriceText
                        bindPremium(data.premium2someStr)
                    }
                    ExtraCharge.EXTRA_CHARGE_3_BAG-> {
                        binding.mText10.text = model.premium3PriceText
                        bindPremium(data.premium3packStr)
                    }
                    else -> {
                        binding.mText10.text = model.taxIncludePriceText
                        bindNoPremium()
                    }
                }
            }

            binding.mCardContent.setOnClickListener {
                listener?.onDetailClick(position, model.data)
            }
            binding.mContainer.setOnClickListener{
                listener?.onFeeClick(position, model.data)
            }
        }
        /**
         * Full-width 2 and 3 before "バッグ" are changed to ASCII digits before the text is shown.
         */
        private fun bindPremium(s: String) {
            val str = s
                .replace("２バッグ", "2バッグ")
                .replace("３バッグ", "3バッグ")
            when {
                // A note containing "総額" or "割増なし" shows the price together with the note in
                // mText11; a note containing "受付不可" hides the price and shows only the note in
                // mText8.
                str.contains("総額") || str.contains("割増なし") -> {
                    binding.mText8.visibility = View.GONE
                    binding.mText7.visibility = View.VISIBLE
                    binding.mText10.visibility = View.VISIBLE
                    binding.mText11.visibility = View.VISIBLE
                    binding.mText10.setTextColor(itemView.context.getColor(R.color.gdoBubbleText))
                    binding.mText11.text = str
                }
                str.contains("受付不可") -> {
                    binding.mText10.visibility = View.GONE
                    binding.mText7.visibility = View.GONE
                    binding.mText11.visibility = View.GONE
                    binding.mText8.visibility = View.VISIBLE
                    binding.mText8.text = str
                }
                else -> {}
            }
        }
        /**
         * Hides both note texts, shows the price, and resets the price colour that the premium
         * branch changes.
         */
        private fun bindNoPremium()
        {
            binding.mText8.visibility = View.GONE
            binding.mText11.visibility = View.GONE
            binding.mText7.visibility = View.VISIBLE
            binding.mText10.visibility = View.VISIBLE
            binding.mText10.setTextColor(itemView.context.getColor(R.color.gdoBlack))
        }
        //endregion
    }

    class PlanDeletedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RecyclerItemPlanCompareDeletedBinding.bind(itemView)

        fun bind(data: PlanCompare, position: Int, listener: DeletedPlanListener?) {
            val model = PlanCompareViewData(context = itemView.context, data = data)
            binding.setViewModel(model)

            binding.textCourseName.text = model.data.planData.courseName

            binding.textPlanName.text = model.detailHtml

            // The undo tap reports the mData index together with the deleted plan.
            binding.textUndoDelete.setOnClickListener {
                listener?.onDeletedPlanClick(position, data)
            }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = PlanCompareHeaderBinding.inflate(itemView)

        fun bind(data: LocalDate, position: Int, listener: PlanActionListener?) {
            val format = DateTimeFormatter.ofPattern(itemView.context.getString(R.string.plan_compare_date_format))
            binding.titleText.text = data.format(format)

            binding.cancelButton.setOnClickListener {
                listener?.onBulkDeleteClick(position, data)
            }

            binding.confirmButton.setOnClickListener {
                listener?.onHeaderShareClick(position, data)
            }

            // position here is the mData index, so only a header whose date is the first mData
            // entry has no top margin.
            val marginTop = if(position == 0) 0
                else itemView.context.resources.getDimensionPixelSize(R.dimen.margin_small)
            (binding.container.layoutParams as ViewGroup.MarginLayoutParams).topMargin = marginTop
        }
    }

    class FilterViewHolder(itemView: View, private val listener: SearchConditionListener?)
        : RecyclerView.ViewHolder(itemView) {
        fun bindListeners() {
            itemView.findViewById<TextView>(R.id.tvSearch).setOnClickListener {
                listener?.onSearchClick()
            }
            // Any other checked id, including -1 when the group is cleared, maps to NOT_SPECIFY;
            // the adapter's own extraCharge is not changed here, only the listener is told.
            itemView.findViewById<RadioGroup>(R.id.rgExtraCharge).setOnCheckedChangeListener { _, i ->
                val extraCharge = when(i) {
                    R.id.rb2bag -> ExtraCharge.EXTRA_CHARGE_2_BAG
                    R.id.rb3bag -> ExtraCharge.EXTRA_CHARGE_3_BAG
                    else -> ExtraCharge.NOT_SPECIFY
                }
                listener?.onExtraChargeChanged(extraCharge)
            }
        }
    }

    interface DeletedPlanListener {
        fun onDeletedPlanClick(position: Int, planCompare: PlanCompare)
    }

    /**
     * The position argument of each callback is an index into mData, not an adapter position.
     */
    interface PlanActionListener {
        fun onDetailClick(position: Int, data: PlanCompare)
        fun onItemClick(position: Int, data: PlanCompare)
        fun onFeeClick(position: Int, data: PlanCompare)
        fun onBulkDeleteClick(position: Int, data: LocalDate)
        fun onHeaderShareClick(position: Int, data: LocalDate)
        fun onCompareClick(position: Int, data: PlanCompare)
    }

    interface SearchConditionListener {
        fun onExtraChargeChanged(extraCharge: ExtraCharge)
        fun onSearchClick()
    }
}
