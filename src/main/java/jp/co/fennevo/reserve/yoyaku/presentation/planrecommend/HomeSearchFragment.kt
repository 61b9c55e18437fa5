/*
 * A base fragment that shows a home search panel: a list of condition rows with a one-tap calendar
 * of dates, an apply action and an optional banner. On each resume it restores the presenter's
 * cached detail, waits until the application reports attribution done, then builds the panel in
 * two stages: three blank placeholder rows first, then the menu returned by
 * viewModel.searchHomeMenu. Picking a calendar date logs analytics, passes the date to the
 * presenter and rebuilds the same adapter in place, handing the saved state through. Row taps, the
 * apply button and the activity result for request code 5 lead on to condition screens, the result
 * list, the map or a web view, chosen by target and by the app-wide isDoubleFunction flag that
 * onCreateView reads from remote config.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target as GlideTarget
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.RemoteConfigUrls
import jp.co.fennevo.reserve.yoyaku.binding.HomeSearchConditionBinding
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.customview.ClickEffect
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.search2.TransitionType
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar
import org.threeten.bp.LocalDate

/**
 * Suppresses the lint check for activity!! calls, which throw if the fragment is detached;
 * subclasses pass the Target that picks menus, analytics categories and navigation.
 */
@SuppressLint("UseRequireInsteadOfGet")
abstract class HomeSearchFragment(val target: Target) : BaseFragment() {
    /**
     * Read by binding.setViewModel in onCreateView, so it must be assigned before the view is
     * created or the lateinit access throws.
     */
    lateinit var viewModel: SearchPresenter
    lateinit var selectDetailViewModel: SearchViewModel
    lateinit var binding: HomeSearchConditionBinding
    /**
     * Assigned only on the first-build path of initSearchPanel, and only when the list adapter
     * implements OneTapCalendarSetter; updateOneTapDays checks isInitialized before using it.
     */
    lateinit var adapter: OneTapCalendarSetter
    /**
     * Receives banner tap URLs that use the app's custom scheme instead of opening them in a web
     * view.
     */
    var listener: StringListener? = null
    /**
     * Taken from the menu result; when true, the search analytics carry placeName as their term or
     * label.
     */
    var isFreeword = false
    /**
     * Stays empty while the first menu row still shows the "select prefecture or course" prompt
     * text.
     */
    var placeName: String = ""
    /**
     * Filled lazily from the application's selectedDates when empty, or replaced outright by
     * updateOneTapDays.
     */
    var oneTapDates = arrayListOf<LocalDate>()
    var holidays = arrayOf<LocalDate>()

    /**
     * Created once and then reused; it is removed before being added again so repeated first
     * builds do not stack dividers.
     */
    private var itemDecoration: DividerItemDecoration? = null

    /**
     * Goes through the ISO text of the date and reformats it as month and day without zero
     * padding, followed by 月 and 日, matching how the menu labels show dates; any parse or format
     * failure yields an empty string.
     */
    private fun formatDateLabel(date: LocalDate): String = try {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val parsed = inputFormat.parse(date.toString())
        val outputFormat = SimpleDateFormat("M月d日", Locale.JAPAN)
        outputFormat.format(parsed)
    } catch (e: Throwable) {
        ""
    }

    /**
     * Returns the one-tap date whose formatted label appears in the menu label, or null when the
     * label names a weekend, weekday or range choice, or when nothing matches.
     */
    private fun findDateByLabel(label: String): LocalDate? {
        val text = label.toString()
        
        // Start with tomorrow as a placeholder date
        var resultDate: LocalDate? = LocalDate.now().plusDays(1L)
        // Only this flag decides the result; the tomorrow value placed in resultDate is never
        // returned on its own.
        var isSelected = false

        // Labels for weekends/holidays ("土日祝"), weekdays ("平日") or a range select no single date
        if (text.contains("土日祝") || text.contains("平日") || text.contains("\u301c")) {
            resultDate = null
        }

        // Otherwise check whether the label names one of the one-tap dates
        resultDate?.let { dateBase ->
            isSelected = false
            // The loop runs over every date, but the flag check keeps the first match in list
            // order.
            oneTapDates.forEach {
                val dateStr = formatDateLabel(it)
                if (!isSelected && text.contains(dateStr)) {
                    isSelected = true
                    resultDate = it
                }
            }
        }
        // A null resultDate skips the loop, so the flag stays false and null is returned.
        return if (isSelected) resultDate else null
    }

