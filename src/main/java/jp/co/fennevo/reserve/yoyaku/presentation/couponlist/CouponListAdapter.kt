/*
 * Shows coupons in a RecyclerView as one header row, one card per coupon and one footer row, with
 * the cards filled through data binding. getItemViewType maps position 0 to the header, the last
 * position to the footer and every position in between to a coupon card at list index position
 * minus one. The header and footer listeners are handed over only when those holders are created,
 * so they must be set before the list first lays out. The item listener is read again on every
 * bind. Each card builds a styled price, an underlined name and a multi-line description from the
 * coupon's numbers, periods and player counts.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.couponlist

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.SummaryBinding
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetListCouponByUserIdForAppResApi
import jp.co.fennevo.reserve.yoyaku.presentation.common.UrlLinkMovementMethod

/**
 * The items list is held by reference and swapped by setItems; getItemCount and onBindViewHolder
 * always read the current list.
 */
class CouponListAdapter(
    private var items: List<CouponItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // one extra row each for the header and the footer
    override fun getItemCount(): Int = items.size + 2

    /**
     * Example with three items: itemCount is 5, so position 0 is the header, 4 is the footer and 1
     * to 3 are coupons. With no items the count is 2, giving only a header and a footer. The
     * header test runs first, so position 0 is never a footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> ViewType.TYPE_HEADER
            position == itemCount - 1 -> ViewType.TYPE_FOOTER
            else -> ViewType.TYPE_COUPON
        }.ordinal
    }

    /**
     * Read once in onCreateViewHolder, so a change after the first layout does not reach holders
     * that already exist.
     */
    private var itemListener: ItemClickListener? = null
    /**
     * Captured by the footer's movement method when the footer holder is created.
     */
    private var linkListener: LinkClickListener? = null
    private var headerClickListener: View.OnClickListener? = null

    fun setLinkListener(listener: LinkClickListener?) {
        linkListener = listener
    }

    fun setHeaderClickListener(listener: View.OnClickListener?) {
        headerClickListener = listener
    }

    fun setItemListener(listener: ItemClickListener?) {
        itemListener = listener
    }

    /**
     * Only swaps the list that counting and binding read; no change notification is sent from
     * here.
     */
    fun setItems(newItems: List<CouponItem>) {
        items = newItems
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Header and footer holders are fully set up in onCreateViewHolder, so binding them does
        // nothing.
        if (holder is CouponViewHolder) {
            // The header takes adapter position 0, so position 1 maps to items[0].
            val itemPosition = position - 1
            val item = items[itemPosition]
            holder.bind(item, itemListener)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the ordinal returned by getItemViewType. Any value that is not the header or
        // footer ordinal falls through to the coupon layout.
        return when (viewType) {
            ViewType.TYPE_HEADER.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycleritem_coupon_list_header, parent, false)
                HeaderViewHolder(view).also {
                    it.setClickListener(headerClickListener)
                }
            }
            ViewType.TYPE_FOOTER.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycleritem_coupon_list_footer, parent, false)
                FooterViewHolder(view).also {
                    it.bindFooter(linkListener)
                }
            }
            else -> {
                val binding = DataBindingUtil.inflate<SummaryBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.recycleritem_coupon,
                    parent,
                    false
                )
                CouponViewHolder(binding)
            }
        }
    }

    /**
     * Only the ordinal values are used as view type ints. Reordering the constants changes those
     * ints, but both mapping sides stay consistent because they use the same ordinals.
     */
    enum class ViewType {
        TYPE_HEADER,
        TYPE_COUPON,
        TYPE_FOOTER
    }

    /**
     * A null listener leaves itemView without any click handler.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setClickListener(listener: View.OnClickListener?) {
            listener?.let {
                itemView.setOnClickListener(it)
            }
        }
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Turns the footer HTML string resource into a Spanned. It then installs a
         * UrlLinkMovementMethod whose link taps are forwarded to the listener captured here, so a
         * null listener makes link taps do nothing.
         */
        fun bindFooter(linkListener: LinkClickListener?) {
            val html = itemView.resources.getString(R.string.coupon_list_footer)
            val textview = itemView.findViewById<TextView>(R.id.tvCouponListFooter)
            textview.text = strf(html)
            textview.movementMethod = object : UrlLinkMovementMethod() {
                override fun onLinkClicked(textView: TextView, url: String, pageName: String?) {
                    linkListener?.onLinkClick(textView, url, pageName)
                }
            }
        }

        @Suppress("deprecation")
        private fun strf(source: String): Spanned {
            return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    class CouponViewHolder(private val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind resets the text and the button state, so a recycled holder never shows the
         * previous coupon's values. The action button follows a priority: hasReached disables it
         * first, rsvHotpriceGDO comes next, and otherwise the button offers the course search. A
         * tap anywhere on the card goes to onCardClick.
         */
        fun bind(item: CouponItem, itemListener: ItemClickListener?) {
            binding.setViewModel(item)

            val couponElement = item.coupon

            binding.valueTwoText.text = formatDiscountPrice(couponElement.discount_price_booking)
            binding.valueThreeText.text = underlineText(couponElement.coupon_name)
            binding.valueFourText.text = buildCouponDescription(item)

            val isDisableCardByReach = couponElement.hasReached()
            val isShowHotpriceReserve = couponElement.rsvHotpriceGDO()

            if (isDisableCardByReach) {
                binding.actionButton.text = binding.root.resources.getString(R.string.coupon_item_btn_find_golf_course_disable)
                binding.actionButton.isEnabled = false
            } else if (isShowHotpriceReserve) {
                binding.actionButton.text = binding.root.resources.getString(R.string.coupon_item_btn_reserve_hotprice_gdo)
                binding.actionButton.isEnabled = true
                binding.actionButton.setOnClickListener {
                    itemListener?.onHotpriceReserve(item)
                }
            } else {
                binding.actionButton.text = binding.root.resources.getString(R.string.coupon_item_btn_find_golf_course)
                binding.actionButton.isEnabled = true
                binding.actionButton.setOnClickListener {
                    itemListener?.onFindCourse(item)
                }
            }

            binding.root.setOnClickListener {
                itemListener?.onCardClick(item)
            }
        }

        /**
         * The span covers the whole string; an empty name gives a zero-length span.
         */
        private fun underlineText(text: String): SpannableString {
            return SpannableString(text).apply {
                setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * An empty price is formatted as 0; any other value goes through toInt. Only the formatted
         * price gets the large absolute size and bold style. Example: "500" fills
         * coupon_item_title_price, the two spans cover indices 0 up to its length, and the suffix
         * then follows unstyled.
         */
        private fun formatDiscountPrice(price: String): SpannableStringBuilder {
            val resources = binding.root.resources
            val formattedPrice = resources.getString(
                R.string.coupon_item_title_price,
                if (price.isNotEmpty()) price.toInt() else 0
            )
            val priceSuffix = resources.getString(R.string.coupon_item_title_suffix)
            val priceFontSize = resources.getDimensionPixelSize(R.dimen.coupon_item_title_text_size_big)

            val result = SpannableStringBuilder()
            result.append(formattedPrice)
            result.setSpan(
                AbsoluteSizeSpan(priceFontSize),
                0,
                formattedPrice.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            result.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                formattedPrice.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This is appended after the spans are set, and their EXCLUSIVE_EXCLUSIVE flags keep
            // them from growing over the suffix.
            result.append(priceSuffix)
            return result
        }

        /**
         * The count line appears only when the coupon has more than one coupon number. The
         * remaining line appears only when remaining_available is zero or more. Period and player
         * lines that come back empty are filtered out, so the card never shows blank rows.
         */
        private fun buildCouponDescription(item: CouponItem): String {
            val lines = mutableListOf<String>()
            countCouponNumbers(item.coupon).let {
                if (it > 1) {
                    lines.add(binding.root.resources.getString(R.string.coupon_item_coupon_count, it))
                }
            }
            lines.add(buildReservePeriodText(item))
            lines.add(buildPlayablePeriodText(item))
            lines.add(buildPlayerCountText(item))
            val remainingAvailable = item.coupon.remaining_available
            if (remainingAvailable >= 0) {
                lines.add(binding.root.resources.getString(R.string.coupon_remaining_available, remainingAvailable))
            }

            return lines.filter { it.isNotEmpty() }.joinToString("\n")
        }

        /**
         * Reduces each coupon number's booking start and end to their date part. When every start
         * matches the first and every end matches the first, one formatted range is shown. When
         * they differ, the check-detail message is shown instead. When the first entry has neither
         * date, the line is empty and bind drops it.
         */
        private fun buildReservePeriodText(item: CouponItem): String {
            val data = item.coupon

            val endDates = data.coupon_numbers.map { firstDatePart(it.apply_booking_date_end) }
            val startDates = data.coupon_numbers.map { firstDatePart(it.apply_booking_date_start) }
            val isSingleCoupon = (Collections.frequency(endDates, endDates[0]) == endDates.size
                    && Collections.frequency(startDates, startDates[0]) == startDates.size)

            return when {
                startDates[0].isEmpty() && endDates[0].isEmpty() -> ""
                isSingleCoupon && (startDates[0].isNotEmpty() || endDates[0].isNotEmpty()) -> {
                    binding.root.resources.getString(
                        R.string.coupon_item_reserve_period,
                        formatDateRange(startDates[0], endDates[0])
                    )
                }
                else -> {
                    binding.root.resources.getString(
                        R.string.coupon_item_reserve_period,
                        binding.root.resources.getString(R.string.coupon_item_message_check_detail)
                    )
                }
            }
        }

        /**
         * Same rules as the reserve period, applied to the play start and end dates of each coupon
         * number.
         */
        private fun buildPlayablePeriodText(item: CouponItem): String {
            val data = item.coupon

            val endDates = data.coupon_numbers.map { firstDatePart(it.apply_play_date_end) }
            val startDates = data.coupon_numbers.map { firstDatePart(it.apply_play_date_start) }
            val isSingleCoupon = (Collections.frequency(endDates, endDates[0]) == endDates.size
                    && Collections.frequency(startDates, startDates[0]) == startDates.size)

            return when {
                startDates[0].isEmpty() && endDates[0].isEmpty() -> ""
                isSingleCoupon && (startDates[0].isNotEmpty() || endDates[0].isNotEmpty()) -> {
                    binding.root.resources.getString(
                        R.string.coupon_item_playable_period,
                        formatDateRange(startDates[0], endDates[0])
                    )
                }
                else -> {
                    binding.root.resources.getString(
                        R.string.coupon_item_playable_period,
                        binding.root.resources.getString(R.string.coupon_item_message_check_detail)
                    )
                }
            }
        }

        /**
         * Equal, non-empty minimum and maximum give a single count, for example min "3" and max
         * "3" give one coupon_item_number_of_people value. Both empty give an empty line.
         * Otherwise the range template is used with a blank for a missing side, so min "2" and max
         * "" produce a formatted "2" and "".
         */
        private fun buildPlayerCountText(item: CouponItem): String {
            val data = item.coupon

            val minPlayerCount = data.min_player_count
            val maxPlayerCount = data.max_player_count
            val isSameValue = (minPlayerCount.isNotEmpty()
                    && maxPlayerCount.isNotEmpty()
                    && minPlayerCount == maxPlayerCount)

            val formattedPlayerCount = when {
                isSameValue -> {
                    binding.root.resources.getString(
                        R.string.coupon_item_apply_reserve_number_of_people,
                        binding.root.resources.getString(R.string.coupon_item_number_of_people, minPlayerCount)
                    )
                }
                minPlayerCount.isEmpty() && maxPlayerCount.isEmpty() -> ""
                else -> {
                    binding.root.resources.getString(
                        R.string.coupon_item_apply_reserve_number_of_people_range,
                        if (minPlayerCount.isNotEmpty()) {
                            binding.root.resources.getString(R.string.coupon_item_number_of_people, minPlayerCount)
                        } else {
                            ""
                        },
                        if (maxPlayerCount.isNotEmpty()) {
                            binding.root.resources.getString(R.string.coupon_item_number_of_people, maxPlayerCount)
                        } else {
                            ""
                        }
                    )
                }
            }
            return formattedPlayerCount
        }

        /**
         * Keeps the text before the first space, dropping a time part. A string with no space
         * comes back whole.
         */
        private fun firstDatePart(dateTime: String): String {
            return if (dateTime.isEmpty()) "" else dateTime.split(" ")[0]
        }

        /**
         * Parses yyyy-MM-dd and writes yyyy/M/d without leading zeros. The wave dash is always
         * present, so an empty start yields "〜" followed by the end date, and an empty end leaves
         * the dash trailing. SimpleDateFormat.parse throws ParseException for text it cannot
         * match, and nothing here catches it.
         */
        private fun formatDateRange(startDate: String, endDate: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.JAPANESE)
            val outputFormat = SimpleDateFormat("yyyy/M/d", Locale.JAPANESE)

            var formattedString = ""
            if (startDate.isNotEmpty()) {
                val date = inputFormat.parse(startDate)
                outputFormat.applyPattern("yyyy/M/d")
                if (date != null) {
                    formattedString += outputFormat.format(date)
                }
            }
            formattedString += "〜"
            if (endDate.isNotEmpty()) {
                inputFormat.applyPattern("yyyy-MM-dd")
                val date = inputFormat.parse(endDate)
                outputFormat.applyPattern("yyyy/M/d")
                if (date != null) {
                    formattedString += outputFormat.format(date)
                }
            }

            return formattedString
        }

        /**
         * Returns the list size; an empty list returns 0.
         */
        private fun countCouponNumbers(detail: GetListCouponByUserIdForAppResApi.UsableCouponDetail): Int {
            if (detail.coupon_numbers.isEmpty()) {
                return 0
            }

            return detail.coupon_numbers.size
        }
    }

    /**
     * Receives the tapped TextView and URL, plus a page name that UrlLinkMovementMethod may leave
     * null.
     */
    interface LinkClickListener {
        fun onLinkClick(textView: TextView, url: String, pageName: String?)
    }

    /**
     * onCardClick comes from a tap on the card root. The other two come from the action button,
     * depending on which state bind chose.
     */
    interface ItemClickListener {
        fun onCardClick(item: CouponItem)
        fun onHotpriceReserve(item: CouponItem)
        fun onFindCourse(item: CouponItem)
    }
}
