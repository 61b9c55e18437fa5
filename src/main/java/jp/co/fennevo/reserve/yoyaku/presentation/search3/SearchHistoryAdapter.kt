/*
 * Binds saved search-condition history entries to RecyclerView rows and tracks which entries the
 * user has selected. onBindViewHolder fills each row from a SearchHistoryItem: buildTitleText
 * builds the multi-line upper summary (name, areas, play dates, price), and buildConditionSummary
 * builds the separator-joined list of detailed conditions. Edit mode is read from
 * SearchConditionFragment on each bind and in openAllSwipeMenus, which slides a footer menu in or
 * out on each row. Bound holders are kept in a set so bulk selection and swipe changes can repaint
 * rows without rebinding. Row and footer taps go to the OnItemActionListener.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.api.manager.SwipeAnimationHelper
import jp.co.fennevo.reserve.yoyaku.binding.ReservationDetailBinding2
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaGroup
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectPlaydate
import jp.co.fennevo.reserve.yoyaku.presentation.customview.ClickEffect
import org.threeten.bp.format.DateTimeFormatter

/**
 * The adapter's own context supplies every string, color and dimension. areaGroups is only
 * consulted to name areas whose entry covers a whole group.
 */
class SearchHistoryAdapter(
    private val context: Context,
    var items: List<SearchHistoryItem>,
    var areaGroups: List<AreaGroup>,
    private val listener: OnItemActionListener
) :
    RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {

    /**
     * Both callbacks get the position captured when the row was last bound, plus the item bound at
     * that moment.
     */
    interface OnItemActionListener {
        fun onItemClick(position: Int, searchItem: SearchHistoryItem)
        fun onDetailClick(position: Int, searchItem: SearchHistoryItem)
    }

    /**
     * Each holder keeps the adapter's context so it can resolve colors and dimensions while
     * toggling its swipe footer and selection highlight.
     */
    class ViewHolder(private val context: Context, val binding: ReservationDetailBinding2) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Hides the footer and slides the list layout from the container width back to zero, over
         * 300 ms when animated or instantly otherwise.
         */
        fun hideSwipeMenu(animated: Boolean = false) {
            binding.footerLayout.visibility = View.GONE
            val translationX = binding.container.width.toFloat()
            val listView: LinearLayout = binding.listLayout
            SwipeAnimationHelper.instance().animate(listView, translationX, 0f, if (animated) 300 else 0)

            // The list layout is re-enabled here because showSwipeMenu disables it while the
            // footer is open.
            listView.isEnabled = true
        }

        /**
         * Reverse of hideSwipeMenu: shows the footer and slides the list layout from zero to the
         * container width.
         */
        fun showSwipeMenu(animated: Boolean = false) {
            binding.footerLayout.visibility = View.VISIBLE
            var translationX: Float = binding.container.width.toFloat()
            val listView: LinearLayout = binding.listLayout

            // レイアウト前で幅が取れない場合はボタン幅を使う
            if (translationX == 0f) {
                // Before the first layout pass the container width is 0, so the row would not
                // move; the button width dimension is used as the slide distance instead.
                translationX = context.resources.getDimension(R.dimen.btn_select_width)
            }
            SwipeAnimationHelper.instance().animate(listView, 0f, translationX, if (animated) 300 else 0)
            listView.isEnabled = false
        }

        /**
         * Selected rows get a tinted frame with a transparent list layout so the tint shows
         * through, and the checkbox is checked. Unselected rows get white on both.
         */
        fun updateSelectedState(isSelected: Boolean) {
            if (isSelected) {
                binding.frame.setBackgroundColor(context.getColor(R.color.gdoBlue10percent))
                binding.listLayout.setBackgroundColor(context.getColor(android.R.color.transparent))
                binding.checkBox.isChecked = true
            } else {
                binding.frame.setBackgroundColor(context.getColor(R.color.gdoWhite))
                binding.listLayout.setBackgroundColor(context.getColor(R.color.gdoWhite))
                binding.checkBox.isChecked = false
            }
        }
    }


    /**
     * Holds every holder that has been bound, for bulk repaints. It is a set because recycled
     * holders are bound again and again.
     */
    private val viewHolders: HashSet<ViewHolder> = hashSetOf()
    /**
     * Membership list used for the selection state. Each add checks contains first, so a value
     * appears at most once.
     */
    private val selectedIds: ArrayList<Int> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ReservationDetailBinding2 =
            DataBindingUtil.inflate(inflater, R.layout.recycleritem_search_condition_history, parent, false)
        // The holder gets the adapter's context rather than parent.context.
        return ViewHolder(context, binding)
    }

    /**
     * Adds each item's id that is not already present, then highlights every tracked holder
     * directly instead of calling notifyDataSetChanged.
     */
    fun selectAll() {
        for (item in items) {
            if (!selectedIds.contains(item.id)) {
                selectedIds.add(item.id)
            }
        }
        for (viewHolder in viewHolders) {
            viewHolder.updateSelectedState(true)
        }
    }

    /**
     * Only WEEKEND_ONLY and WEEKDAY_ONLY produce a label. Any other value gives "", which
     * buildTitleText treats as "append nothing".
     */
    private fun dayOfWeekLabel(playdate: SelectPlaydate): String {
        return when (playdate.dayOfWeek) {
            DayOfWeek.WEEKEND_ONLY -> "土日祝"
            DayOfWeek.WEEKDAY_ONLY -> "平日"
            else -> ""
        }
    }

    /**
     * The passed value is stored as is and duplicates are ignored. Nothing is repainted, so the
     * caller has to refresh the row itself.
     */
    fun select(position: Int) {
        if (!selectedIds.contains(position)) {
            selectedIds.add(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Applies the current edit mode to every tracked holder with animation. Leaving edit mode also
     * clears each row's highlight, but selectedIds is left unchanged.
     */
    fun openAllSwipeMenus() {
        if (SearchConditionFragment.isEditMode()) {
            for (viewHolder in viewHolders) {
                viewHolder.showSwipeMenu(true)
            }
        } else {
            for (viewHolder in viewHolders) {
                viewHolder.hideSwipeMenu(true)
                viewHolder.updateSelectedState(false)
            }
        }
    }


    /**
     * Removes the first matching value. An absent value leaves the list unchanged.
     */
    fun deselect(position: Int) {
        selectedIds.remove(position)
    }

    /**
     * Returns the backing list itself, so later select and deselect calls show up through the
     * returned reference.
     */
    fun getSelectedIds(): List<Int> = selectedIds

    fun hasSelection(): Boolean {
        return selectedIds.isNotEmpty()
    }

    /**
     * Compares counts only and returns false for an empty list. For example, 3 items with 3 stored
     * values gives true.
     */
    fun isAllSelected(): Boolean {
        return items.isNotEmpty() && items.size == selectedIds.size
    }

    fun clearSelection() {
        selectedIds.clear()
        for (viewHolder in viewHolders) {
            viewHolder.updateSelectedState(false)
        }
    }

    /**
     * The emptiness check only short-circuits; the result equals contains(position).
     */
    fun isSelected(position: Int): Boolean {
        return if (selectedIds.isEmpty()) false else selectedIds.contains(position)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Records the holder for later bulk updates such as selectAll and clearSelection.
        viewHolders.add(holder)
        val item = items[position]
        holder.binding.setViewModel(item)

        // The lambdas capture this bind's position and item, so a click reports the values from
        // the most recent bind of this holder.
        holder.binding.listLayout.setOnClickListener { onItemContentClick(position, item, it) }
        holder.binding.footerLayout.setOnClickListener { onDetailButtonClick(position, item, it) }

        // The swipe state is applied without animation here, so rows scrolled into view already
        // match the current mode.
        val isSwipeEnabled = SearchConditionFragment.isEditMode()
        if (isSwipeEnabled) {
            holder.showSwipeMenu()
        } else if (!isSwipeEnabled) {
            holder.hideSwipeMenu()
        }
        // The highlight is decided by item.id, so the same row shows as selected after selectAll
        // regardless of its position.
        if (selectedIds.contains(item.id)) {
            holder.updateSelectedState(true)
        } else {
            holder.updateSelectedState(false)
        }
        // The title label is shown only for Target.ONEP rows and hidden for every other target.
        when (item.selectDetail.target) {
            Target.ONEP -> {
                holder.binding.titleText.visibility = View.VISIBLE
            }
            else -> {
                holder.binding.titleText.visibility = View.GONE
            }
        }
        holder.binding.priceText.text = buildTitleText(item.selectDetail)

        // The lower summary row collapses entirely (GONE) when no condition produced any text.
        val subtitle = buildConditionSummary(item.selectDetail)
        if (subtitle.isNotEmpty()) {
            holder.binding.subtitleText.visibility = View.VISIBLE
            holder.binding.subtitleText.text = subtitle
        } else {
            holder.binding.subtitleText.visibility = View.GONE
        }
    }

    private fun onItemContentClick(position: Int, item: SearchHistoryItem, v: View) {
        ClickEffect.play(v)
        listener.onItemClick(position, item)
    }

    private fun onDetailButtonClick(position: Int, item: SearchHistoryItem, v: View) {
        ClickEffect.play(v)
        listener.onDetailClick(position, item)
    }

    /**
     * 下段サマリ（条件文字列全部）組み立て
     */
    private fun buildConditionSummary(selectDetail: SelectDetail): String {
        // Each section below is skipped while its settings equal their defaults, except
        // exclusions. The texts are collected in a fixed order and joined with
        // condition_separator.
        val conditions = ArrayList<String>()
        val separator = context.getString(R.string.condition_separator)
        val waveSeparator = context.getString(R.string.wave_separator)
        // 開始時間
        val startTime = selectDetail.startTime
        // Several start-time flags can be set at once. Each one adds its own label in order from 5
        // to 12.
        if (!startTime.isDefaultValues()) {
            if (startTime.is5ish){
                conditions.add(context.getString(R.string.select_detail_start_time_5ish))
            }
            if (startTime.is6ish){
                conditions.add(context.getString(R.string.select_detail_start_time_6ish))
            }
            if (startTime.is7ish){
                conditions.add(context.getString(R.string.select_detail_start_time_7ish))
            }
            if (startTime.is8ish){
                conditions.add(context.getString(R.string.select_detail_start_time_8ish))
            }
            if (startTime.is9ish){
                conditions.add(context.getString(R.string.select_detail_start_time_9ish))
            }
            if (startTime.is10ish){
                conditions.add(context.getString(R.string.select_detail_start_time_10ish))
            }
            if (startTime.is11ish){
                conditions.add(context.getString(R.string.select_detail_start_time_11ish))
            }
            if (startTime.is12ish){
                conditions.add(context.getString(R.string.select_detail_start_time_12ish))
            }
        }
        // プレーヤー評価
        val playerStars = selectDetail.playerStars
        if (!playerStars.isDefaultValues()) {
            // Inserts the stars value into the evaluation format string as a single entry.
            val playerStarsSummary = String.format(
                context.getString(R.string.search_condition_evaluate_player_summary_format),
                playerStars.stars
            )
            conditions.add(playerStarsSummary)
        }

        // プレイスタイル
        val playStyle = selectDetail.playStyle
        if (!playStyle.isDefaultValues()) {
            if (playStyle.twosome) {
                conditions.add(context.getString(R.string.play_style_twosome_promise))
            }
            if (playStyle.twosomeNoPremium) {
                conditions.add(context.getString(R.string.play_style_twosome_no_premium))
            }
            if (playStyle.withLunch) {
                conditions.add(context.getString(R.string.play_style_with_lunch))
            }
            if (playStyle.throughPlay) {
                conditions.add(context.getString(R.string.play_style_throughPlay))
            }
            if (playStyle.self) {
                conditions.add(context.getString(R.string.play_style_self))
            }
            if (playStyle.caddie) {
                conditions.add(context.getString(R.string.play_style_caddie))
            }
            if (playStyle.cart) {
                conditions.add(context.getString(R.string.play_style_cart))
            }
            if (playStyle.walk) {
                conditions.add(context.getString(R.string.play_style_walk))
            }
            if (playStyle.stay) {
                conditions.add(context.getString(R.string.play_style_with_stay))
            }
            if (playStyle.halfPlay) {
                conditions.add(context.getString(R.string.play_style_halfPlay))
            }
            if (playStyle.onePointFiveRound) {
                conditions.add(context.getString(R.string.play_style_onePointFiveRound))
            }
            if (playStyle.openCompe) {
                conditions.add(context.getString(R.string.play_style_openCompe))
            }
            if (playStyle.participant) {
                conditions.add(context.getString(R.string.play_style_participant))
            }
            if (playStyle.twoOrMore) {
                conditions.add(context.getString(R.string.play_style_twoOrMore))
            }
            if (playStyle.valuePlan == true) {
                conditions.add(context.getString(R.string.play_style_valuePlan))
            }
        }

        // 組数
        val numOfGroup = selectDetail.numOfGroup
        // Whether these settings count as defaults depends on the target, so the same values may
        // be listed for one target and skipped for another.
        if (!numOfGroup.isDefaultValues(selectDetail.target)) {
            // A consecutive count of 1 adds nothing. For example, 3 becomes "3" followed by
            // sc_item_consecutive_unit.
            if (numOfGroup.consecutive != 1) {
                conditions.add(
                    numOfGroup.consecutive.toString() +
                            context.getString(R.string.sc_item_consecutive_unit)
                )
            }

            if (numOfGroup.compePlan) {
                conditions.add(context.getString(R.string.select_detail_num_of_group_compe_plan));
            }
            if (numOfGroup.withParty) {
                conditions.add(context.getString(R.string.select_detail_num_of_group_with_party));
            }

        }

        // 高速道路
        val highway = selectDetail.highway
        if (!highway.isDefaultValues()) {
            // The literal "指定なし" marks an unset choice and is never shown.
            if (highway.highway.name != "指定なし") {
                conditions.add(highway.highway.name)
            }
            var combined = ""
            var icName = highway.ic.name
            val icToName = highway.ic.toName

            // IC names are combined into a "from~to" range using wave_separator. From "A" with an
            // unset to-name gives "A~". An unset from with to "B" gives "~B". "A" and "B" give
            // "A~B".
            if (icName == "指定なし") {
                icName = ""
            }
            if (icName.isNotEmpty()) {
                combined = icName + waveSeparator
            }

            // The contains check stops a second separator from being added when the from-part
            // already ends with one.
            if (icToName != "指定なし") {
                if (!combined.contains(waveSeparator)) {
                    combined += waveSeparator
                }
                combined += icToName
            }

            if (combined.isNotEmpty()) {
                conditions.add(combined)
            }
        }

        // IC距離
        val icDistanceSummary = selectDetail.icDistance
        if (!icDistanceSummary.isDefaultValues()) {
            // The distance is passed through toInt so the format receives an integer.
            val distance = String.format(
                context.getString(R.string.search_condition_ic_distance_summary_format),
                icDistanceSummary.distance.toInt()
            )
            conditions.add(distance)
        }

        // コースタイプ
        val courseType = selectDetail.courseType
        if (!courseType.isDefaultValues()) {
            if (courseType.hill) conditions.add(context.getString(R.string.course_type_hill))
            if (courseType.forest) conditions.add(context.getString(R.string.course_type_forest))
            if (courseType.mountain) conditions.add(context.getString(R.string.course_type_mountain))
            if (courseType.seaside) conditions.add(context.getString(R.string.course_type_seaside))
            if (courseType.riverBed) conditions.add(context.getString(R.string.course_type_riverBed))
            if (courseType.other) conditions.add(context.getString(R.string.course_type_other))
        }

        // 利用できるサービス
        val availableServices = selectDetail.availableServices
        if (!availableServices.isDefaultValues()) {
            if (availableServices.pointsAndCoupons) {
                conditions.add(context.getString(R.string.available_services_points_and_coupons))
            }
            if (availableServices.transferBus) {
                conditions.add(context.getString(R.string.available_services_transfer_bus))
            }
        }

        // 特別プラン
        val specialPlan = selectDetail.specialPlan
        if (!specialPlan.isDefaultValues()) {
            if (specialPlan.dreamCampaign) {
                conditions.add(context.getString(R.string.special_plan_dream_campaign))
            }
            if (specialPlan.discount) {
                conditions.add(context.getString(R.string.special_plan_discount))
            }
            if (specialPlan.hospitality) {
                conditions.add(context.getString(R.string.special_plan_hospitality))
            }
            if (specialPlan.soloReserve) {
                conditions.add(context.getString(R.string.special_plan_solo_reserve))
            }
            if (specialPlan.openCompe) {
                conditions.add(context.getString(R.string.special_plan_open_compe))
            }
            if (specialPlan.nighterPlay) {
                conditions.add(context.getString(R.string.special_plan_nighter_play))
            }
            if (specialPlan.juniorPlan) {
                conditions.add(context.getString(R.string.special_plan_junior_plan))
            }
        }

        // 除外条件
        val exclusion = selectDetail.exclusion
        // Exclusions are not gated by isDefaultValues, and the target decides which ones are
        // eligible. COMPE always adds the onep-reservation exclusion text and ignores every
        // exclusion flag.
        val target = selectDetail.target
        if (target == Target.COMPE) {
            conditions.add(context.getString(R.string.vacancy_exclude_onep_reservation))
        } else {
            // Targets other than COMPE and ONEP may list compe plan, open compe, through play,
            // night game and foursome-only exclusions.
            if (target != Target.ONEP) {
                if (exclusion.compePlan) {
                    conditions.add(context.getString(R.string.vacancy_exclude_compe_plan))
                }
                if (exclusion.openCompe) {
                    conditions.add(context.getString(R.string.vacancy_exclude_open_compe))
                }
                if (exclusion.throughPlay) {
                    conditions.add(context.getString(R.string.vacancy_exclude_through_play))
                }
                if (exclusion.nightGame) {
                    conditions.add(context.getString(R.string.vacancy_exclude_night_game))
                }
                if (exclusion.fourSomeOnly) {
                    conditions.add(context.getString(R.string.vacancy_exclude_four_some_only))
                }
            }
            // The half-play exclusion is the only one listed for every target except COMPE.
            if (exclusion.halfPlay) {
                conditions.add(context.getString(R.string.vacancy_exclude_half_play))
            }
            if (selectDetail.target != Target.ONEP) {
                if (exclusion.onepReservation) {
                    conditions.add(context.getString(R.string.vacancy_exclude_onep_reservation))
                }

                if (exclusion.juniorPlan) {
                    conditions.add(context.getString(R.string.vacancy_exclude_junior_play))
                }
            }
            // The full-reservations exclusion is listed only for ONEP, so an ONEP row can show at
            // most half play and this one.
            if (selectDetail.target == Target.ONEP) {
                if (exclusion.fullReservationsPlan) {
                    conditions.add(context.getString(R.string.vacancy_exclude_full_reservations_plan))
                }
            }
        }

        // An empty result makes onBindViewHolder hide the subtitle.
        return if (conditions.isNotEmpty()) {
            conditions.joinToString(separator)
        } else {
            ""
        }
    }

    /**
     * Builds the upper summary with one line per part: course name, areas, play dates, then price,
     * joined with "\n". It returns "" when nothing applies.
     */
    private fun buildTitleText(selectDetail: SelectDetail): String {
        val conditions = ArrayList<String>()
        var summary = ""
        val separator = context.getString(R.string.condition_separator)
        val waveSeparator = context.getString(R.string.wave_separator)

        // 検索名
        val courseName = selectDetail.courseName
        if (courseName.isNotEmpty()) {
            conditions.add(courseName)
        }
        // エリア名
        val areaSummaries: MutableList<String> = arrayListOf()
        // Holds the code of the most recent whole-group entry, so the individual areas of that
        // group that follow it are not listed again.
        var prevParentAreaCode = 0

        for (area in selectDetail.areaList) {
            // A whole-group entry is named by the matching group's nameGroup plus the "all" text.
            // For example, [group 13 all, area in 13, area in 14] yields the group-13 label and
            // the name of the area in 14.
            if (area.isAll()) {
                val allName =
                    areaGroups.firstOrNull { group -> group.code == area.areaCode }?.nameGroup +
                            context.getString(R.string.common_text_placetype_all)
                areaSummaries.add(allName)
                prevParentAreaCode = area.areaCode
            } else if (prevParentAreaCode != area.areaCode) {
                areaSummaries.add(area.areaName)
            }
        }
        if (areaSummaries.isNotEmpty()) {
            conditions.add(areaSummaries.joinToString(separator = separator))
        }

        // プレー日（日付範囲 曜日）
        val selectPlaydate = selectDetail.selectPlaydate
        if (selectPlaydate != null) {
            var playDate = ""
            val startDate = selectPlaydate.from
            val endDate = selectPlaydate.to

            if (startDate != null) {
                // Each date is formatted as month, day and the weekday in parentheses, for example
                // 3月5日 followed by the weekday.
                playDate += startDate.format(DateTimeFormatter.ofPattern("M月d日 (E)"))
            }

            // The wave separator and the weekday label are added only when there is an end date.
            // With only an end date, the line starts with the separator.
            if (endDate != null) {
                playDate += waveSeparator
                playDate += endDate.format(DateTimeFormatter.ofPattern("M月d日 (E)"))

                val dayOfWeek = dayOfWeekLabel(selectPlaydate)
                if (dayOfWeek.isNotEmpty()) {
                    playDate += " $dayOfWeek"
                }
            }

            // 上段　日付と曜日　
            if (playDate.isNotEmpty()) {
                // Adds the play-date line only when at least one date was formatted.
                conditions.add(playDate)
            }
        }

        // 価格
        if (!selectDetail.price.isDefaultValues()) {
            var strPrice = ""
            // A minimum of 0 leaves the left side empty, and a maximum of 99999 leaves the right
            // side empty. For example, min 5000 and max 99999 gives the formatted 5000 followed by
            // the wave separator.
            if (selectDetail.price.minPrice != 0) {
                strPrice = String.format(
                    context.getString(R.string.search_condition_plan_price),
                    selectDetail.price.minPrice
                )
            }
            strPrice += waveSeparator
            if (selectDetail.price.maxPrice != 99999) {
                strPrice += String.format(
                    context.getString(R.string.search_condition_plan_price),
                    selectDetail.price.maxPrice
                )
            }
            if (strPrice.isNotEmpty()) {
                conditions.add(strPrice)
            }
        }

        // With no parts at all, the empty initial summary is returned.
        if (conditions.isNotEmpty()) {
            summary = conditions.joinToString("\n")
        }
        return summary
    }
}
