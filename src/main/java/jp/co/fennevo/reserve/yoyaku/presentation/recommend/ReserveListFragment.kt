package jp.co.fennevo.reserve.yoyaku.presentation.recommend

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.FragmentHomeRecommendBinding
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationContentsItem
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.customview.CustomScrollView
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeConnectionListener
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeHelper
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeServiceConnection
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewUrlHelper
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.usecase.GetRecommendBannersUseCase
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

import kotlin.math.abs

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts seven horizontal banner rows inside one vertical scroll view. The loaded banners live in
 * ReserveApplication.filterState, so a recreated view can be rebound from it without a network
 * call.
 */
class ReserveListFragment : BaseFragment(), ChromeConnectionListener {

    /**
     * Each row's value from a2() is read in onPause, handed back to D2 in loadInitialData and
     * zeroed after a fresh load.
     */
    private var pushScrollOffset = 0
    private var mainScrollOffset = 0
    private var subScrollOffset = 0
    private var playScrollOffset = 0
    private var moreFunScrollOffset = 0
    private var eventScrollOffset = 0
    private var otherScrollOffset = 0
    /**
     * Pixel offset of each row's first child from the row's left padding, e.g. left 8 with padding
     * 16 gives -8. It is 0 when the row has no children.
     */
    private var pushItemOffset = 0
    private var mainItemOffset = 0
    private var subItemOffset = 0
    private var playItemOffset = 0
    private var moreFunItemOffset = 0
    private var eventItemOffset = 0
    private var otherItemOffset = 0
    private var savedScrollY = 0
    private var currentBannerType: BannerType? = null
    /**
     * Horizontal position of the previous drag sample in setupScrollSync. -1 means no drag is in
     * progress.
     */
    private var touchStartX: Int = -1
    lateinit var customTabsIntent: CustomTabsIntent
    private var customTabsSession: CustomTabsSession? = null
    private var customTabsClient: CustomTabsClient? = null
    private var serviceConnection: CustomTabsServiceConnection? = null
    private var chromePackageName: String? = null
    /**
     * Set when a URL arrives before the Custom Tabs client is ready. onCustomTabsConnected opens
     * pendingUrl once the client connects.
     */
    private var pendingRichUrl: Boolean = false
    private var pendingUrl: String = ""
    /**
     * True only if the bind call in onStart returned without throwing. While false,
     * handleCustomTabUrl opens URLs directly.
     */
    private var customTabsBound: Boolean = false
    private val itemClickListener = ItemClickListener()

    lateinit var viewModel: RecommendViewModel
    lateinit var binding: FragmentHomeRecommendBinding

    lateinit var pushLayoutMg: LinearLayoutManager
    lateinit var mainLayoutMg: LinearLayoutManager
    lateinit var subLayoutMg: LinearLayoutManager
    lateinit var playLayoutMg: LinearLayoutManager
    lateinit var moreFunLayoutMg: LinearLayoutManager
    lateinit var eventItemLayoutMg: LinearLayoutManager
    lateinit var otherItemLayoutMg: LinearLayoutManager
    private var hasLoadedData: Boolean = false