    /**
     * Re-posts itself on the main looper every 100 ms, with no retry limit, until attributionDone
     * is set; the panel is built only when isReceiver is false.
     */
    private fun scheduleSearchPanelInit() {
        if (!ReserveApplication.getInstance().attributionDone) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!ReserveApplication.getInstance().attributionDone) {
                    scheduleSearchPanelInit()
                } else {
                    if (!ReserveApplication.getInstance().isReceiver) {
                        initSearchPanel()
                    }
                }
            }, 100)
        } else {
            if (!ReserveApplication.getInstance().isReceiver) {
                initSearchPanel()
            }
        }
    }

    /**
     * Has two modes. Without needRebuild it installs placeholder rows, then swaps in a fresh
     * adapter built from the returned menu and wires its listeners. With needRebuild it keeps the
     * current adapter and only refreshes its menu and calendar days, passing onCompleted through.
     */
    private fun initSearchPanel(needRebuild: Boolean = false, onCompleted: Parcelable? = null) {
        // A delayed post from scheduleSearchPanelInit can arrive after detach; the layout manager
        // and drawable below need a context.
        if (context == null) {
            return
        }

        if (!needRebuild) {
            binding.conditionList.layoutManager = LinearLayoutManager(this.context)
            // メニューの読み込みまではプレースホルダーの3行を表示する
            if (!ReserveApplication.getInstance().isDoubleFunction) {
                binding.conditionList.adapter = OneTapMenuAdapter(this.context, arrayListOf("", "", ""), target)
                //区切り線を設定する
                itemDecoration?.let {
                    binding.conditionList.removeItemDecoration(it)
                } ?: run {
                    itemDecoration = ListDividerDecoration(requireContext(), 1)
                    itemDecoration?.setDrawable(activity!!.applicationContext.getDrawable(R.drawable.home_search_panel_divider)!!)
                }
                binding.conditionList.addItemDecoration(itemDecoration!!)
            }else{
                binding.conditionList.adapter = HomeMenuAdapter(this.context, arrayListOf("", "", ""), target)
            }
        }
        // The callback can fire after the view is gone, so it returns early when detached.
        viewModel.searchHomeMenu(
                target, {
            if (!isAttached())
                return@searchHomeMenu

            if (needRebuild) {
                // A safe cast: if the adapter does not implement OneTapCalendarSetter, the updates
                // below are silently skipped.
                val oneTapCalendarSetter = binding.conditionList.adapter as? OneTapCalendarSetter

                oneTapCalendarSetter?.setMenuList(it.menu)
                if (oneTapDates.isEmpty()) {
                    // Only the rebuild path seeds the app-wide selectedDates from ReserveCalendar
                    // when they are empty; the first-build path just copies what is there.
                    if (ReserveApplication.getInstance().selectedDates.isEmpty()) {
                        ReserveApplication.getInstance().selectedDates = ReserveCalendar.getInstance().getDateList()
                    }
                    oneTapDates = ReserveApplication.getInstance().selectedDates
                }
                if (holidays.isEmpty()) {
                    holidays = ReserveApplication.getInstance().removedDates.toTypedArray()
                }
                if (oneTapDates.isNotEmpty()) {
                    // The second menu row holds the date label, so the menu must have at least two
                    // entries or this index throws.
                    val selectedDate = findDateByLabel(it.menu[1])
                    oneTapCalendarSetter?.setOneTapCalendarDays(
                            oneTapDates,
                            holidays,
                            selectedDate,
                            needRebuild,
                            onCompleted
                    )
                }
            } else {
                // Clears the old child views before the adapter is replaced.
                binding.conditionList.removeAllViews()
                viewModel.messageLiveData.set(it.detailMenu)
                // The prompt text means no place has been chosen yet, so placeName is left empty
                // for analytics.
                placeName = when (it.menu[0] == "都道府県・ゴルフ場名を選択") {
                    true -> ""
                    false -> it.menu[0]
                }
                isFreeword = it.isFreeword
                // Uses the same isDoubleFunction rule as the placeholder adapters, so the final
                // adapter type matches the layout set in onCreateView.
                binding.conditionList.adapter = when (!ReserveApplication.getInstance().isDoubleFunction) {
                    true -> OneTapMenuAdapter(this.context,it.menu, target)
                    else -> HomeMenuAdapter(this.context,it.menu, target)
                }
                // Returns before any listeners are wired when the adapter lacks
                // OneTapCalendarSetter, which leaves the lateinit adapter unassigned.
                val oneTapCalendarSetter = binding.conditionList.adapter as? OneTapCalendarSetter?
                        ?: return@searchHomeMenu
                adapter = oneTapCalendarSetter
                // Must come after the assignment above, because setupListeners calls methods on
                // adapter.
                setupListeners()
                if (oneTapDates.isEmpty()) {
                    oneTapDates = ReserveApplication.getInstance().selectedDates
                }
                if (holidays.isEmpty()) {
                    holidays = ReserveApplication.getInstance().removedDates.toTypedArray()
                }
                if (oneTapDates.isNotEmpty()) {
                    adapter.setOneTapCalendarDays(oneTapDates, holidays, findDateByLabel(it.menu[1]), needRebuild, onCompleted)
                }
            }
        }
        )
    }

    /**
     * Sends analytics first, then loads the search with the FROM_SEARCH_RESULTS transition. ONEP
     * opens the reservation web view with the presenter's condition summary URL; every other
     * target goes to openDateSelection.
     */
    private fun openSearchResults() {
        trackHomeSearch()
        selectDetailViewModel.loadSearch(target, TransitionType.FROM_SEARCH_RESULTS,false,true)
        ReserveApplication.getInstance().isLoggingEnabled = true
        when (target) {
            Target.ONEP -> {
                val url = viewModel.getSearchConditionSummary()
                Navigator.openWebView(activity, null, url, getString(R.string.opnep), WebViewActivity.WebPageType.RESERVATION_ONE_P, false)
            }
            else -> {
                openDateSelection()
            }
        }
    }

    /**
     * isHidden is reset even when the method then returns early. The select-condition screen is
     * opened from the parent fragment with request code 5, the code onActivityResult checks below.
     */
    private fun openChangeDetail() {
        val parent = parentFragment
        ReserveApplication.getInstance().isHidden = false
        if (activity == null || parent == null)
            return
        Navigator.openSelectConditionForResult(
            parent,
            "change_detail_from_home",
            target,
            5,
            null
        )
    }

    /**
     * The search mode decides the screen: true opens the search results list, false opens the map
     * with the FROM_HOME transition.
     */
    private fun openDateSelection() {
        if(activity == null) return
        viewModel.observeSearchMode(target, {
            when (it) {
                true -> Navigator.openSearchResults(
                    requireActivity(),
                    target
                )
                false -> Navigator.openSearchMap(
                    requireActivity(),
                    target,
                    TransitionType.FROM_HOME
                )
            }
        })
    }

    /**
     * COURCE in map mode logs a map event. Otherwise the category comes from the target, and
     * targets other than COURCE and ONEP log nothing. Free-word searches add placeName as the
     * label and term.
     */
    private fun trackHomeSearch() {
        viewModel.observeSearchMode(target) { isDateSearch ->
            if (!isDateSearch && target == Target.COURCE) {
                ReserveApplication.sendGaEventWithLabel(
                    getString(R.string.screen_track_event_category_normal_reserve),
                    getString(R.string.screen_track_name_home_search),
                    getString(R.string.screen_track_event_label_show_map)
                )
                //マップ画面 firebase検索
                if (!isFreeword) {
                    ReserveApplication.logFirebaseEventWithTerm(
                        EventFirebase.SEARCH,
                        getString(R.string.screen_track_event_category_normal_reserve_find_map_firebase),
                        ""
                    )
                } else {
                    ReserveApplication.logFirebaseEventWithTerm(
                        EventFirebase.SEARCH,
                        getString(R.string.screen_track_event_category_normal_reserve_find_map_firebase),
                        placeName
                    )
                }
            } else {
                val category = when (target) {
                    Target.COURCE -> getString(R.string.screen_track_event_category_normal_reserve)
                    Target.ONEP -> getString(R.string.screen_track_event_category_solo_reserve)
                    else -> return@observeSearchMode
                }

                //予約カレンダー firebase検索
                if (!isFreeword) {
                    ReserveApplication.sendGaEvent(category, getString(R.string.screen_track_name_home_search))
                    ReserveApplication.logFirebaseEventWithTerm(EventFirebase.SEARCH, category, "")
                } else {
                    ReserveApplication.sendGaEventWithLabel(
                        category,
                        getString(R.string.screen_track_name_home_search),
                        placeName
                    )
                    ReserveApplication.logFirebaseEventWithTerm(EventFirebase.SEARCH, category, placeName)
                }
            }
        }
    }

    /**
     * Registers three handlers on the adapter, in this order: row tap, calendar date selection and
     * the apply click.
     */
    private fun setupListeners() {
        adapter.setListeners(
                object : OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        ClickEffect.play(binding.conditionList)
                        when (!ReserveApplication.getInstance().isDoubleFunction) {
                            true -> {
                                // With isDoubleFunction false, rows 0 to 3 map to condition keys;
                                // any other position throws IllegalArgumentException.
                                val conditionField: String = when (position) {
                                    0 -> "place"
                                    1 -> "playdate"
                                    2 -> "price"
                                    3 -> "numofgroup"
                                    else -> throw IllegalArgumentException(String.format("対応していないindex(%d)]", position))
                                }
                                // activity ?: return leaves onItemClick silently when the fragment
                                // is detached.
                                Navigator.openSelectCondition(activity ?: return, conditionField, target)
                            }
                            else -> {
                                if (activity == null) return
                                // In double-function mode, rows 0 and 1 open condition screens,
                                // row 2 opens the detail change screen, and other positions do
                                // nothing.
                                when (position) {
                                    0 ->{
                                        Navigator.openSelectCondition(activity ?: return, "place", target)
                                    }
                                    1 ->{
                                        Navigator.openSelectCondition(activity?: return, "playdate", target)
                                    }
                                    2 -> openChangeDetail()
                                }
                            }
                        }
                    }
                }, object : OnItemSelectedListener {
            override fun onSelected(date: LocalDate, savedState: Parcelable?) {
                ReserveApplication.getInstance().isLoggingEnabled = true
                // Strips the dashes, so an ISO yyyy-MM-dd string becomes yyyyMMdd for the
                // analytics label.
                val analyticsDate = date.toString().replace("-", "")
                when (target) {
                    Target.COURCE -> {
                        ReserveApplication.sendGaEventWithLabel(
                                getString(R.string.screen_track_event_category_normal_reserve),
                                getString(R.string.screen_track_name_home_one_tap_calendar_select),
                                analyticsDate
                        )
                        ReserveApplication.logFirebaseEventWithType(
                                EventFirebase.SELECT_CONTENT,
                                getString(R.string.screen_track_event_category_home),
                                getString(R.string.screen_track_name_date_select),
                                analyticsDate
                        )
                    }
                    Target.ONEP -> {
                        ReserveApplication.sendGaEventWithLabel(
                                getString(R.string.screen_track_event_category_solo_reserve),
                                getString(R.string.screen_track_name_home_one_tap_calendar_select),
                                analyticsDate
                        )
                        ReserveApplication.logFirebaseEventWithType(
                                EventFirebase.SELECT_CONTENT,
                                getString(R.string.screen_track_event_category_solo_reserve),
                                getString(R.string.screen_track_name_date_select),
                                analyticsDate
                        )
                    }
                    else -> {}
                }
                // The presenter gets the date before the rebuild, so the menu fetched by
                // initSearchPanel reflects the new selection; savedState is handed to the adapter
                // through onCompleted.
                viewModel.selectPlaydate(target, date)
                initSearchPanel(true, savedState)
            }
        }, object : View.OnClickListener {
            override fun onClick(view: View?) {
                openSearchResults()
            }
        }
        )
    }

    /**
     * Stores the dates so later panel builds use them. They reach the adapter at once only if it
     * has been assigned, with no date marked as selected.
     */
    fun updateOneTapDays(days: ArrayList<LocalDate>, holidays: Array<LocalDate>) {
        oneTapDates = days
        this.holidays = holidays
        if (this::adapter.isInitialized) {
            adapter.setOneTapCalendarDays(days, holidays, null, false, null)
        }
    }

    /**
     * Acts only on an OK result for request code 5. Non-ONEP targets go to date selection; ONEP
     * builds the web view intent directly, passing the page type as its enum ordinal.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 5 is the request code used by openChangeDetail
        if (requestCode != 5 || resultCode != Activity.RESULT_OK) {
            return
        }

        if(target != Target.ONEP) {
            openDateSelection()
        }else{
            val url = viewModel.getSearchConditionSummary()
            val intent = Intent(activity!!, WebViewActivity::class.java).apply {
                putExtra(WebViewActivity.extraUrl, url)
                putExtra(WebViewActivity.extraScreenTitle, "1人予約")
                putExtra(WebViewActivity.extraTypeWebviewPage, WebViewActivity.WebPageType.NOT_FOUND.ordinal)
            }
            startActivity(intent)
        }
    }

    /**
     * Only COURCE reads banner URLs from remote config, so other targets always hide the banner.
     * The disk cache is turned off, so the image is fetched again on each resume unless it is
     * still held in memory.
     */
    private fun loadBanner() {
        var bannerImageUrl = ""
        var urlFinalSaleTapped2 = ""
        when (target) {
            Target.COURCE -> {
                bannerImageUrl = RemoteConfigUrls.getHomeImageUrl2()
                urlFinalSaleTapped2 = RemoteConfigUrls.getHomeLinkUrl2()
            }
            else -> {}
        }
        // The banner is shown only when both the image and the tap URL are set
        if (bannerImageUrl.isNotEmpty() && urlFinalSaleTapped2.isNotEmpty()) {
            val request = Glide.with(context).load(bannerImageUrl)
            request.diskCacheStrategy(DiskCacheStrategy.NONE)
            request.listener(object : RequestListener<String, GlideDrawable> {
                // Returning true tells Glide the failure is handled, so it does not pass the
                // failure on to the image view.
                override fun onException(e: Exception?, model: String?, imageTarget: GlideTarget<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                    if (!isAttached()) {
                        return true
                    }
                    binding.conditionIcon.visibility = View.GONE
                    return true
                }

                override fun onResourceReady(
                        resource: GlideDrawable?,
                        model: String?,
                        imageTarget: GlideTarget<GlideDrawable>?,
                        isFromMemoryCache: Boolean,
                        isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still place the image into the view; the click
                    // handler is attached only while the fragment is attached.
                    if (!isAttached()) {
                        return false
                    }
                    binding.conditionIcon.visibility = View.VISIBLE
                    binding.conditionIcon.setOnClickListener {
                        ClickEffect.play(it)
                        ReserveApplication.sendGaEvent(
                                getString(R.string.screen_track_event_category_normal_reserve),
                                getString(R.string.screen_track_name_home_banner2)
                        )
                        ReserveApplication.logFirebaseEventWithType(
                                EventFirebase.SELECT_CONTENT,
                                getString(R.string.screen_track_event_category_home),
                                getString(R.string.screen_track_name_home_banner2),
                                ""
                        )
                        // Custom-scheme links go to the host through listener; any other URL opens
                        // in a web view.
                        when (urlFinalSaleTapped2.startsWith(AppConst.MY_CUSTOM_SCHEME + "://")) {
                            true -> {
                                listener?.onStringReceived(urlFinalSaleTapped2)
                            }
                            else -> {
                                Navigator.openUrl(activity, null, urlFinalSaleTapped2, "", WebViewActivity.WebPageType.NOT_FOUND)
                            }
                        }
                    }
                    return false
                }
            })
            request.dontAnimate()
            request.into(binding.conditionIcon)
        } else {
            binding.conditionIcon.visibility = View.GONE
        }
    }

    /**
     * Reads the A/B flag from remote config on every view creation and stores it app-wide. With
     * the flag false, the apply button and title are shown on a translucent list background and
     * the divider is hidden; with it true, that is reversed.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = HomeSearchConditionBinding.inflate(inflater, container, false)
        ReserveApplication.getInstance().isDoubleFunction = RemoteConfigUrls.getHomeSearchAreaAb()
        when (!ReserveApplication.getInstance().isDoubleFunction) {
            true -> {
                binding.applyButton.visibility = View.VISIBLE
                binding.conditionTitle.visibility = View.VISIBLE
                binding.conditionTitle.setOnClickListener { openChangeDetail() }
                binding.applyButton.setOnClickListener { openSearchResults() }
                binding.container.apply {
                    alpha = 0.9f
                    background =
                            resources.getDrawable(
                                    R.drawable.bg_list, null
                            )
                }
                binding.divider.visibility = View.GONE
            }
            else -> {
                binding.applyButton.visibility = View.GONE
                binding.conditionTitle.visibility = View.GONE
                binding.container.apply {
                    alpha = 1f
                    background = null
                }
                binding.divider.visibility = View.VISIBLE
            }
        }
        // Opens place selection with a back arrow; the isAttached check prevents the activity!!
        // below from throwing.
        binding.conditionCount.setOnClickListener {
            if (!isAttached()) {
                return@setOnClickListener
            }
            Navigator.openSelectCondition(activity!!, "place", target, isArrowBack = true)
        }

        binding.setViewModel(viewModel)

        // Sets the same placeholder rows as initSearchPanel, so the list is not empty before the
        // first menu arrives.
        if (context != null) {
            binding.conditionList.layoutManager = LinearLayoutManager(this.context)
            binding.conditionList.adapter = when (!ReserveApplication.getInstance().isDoubleFunction) {
                true -> OneTapMenuAdapter(this.context, arrayListOf("", "", ""), target)
                else -> HomeMenuAdapter(this.context, arrayListOf("", "", ""), target)
            }
        }


        return binding.root
    }

    /**
     * Only calls super; the binding field is not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Order matters: cached detail is restored before the panel is built, so the menu request sees
     * it. Each resume rebuilds the panel from scratch and reloads the banner.
     */
    override fun onResume() {
        super.onResume()
        viewModel.restoreCachedDetail(target)
        scheduleSearchPanelInit()
        loadBanner()
    }
}