    inner class ItemClickListener : RecommendAdapter.OnItemClickListener {
        /**
         * Push banners use headline and main/sub banners use subheadline. applyRecommendations
         * fills these from keyReqPushOn and keyReqPushOff. Other types pass "".
         */
        override fun onItemClick(view: View, item: RecommendItem, index: Int, position: Int) {
            val pushTitle = when (item.type) {
                BannerType.PUSH_BANNER -> ReserveApplication.getInstance().currentTmpData?.headline.orEmpty()
                BannerType.MAIN_BANNER, BannerType.SUB_BANNER -> ReserveApplication.getInstance().currentTmpData?.subheadline.orEmpty()
                else -> ""
            }
            viewModel.selectRecommendItem(
                data = item,
                keyReq = pushTitle,
                preProcess = { },
                postProcess = {
                    clearItemBadge(item)
                    updateHomeTab()
                    view.findViewById<TextView>(R.id.itemBadge).visibility = View.GONE
                    trackItemClick(item, position)
                    openItemLink(item)
                },
                failureProcess = { }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeRecommendBinding.inflate(inflater, container, false).apply {
            setViewModel(this@ReserveListFragment.viewModel)
        }
        setupSwipeRefresh()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The service is unbound only if onStart created a connection and onCustomTabsDisconnected has
        // not cleared it.
        if (serviceConnection == null) {
            return
        }
        context?.unbindService(serviceConnection!!)
        customTabsClient = null
        customTabsSession = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view and its adapters are gone, so the next onResume must rebind even though
        // filterState may still hold data.
        hasLoadedData = false
    }

    override fun onPause() {
        // Captured before super.onPause. loadInitialData restores these after the view is rebuilt.
        pushScrollOffset = pushLayoutMg.findFirstVisibleItemPosition()
        mainScrollOffset = mainLayoutMg.findFirstVisibleItemPosition()
        subScrollOffset = subLayoutMg.findFirstVisibleItemPosition()
        playScrollOffset = playLayoutMg.findFirstVisibleItemPosition()
        moreFunScrollOffset = moreFunLayoutMg.findFirstVisibleItemPosition()
        eventScrollOffset = eventItemLayoutMg.findFirstVisibleItemPosition()
        otherScrollOffset = otherItemLayoutMg.findFirstVisibleItemPosition()

        val pushItem = binding.pushList.getChildAt(0)
        val mainItem = binding.mainList.getChildAt(0)
        val subItem = binding.subList.getChildAt(0)
        val playItem = binding.playList.getChildAt(0)
        val moreFunItem = binding.moreFunList.getChildAt(0)
        val eventItem = binding.eventList.getChildAt(0)
        val otherItem = binding.otherList.getChildAt(0)

        pushItemOffset = pushItem?.let { it.left - binding.pushList.paddingLeft } ?: 0
        mainItemOffset = mainItem?.let { it.left - binding.mainList.paddingLeft } ?: 0
        subItemOffset = subItem?.let { it.left - binding.subList.paddingLeft } ?: 0
        playItemOffset = playItem?.let { it.left - binding.playList.paddingLeft } ?: 0
        moreFunItemOffset = moreFunItem?.let { it.left - binding.moreFunList.paddingLeft } ?: 0
        eventItemOffset = eventItem?.let { it.left - binding.eventList.paddingLeft } ?: 0
        otherItemOffset = otherItem?.let { it.left - binding.otherList.paddingLeft } ?: 0
        // The outer scroll position is restored with setScrollY on the cached path.
        savedScrollY = binding.scrollView.scrollY

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Must run on every resume, before loadInitialData and any later onPause, because both use
        // these lateinit managers.
        attachLayoutManagers()
        // footnote holds the areaName of the last response. A change forces a refetch instead of
        // rebinding cached data.
        if (viewModel.isVersionChanged(ReserveApplication.getInstance().currentTmpData?.footnote)) {
            ReserveApplication.getInstance().flagRen = true
        }
        // A refetch also happens on the first resume of a view and after a push launch.
        if (!hasLoadedData || ReserveApplication.getInstance().flagRen || ReserveApplication.getInstance().isStarted) {
            loadInitialData()
        }

        if (isAttached()) {
            binding.emptyText.setOnClickListener {
                ReserveApplication.sendGaEvent(
                    getString(R.string.screen_track_event_category_recommend),
                    getString(R.string.screen_track_name_recommend_campaign)
                )
                ReserveApplication.logFirebaseEventWithType(
                    EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_recommend),
                    getString(R.string.screen_track_event_action_recommend_campaign_firebase), ""
                )
                ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_recommend_web_detail_campaign))
                ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_recommend_web_detail_campaign), ReserveListFragment::class.java.simpleName)
                Navigator.openUrl(
                    activity,
                    url = AppConst.URL_RECOMMEND_CAMPAIGN,
                    webPageType = WebViewActivity.WebPageType.RECOMMEND
                )
            }
            binding.noNetworkLayout.okButton.setOnClickListener {
                fetchBanners()
            }
        }

        // Only richUrl values carrying the "otherUrl:" marker are opened here. The marker is
        // stripped and stored back before opening, so a later resume will not reopen it.
        if (ReserveApplication.getInstance().userId.isNotEmpty()) {
            if (ReserveApplication.getInstance().userId.contains("otherUrl:")) {
                ReserveApplication.getInstance().userId = ReserveApplication.getInstance().userId.replace("otherUrl:", "")
                handleCustomTabUrl(ReserveApplication.getInstance().userId)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (context == null) {
            return
        }
        chromePackageName = ChromeHelper.getPackageNameToUse(requireContext())
        // A client that is already connected is reused. With no resolvable browser package,
        // nothing is bound and customTabsBound stays false.
        if (customTabsClient != null || TextUtils.isEmpty(chromePackageName)) {
            return
        }
        serviceConnection = ChromeServiceConnection(this)
        try {
            CustomTabsClient.bindCustomTabsService(requireContext(), chromePackageName, serviceConnection!!); customTabsBound = true
        } catch (_: Exception) {
            // On a failed bind, the connection is released and dropped so onDestroy does not
            // unbind it again.
            timber.log.Timber.v("Chrome App Not Exist In Device"); context?.unbindService(serviceConnection!!); serviceConnection =
            null
        }
    }

    override fun onCustomTabsConnected(client: CustomTabsClient) {
        customTabsClient = client
        client.warmup(0)
        customTabsSession = customTabsClient!!.newSession(object : CustomTabsCallback() {
            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                super.onNavigationEvent(navigationEvent, extras)
            }
        })
        // Replays the URL that arrived while the client was still connecting.
        if (pendingRichUrl) {
            handleCustomTabUrl(pendingUrl)
        }
    }

    override fun onCustomTabsDisconnected() {
        customTabsClient = null
        serviceConnection = null
        customTabsSession = null
    }

    /**
     * Failure path. It hides the content, sets the loading flags opposite to applyRecommendations
     * and offers a retry.
     */
    private fun refreshContent(isInSafeArea: Boolean) {
        if (!isAttached()) {
            return
        }
        // isInSafeArea is false for swipe refresh, which shows its own spinner instead of the
        // progress dialog.
        if (isInSafeArea) {
            dismissProgressDelayed()
        }
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false)
        }
        viewModel.setIsLoading(false)
        viewModel.setIsRefreshing(true)
        binding.refreshLayout.visibility = View.GONE
        showRetryDialog()
    }

    private fun applyRecommendations(
        isInSafeArea: Boolean,
        response: GetRecommendBannersUseCase.RecommendBannerData,
        data: List<RecommendationContentsItem>
    ) = launch {
        withContext(coroutineContext) {
            if (!isAttached()) {
                return@withContext
            }
            // filterState becomes whatever fetchRecommendData returns. On null, no row is bound
            // and hasLoadedData stays false, so the next resume fetches again.
            ReserveApplication.getInstance().currentTmpData = viewModel.fetchRecommendData(response.listPushOn, response.listPushOff, data)?.apply {
                headline = response.keyReqPushOn
                subheadline = response.keyReqPushOff
                footnote = response.areaName
            }

            // Each filterState list lands in the RecyclerView of the same name. The bind
            // functions' names do not match the views they fill.
            ReserveApplication.getInstance().currentTmpData?.let { hd ->
                bindPushBannerList(hd.pushItems)
                bindMainList(hd.mainItems)
                bindMoreFunList(hd.subItems)
                bindOtherList(hd.playTimingItems)
                bindEventList(hd.moreFunItems)
                bindPushList(hd.eventItems)
                bindSubList(hd.otherItems)
                hasLoadedData = true
            }
            setupScrollSync()

            launch(kotlinx.coroutines.Dispatchers.Main) {
                updateHomeTab()
                binding.scrollView.scrollTo(0, 0)
            }
        }

        // The view may have been destroyed while the block above ran.
        if (!isAttached()) {
            return@launch
        }

        if (isInSafeArea) {
            dismissProgressDelayed()
        }
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false)
        }
        viewModel.setIsLoading(true)
        viewModel.setIsRefreshing(false)
        binding.refreshLayout.visibility = View.VISIBLE
        // Fresh data invalidates the offsets saved by onPause, so every row starts at its first
        // item.
        resetScrollState()
        binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun resetScrollState() {
        pushScrollOffset = 0
        mainScrollOffset = 0
        subScrollOffset = 0
        playScrollOffset = 0
        moreFunScrollOffset = 0
        eventScrollOffset = 0
        otherScrollOffset = 0

        pushItemOffset = 0
        mainItemOffset = 0
        subItemOffset = 0
        playItemOffset = 0
        moreFunItemOffset = 0
        eventItemOffset = 0
        otherItemOffset = 0
        savedScrollY = 0
        pushLayoutMg.scrollToPosition(0)
        mainLayoutMg.scrollToPosition(0)
        subLayoutMg.scrollToPosition(0)
        playLayoutMg.scrollToPosition(0)
        moreFunLayoutMg.scrollToPosition(0)
        eventItemLayoutMg.scrollToPosition(0)
        otherItemLayoutMg.scrollToPosition(0)
    }

    private fun trackItemClick(item: RecommendItem, position: Int) {
        val gaCategory = when (item.type) {
            // position is zero-based and the labels are one-based, e.g. position 0 is reported as
            // 1. This when has no else, so every new BannerType needs a case here and below.
            BannerType.PUSH_BANNER -> getString(R.string.screen_track_name_recommend_push_banner, position + 1)
            BannerType.MAIN_BANNER -> getString(R.string.screen_track_name_recommend_main_banner, position + 1)
            BannerType.SUB_BANNER -> getString(R.string.screen_track_name_recommend_sub_banner, position + 1)
            BannerType.PLAYING_TIME_BANNER -> getString(R.string.screen_track_name_recommend_season, position + 1)
            BannerType.MORE_FUN_BANNER -> getString(R.string.screen_track_name_recommend_enjoy, position + 1)
            BannerType.EVENT_BANNER -> getString(R.string.screen_track_name_recommend_event, position + 1)
            BannerType.OTHER_BANNER -> getString(R.string.screen_track_name_recommend_other, position + 1)
        }
        if (gaCategory.isNotEmpty()) {
            ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_recommend), gaCategory)
            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                getString(R.string.screen_track_event_category_recommend),
                gaCategory,
                ""
            )
        }
        val screenName = when (item.type) {
            BannerType.PUSH_BANNER -> getString(R.string.screen_track_name_recommend_web_detail_push_banner)
            BannerType.MAIN_BANNER -> getString(R.string.screen_track_name_recommend_web_detail_main_banner)
            BannerType.SUB_BANNER -> getString(R.string.screen_track_name_recommend_web_detail_sub_banner)
            BannerType.PLAYING_TIME_BANNER -> getString(R.string.screen_track_name_recommend_web_detail_season)
            BannerType.MORE_FUN_BANNER -> getString(R.string.screen_track_name_recommend_web_detail_enjoy)
            BannerType.EVENT_BANNER -> getString(R.string.screen_track_name_recommend_web_detail_event)
            BannerType.OTHER_BANNER -> getString(R.string.screen_track_name_recommend_web_detail_other)
        }
        if (screenName.isNotEmpty()) {
            ReserveApplication.sendGaScreenView(screenName)
            ReserveApplication.logFirebaseScreenView(screenName, ReserveListFragment::class.java.simpleName)
        }
    }

    private fun attachLayoutManagers() {
        pushLayoutMg = binding.pushList.layoutManager as LinearLayoutManager
        mainLayoutMg = binding.mainList.layoutManager as LinearLayoutManager
        subLayoutMg = binding.subList.layoutManager as LinearLayoutManager
        playLayoutMg = binding.playList.layoutManager as LinearLayoutManager
        moreFunLayoutMg = binding.moreFunList.layoutManager as LinearLayoutManager
        eventItemLayoutMg = binding.eventList.layoutManager as LinearLayoutManager
        otherItemLayoutMg = binding.otherList.layoutManager as LinearLayoutManager
    }

    private fun setupSwipeRefresh() = with(binding.refreshLayout) {
        // The refresh listener is attached once per created view, from onCreateView.
        setColorSchemeColors(resources.getColor(R.color.gdoBlue, null))

        setOnRefreshListener {
            // false keeps the progress dialog and its dismiss action out of a pull-to-refresh.
            fetchBanners(false)
            ReserveApplication.sendGaEventWithLabel(
                getString(R.string.screen_track_event_category_recommend),
                getString(R.string.screen_track_name_recommend_swipe_to_refresh_action),
                getString(R.string.screen_track_name_recommend_swipe_to_refresh_label)
            )
            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                getString(R.string.screen_track_event_category_recommend),
                getString(R.string.screen_track_name_recommend_swipe_to_refresh_action),
                ""
            )
        }
    }

    private fun showRetryDialog() {
        if (context == null) {
            return
        }
        val b = AlertDialog.Builder(requireContext(), R.style.ReserveAlertDialogStyle)
        b.setPositiveButton(requireContext().resources.getString(R.string.common_message_retry),
            DialogInterface.OnClickListener { dialog: DialogInterface?, _: Int ->
                dialog?.dismiss()
                // Retry repeats the full two-stage fetch with the progress dialog.
                fetchBanners()
            })
        b.setNegativeButton(requireContext().resources.getString(R.string.common_message_cancel),
            DialogInterface.OnClickListener { dialog: DialogInterface?, _: Int ->
                dialog?.dismiss()
            })
        b.setTitle(requireContext().resources.getString(R.string.common_message_error_dialog_network_title))
        b.setMessage(requireContext().resources.getString(R.string.common_message_error_dialog_network_msg))
        b.create().show()
    }

    private fun openUrl(url: String?) {
        // If starting the view intent throws, the URL opens in WebViewActivity instead. Both
        // branches clear richUrl and pendingUrl so the URL is not opened again.
        try {
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            ReserveApplication.getInstance().userId = ""
            pendingUrl = ""
        } catch (e: Exception) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.extraUrl, url)
            intent.putExtra(
                WebViewActivity.extraTypeWebviewPage, WebViewActivity.WebPageType.RECOMMEND.ordinal
            )
            startActivity(intent)
            ReserveApplication.getInstance().userId = ""
            pendingUrl = ""
        }
    }

    private fun handleCustomTabUrl(url: String?) {
        if (context == null) {
            return
        }
        // Without a bound service, the URL is opened right away rather than waiting for a client
        // that will not connect.
        if (!customTabsBound) {
            openUrl(url)
            return
        }

        if (customTabsClient == null) {
            pendingRichUrl = true
            // pendingUrl is non-null, so a null url throws here.
            pendingUrl = url!!
            return
        }
        val convertUri = WebViewUrlHelper.getHost(url!!)
        // Custom Tabs are used only for URLs whose converted form contains "fennevo" but
        // neither excluded host. openItemLink applies the same rule. Everything else goes to
        // openUrl.
        if (customTabsSession == null || url.isEmpty() || !convertUri.contains("fennevo") || convertUri.contains(
                "gmail.fennevo"
            ) || convertUri.contains(
                "shop.fennevo.co.jp"
            )
        ) {
            openUrl(url)
            return
        }
        pendingRichUrl = false
        // The original url is launched, not convertUri. pendingRichUrl is cleared only on this
        // path.
        customTabsSession!!.mayLaunchUrl(Uri.parse(url), null, null)
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        builder.setToolbarColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.common_color_gdo_favorite_reservation))
        customTabsIntent = builder.build()
        // Pins the intent to the package found in onStart's lookup.
        customTabsIntent.intent.setPackage(ChromeHelper.getPackageNameToUse(requireContext()))
        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
        ReserveApplication.getInstance().userId = ""
        pendingUrl = ""
    }

    private fun updateHomeTab() {
        if (!isAttached()) {
            return
        }
        // A null filterState reports 0 to the tab indicator. This requires the host activity to be
        // a HomeActivity.
        val itemCount = ReserveApplication.getInstance().currentTmpData?.countSelectedItems() ?: 0
        (activity as HomeActivity).setNewRecommendCount(itemCount)
    }

    private fun clearItemBadge(item: RecommendItem) = ReserveApplication.getInstance().currentTmpData?.let { filter ->
        val bannerList = ArrayList<List<RecommendItem>>().apply {
            add(filter.pushItems)
            add(filter.mainItems)
            add(filter.subItems)
            add(filter.playTimingItems)
            add(filter.moreFunItems)
            add(filter.eventItems)
            add(filter.otherItems)
        }
        bannerList.let { list ->
            if (list.size <= 0) {
                return@let
            }
            // The same id can appear in several rows, and every match is cleared.
            for (items in list) {
                for (index in items.indices) {
                    if (item.id == items[index].id) {
                        items[index].isNew = false
                    }
                }
            }
        }
    }

    /**
     * touchY must be in the scroll view's content coordinates, which is how setupScrollSync passes
     * it. The checks run in order, so the first row whose vertical range contains touchY wins,
     * bounds included.
     */
    private fun findBannerTypeAt(touchY: Float): BannerType? {
        val pushY = binding.pushList.y
        val pushHeight = binding.pushList.height
        val mainY = binding.mainList.y
        val mainHeight = binding.mainList.height
        val subY = binding.subList.y
        val subHeight = binding.subList.height
        val playY = binding.playList.y
        val playHeight = binding.playList.height
        val moreFunY = binding.moreFunList.y
        val moreFunHeight = binding.moreFunList.height
        val eventY = binding.eventList.y
        val eventHeight = binding.eventList.height
        val otherY = binding.otherList.y
        val otherHeight = binding.otherList.height

        return if (touchY in pushY..(pushY + pushHeight)) {
            BannerType.PUSH_BANNER
        } else if (touchY in mainY..(mainY + mainHeight)) {
            BannerType.MAIN_BANNER
        } else if (touchY in subY..(subY + subHeight)) {
            BannerType.SUB_BANNER
        } else if (touchY in playY..(playY + playHeight)) {
            BannerType.PLAYING_TIME_BANNER
        } else if (touchY in moreFunY..(moreFunY + moreFunHeight)) {
            BannerType.MORE_FUN_BANNER
        } else if (touchY in eventY..(eventY + eventHeight)) {
            BannerType.EVENT_BANNER
        } else if (touchY in otherY..(otherY + otherHeight)) {
            BannerType.OTHER_BANNER
        } else {
            null
        }
    }

    private fun bindPushList(list: List<RecommendItem>) {
        if (context == null) return

        // The fling listener is cleared on each rebind, so nothing set by an earlier bind stays on
        // the list.
        binding.eventList.onFlingListener = null
        val adapter = RecommendAdapter(requireContext(), list, 2)
        adapter.setOnItemClickListener(itemClickListener)
        binding.eventList.setAdapter(adapter)
    }

    private fun bindSubList(list: List<RecommendItem>) {
        if (context == null) {
            return
        }
        binding.otherList.onFlingListener = null
        val adapter = RecommendAdapter(requireContext(), list, 2)
        adapter.setOnItemClickListener(itemClickListener)
        binding.otherList.setAdapter(adapter)
    }

    private fun bindMainList(list: List<RecommendItem>) {
        if (context == null) {
            return
        }
        binding.mainList.onFlingListener = null
        val adapter = RecommendAdapter(requireContext(), list, 1)
        adapter.setOnItemClickListener(itemClickListener)
        binding.mainList.setAdapter(adapter)
    }

    private fun bindPushBannerList(list: List<RecommendItem>) {
        if (context == null) {
            return
        }
        // An empty push list hides both the row and its indicators.
        if (list.isEmpty()) {
            binding.pushList.visibility = View.GONE
            binding.indicatorView.visibility = View.GONE
        } else {
            binding.pushList.visibility = View.VISIBLE
            binding.indicatorView.visibility = View.VISIBLE

            binding.pushList.onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(binding.pushList)

            val adapter = RecommendAdapter(requireContext(), list, 0)
            adapter.setOnItemClickListener(itemClickListener)
            binding.pushList.setAdapter(adapter)
            binding.indicatorView.removeAllViews()
            // One less than the adapter's item count; setDotCount's range includes its end, so 5
            // items give 5 indicators.
            binding.indicatorView.setDotCount(adapter.itemCount - 1)

            // Without this, every rebind would add another indicator listener.
            binding.pushList.clearOnScrollListeners()
            binding.pushList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    binding.indicatorView.updateSelection(pushLayoutMg.findLastVisibleItemPosition())
                }
            })
        }
    }

    private fun bindMoreFunList(list: List<RecommendItem>) {
        if (context == null) return
        binding.subList.onFlingListener = null
        val adapter = RecommendAdapter(requireContext(), list, 1)
        adapter.setOnItemClickListener(itemClickListener)
        binding.subList.setAdapter(adapter)
    }

    private fun bindEventList(list: List<RecommendItem>) {
        if (context == null) return
        binding.moreFunList.onFlingListener = null
        val adapter = RecommendAdapter(requireContext(), list, 2)
        adapter.setOnItemClickListener(itemClickListener)
        binding.moreFunList.setAdapter(adapter)
    }

    private fun bindOtherList(list: List<RecommendItem>) {
        if (context == null) {
            return
        }
        binding.playList.onFlingListener = null
        val adapter = RecommendAdapter(requireContext(), list, 2)
        adapter.setOnItemClickListener(itemClickListener)
        binding.playList.setAdapter(adapter)
    }

    // Forwards horizontal drags on the outer scroll view to the banner row under the finger.
    private fun setupScrollSync() {
        binding.scrollView.setOnScrollViewListener(object :
            CustomScrollView.OnScrollViewListener {
            override fun onScrollTouch(event: MotionEvent) {
                when (event?.action) {
                    // Down and up end any drag, so the next move sample only records a start
                    // position.
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> touchStartX = -1
                    MotionEvent.ACTION_MOVE -> {
                        // Adding scrollY converts the touch point into the content coordinates
                        // that findBannerTypeAt compares against.
                        currentBannerType = findBannerTypeAt(event.y + binding.scrollView.scrollY)
                        if (currentBannerType != null && touchStartX != -1) {
                            val move = event.x.toInt()
                            val diff = abs(touchStartX - move)
                            // Both branches equal touchStartX - move. For example, a finger going
                            // from 300 to 280 scrolls the row by +20.
                            val offset = if (touchStartX >= move) {
                                diff // scroll to right
                            } else {
                                -diff // scroll to left
                            }
                            when (currentBannerType) {
                                BannerType.MAIN_BANNER -> {
                                    // The scroll is posted and re-checks isAttached because the
                                    // binding may be gone when the runnable runs.
                                    binding.mainList.post {
                                        if (isAttached()) binding.mainList.scrollBy(offset, 0)
                                    }
                                }
                                BannerType.SUB_BANNER -> {
                                    binding.subList.post {
                                        if (isAttached()) binding.subList.scrollBy(offset, 0)
                                    }
                                }
                                BannerType.PLAYING_TIME_BANNER -> {
                                    binding.playList.post {
                                        if (isAttached()) binding.playList.scrollBy(offset, 0)
                                    }
                                }
                                BannerType.MORE_FUN_BANNER -> {
                                    binding.moreFunList.post {
                                        if (isAttached())  binding.moreFunList.scrollBy(offset, 0)
                                    }
                                }
                                BannerType.EVENT_BANNER -> {
                                    binding.eventList.post {
                                        if (isAttached()) binding.eventList.scrollBy(offset, 0)
                                    }
                                }
                                BannerType.OTHER_BANNER -> {
                                    binding.otherList.post {
                                        if (isAttached()) binding.otherList.scrollBy(offset, 0)
                                    }
                                }
                                else -> {}
                            }
                        } else if (touchStartX >= 0) return
                        // Runs after each handled sample, so every move scrolls only by the
                        // distance since the previous one. When the finger is off every row
                        // mid-drag, the early return above keeps the old start.
                        touchStartX = event.x.toInt()
                    }
                }
            }
        })
    }

    private fun fetchBanners(isInSafeArea: Boolean = true) {
        // Cleared first, so a failed load leaves no stale banners for loadInitialData to rebind.
        ReserveApplication.getInstance().currentTmpData = null
        viewModel.setIsLoading(false)
        viewModel.setIsRefreshing(false)
        // Two stages: the banner response comes first, then the recommendation contents. Either
        // failure ends in refreshContent.
        viewModel.refreshRecommend(
            preProcess = {
                if (isInSafeArea) {
                    showProgress({ timber.log.Timber.d("処理がキャンセルされました") })
                }
            },
            postProcess = { banners ->
                if (context == null) {
                    return@refreshRecommend
                }
                viewModel.fetchRecommend(
                    versionCode = ShareHelper.getVersionName(),
                    preProcess = { },
                    postProcess = { data ->
                        applyRecommendations(isInSafeArea, banners, data.list)
                        ReserveApplication.getInstance().flagRen = false
                    },
                    failureProcess = { refreshContent(isInSafeArea) }
                )
            },
            failureProcess = { refreshContent(isInSafeArea) }
        )
    }

    private fun loadInitialData() {
        // The push-launch flag is consumed here so that only this one resume forces a refetch.
        if (ReserveApplication.getInstance().isStarted) {
            ReserveApplication.getInstance().isStarted = false
            fetchBanners()
        } else if (ReserveApplication.getInstance().flagRen) {
            fetchBanners()
        } else if (!isAttached()) {
            // With no view attached, the flag stays false and the next resume tries again.
            hasLoadedData = false
        } else {
            if (ReserveApplication.getInstance().currentTmpData != null) {
                ReserveApplication.getInstance().currentTmpData?.let { hd ->
                    bindPushBannerList(hd.pushItems)
                    bindMainList(hd.mainItems)
                    bindMoreFunList(hd.subItems)
                    bindOtherList(hd.playTimingItems)
                    bindEventList(hd.moreFunItems)
                    bindPushList(hd.eventItems)
                    bindSubList(hd.otherItems)
                    hasLoadedData = true
                }
                setupScrollSync()

                // Restores each row to the values captured in onPause. attachLayoutManagers has
                // already refreshed these managers for this view.
                pushLayoutMg.scrollToPositionWithOffset(pushScrollOffset, pushItemOffset)
                mainLayoutMg.scrollToPositionWithOffset(mainScrollOffset, mainItemOffset)
                subLayoutMg.scrollToPositionWithOffset(subScrollOffset, subItemOffset)
                playLayoutMg.scrollToPositionWithOffset(playScrollOffset, playItemOffset)
                moreFunLayoutMg.scrollToPositionWithOffset(moreFunScrollOffset, moreFunItemOffset)
                eventItemLayoutMg.scrollToPositionWithOffset(eventScrollOffset, eventItemOffset)
                otherItemLayoutMg.scrollToPositionWithOffset(otherScrollOffset, otherItemOffset)
                binding.scrollView.setScrollY(savedScrollY)

                viewModel.setIsLoading(true)
                viewModel.setIsRefreshing(false)
                binding.refreshLayout.visibility = View.VISIBLE
            } else {
                fetchBanners()
            }
        }
    }

    private fun openItemLink(item: RecommendItem) {
        val url = item.link
        val convertUri = WebViewUrlHelper.getHost(url)
        if (convertUri.contains("fennevo") && !convertUri.contains("gmail.fennevo") && !convertUri.contains("shop.fennevo.co.jp")) {
            Navigator.openUrl(
                activity,
                url = url,
                webPageType = WebViewActivity.WebPageType.RECOMMEND
            )
        } else {
            Navigator.openExternalUrl(activity, url)
        }
    }
}
