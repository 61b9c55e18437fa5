/*
 * Hosts the app's four-page home screen: a pager driven by a TabLayout, with the chosen tab
 * mirrored in the application object's tabPosition, which is reapplied on every resume. Startup
 * runs from onCreate through the notification-permission check into initTrackingAndLoad. Its
 * INIT_LOAD event comes back through the eventLiveData observer, which calls loadInitialData. Each
 * onStart rechecks login state, and those callbacks sync bookmarks, load notifications and the
 * just-before badge, and replay a pending lottery link. Stored deep links are consumed in
 * onResume, and URLs from the custom-tabs listener are routed through handleUrl. All coroutines
 * run on the main thread under one Job, which onDestroy cancels.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ListView
import android.widget.ScrollView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import io.repro.android.Repro

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.MainContainerBinding
import jp.co.fennevo.reserve.yoyaku.common.ApiStatusCode
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.JustBeforeSort
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.core.receiveobserver.NCMBListenerService
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeResApi
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseBookmarkPresenter
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseListViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.course.SearchViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.customview.CustomScrollView
import jp.co.fennevo.reserve.yoyaku.presentation.customview.NonScrollPager
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeConnectionListener
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeHelper
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeServiceConnection
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveSearchViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchPresenter
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.tab.TabBarController
import jp.co.fennevo.reserve.yoyaku.presentation.search2.TransitionType
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewUrlHelper
import jp.co.fennevo.reserve.yoyaku.util.DialogUtil
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import jp.co.fennevo.reserve.yoyaku.shared.util.StartupUtil
import jp.co.fennevo.reserve.yoyaku.shared.util.VersionChecker
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.api.manager.AnalyticsKeys

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Implementing CoroutineScope lets launch run on the main dispatcher. PageActionListener receives
 * the search page's position, and ChromeConnectionListener learns the outcome of the custom-tabs
 * binding started in onStart.
 */
class HomeActivity : AppCompatActivity(),
    CoroutineScope, PageActionListener, ChromeConnectionListener {

    // region Companion
    companion object {
        /**
         * Exposed as a static field and read by the notification receiver and handleRichUrl to
         * skip showing UI. It is a different flag from the application object's isPaused, which
         * onTabSelected resets.
         */
        @JvmField
        var isPaused = false

        /**
         * These three helpers let code holding a HomeActivity reference reach private tab and load
         * methods.
         */
        fun openMyMenu(homeActivity: HomeActivity) {
            homeActivity.selectMyMenuTab()
        }

        fun triggerSelectRecommendTab(homeActivity: HomeActivity) {
            homeActivity.selectRecommendTab()
        }

        /**
         * This goes through loginViewModel.emitEvent, so the load itself runs later in the
         * eventLiveData observer, not inside this call.
         */
        fun triggerLoadJustBefore(homeActivity: HomeActivity) {
            homeActivity.loadJustBeforeSearch()
        }
    }
    // endregion

    // region Fields
    private val job = Job()
    /**
     * Owns the tab badges and most tab selections; every badge change and tab switch in this class
     * goes through it.
     */
    private val tabController = TabBarController()
    /**
     * True while a blocking bookmark sync runs. The observer shows or hides the progress view from
     * it, and onBackPressed ignores back while it is true.
     */
    private val progressLiveData = MutableLiveData<Boolean>()
    /**
     * Every lateinit view model below is filled by the injection call in onCreate; reading any of
     * them before that call throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainContainerBinding
    lateinit var recommendViewModel: RecommendViewModel
    lateinit var notificationViewModel: NotificationViewModel
    lateinit var bookMarkViewModel: CourseBookmarkPresenter
    lateinit var browsingHistoryViewModel: CourseListViewModel
    lateinit var viewModel: SearchViewModel
    lateinit var searchViewModel: SearchPresenter
    lateinit var loginViewModel: BookmarkSyncViewModel
    lateinit var justBeforeReserveSearchviewModel: JustBeforeReserveSearchViewModel

    /**
     * Last value reported through onPositionChanged. trackScreen and trackTabView use 0 and 1 to
     * choose between two analytics names for tab 0.
     */
    private var reserveType: Int = 0
    /**
     * Index of the tab last handled by onTabSelected. trackTabView reads it before it is updated,
     * so during a switch it still names the tab being left.
     */
    private var selectedTab: Int = 0
    /**
     * Starts false so the first onResume skips trackScreen; every later resume tracks the current
     * tab.
     */
    private var wasResumed: Boolean = false
    private var chromePackageName: String? = ""
    /**
     * A lottery URL held while a POINT_LOTTERY web view runs for a result. handlePendingLottery
     * and request code 8 in onActivityResult consume or clear it. Empty means nothing is pending.
     */
    private var pendingLotteryUrl = ""
    /**
     * Non-null while a custom-tabs connection is live. onStart binds only while this is null, and
     * onCustomTabsDisconnected clears it together with serviceConnection so the next onStart binds
     * again.
     */
    private var customTabsClient: CustomTabsClient? = null
    private var serviceConnection: CustomTabsServiceConnection? = null
    /**
     * Set once the sync-state observer reports success or failure. After that, syncBookMark does
     * nothing for the rest of this activity instance, even when the sync failed.
     */
    private var favoritesSynced = false
    // endregion

    // region Activity Result Launchers
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            initTrackingAndLoad()
        }
    // endregion

    // region Notification Receiver
    // Shows incoming push messages as a dialog while this screen is alive
    private val notificationReceiver = object : BroadcastReceiver() {
        // Guards register and unregister, so repeated calls neither register twice nor unregister
        // a receiver that was never registered, which would throw.
        private var isRegistered = false

        @SuppressLint("UnspecifiedRegisterReceiverFlag")
        fun register(filter: IntentFilter) {
            if (!isRegistered) {
                // From API 33 the receiver is registered as not exported, so broadcasts for this
                // action from other apps are not delivered; older versions use the plain overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    registerReceiver(this, filter)
                }
                isRegistered = true
            }
        }

        fun unregister() {
            if (isRegistered) {
                unregisterReceiver(this)
                isRegistered = false
            }
        }

        // A push is shown only while the companion isPaused is false and AppLifecycle.resumed is
        // true; otherwise it is dropped silently. A null intent or one without extras is ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            timber.log.Timber.d("onReceive = %s", intent.toString())
            if (intent == null) return
            val extras = intent.extras ?: return
            if (!isPaused) {
                val richUrl = extras.getString(AppConst.NCMB_PARAM_RICHURL, "")
                val title = extras.getString(AppConst.NCMB_PARAM_TITLE, "")
                // Runs from the dialog's open action after the dialog is dismissed. The extras
                // default to an empty string, so a push without a rich URL just closes the dialog.
                val openRichUrl = {
                    if (richUrl.isNotEmpty()) {
                        Navigator.openUrl(
                            this@HomeActivity,
                            url = richUrl,
                            title = title,
                            webPageType = WebViewActivity.WebPageType.NOT_FOUND
                        )
                    }
                }
                if (AppLifecycle.resumed) {
                    val message = extras.getString(AppConst.NCMB_PARAM_MESSAGE, "")
                    DialogUtil.showNiftyPushDialog(context!!, message, object : DialogUtil.DialogCallback {
                        override fun onOpen(dialog: Dialog) { dialog.dismiss(); openRichUrl() }
                    })
                }
            }
        }
    }
    // endregion

    // region Lifecycle
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout and binding are created before injection, but the model setters below need
        // the injected view models, so their order must stay.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        (application as ReserveApplication).appComponent.inject(this)

        binding.setPagerModel(recommendViewModel)
        binding.setTabModel(notificationViewModel)
        binding.setTitleModel(viewModel)
        // Seeded with false so the observer registered in observeViewModels hides the progress
        // view when it first becomes active.
        progressLiveData.value = false
        observeViewModels()
        setupViewPager()
        // Forces tab 0 when the application flags say so, including after onKeyDown marked the app
        // inactive on back.
        if (ReserveApplication.getInstance().isNotAskFirst || !ReserveApplication.getInstance().isActive) {
            ReserveApplication.getInstance().tabPosition = 0
        }

        // Runs after setupViewPager, which resets tabPosition to 0, so a "tab position" or "return
        // tab position" extra in the intent wins.
        restoreTabPosition()
        // On API 33+ the permission is requested only when it is neither granted nor in the
        // rationale state. In the other cases, and below API 33, loading starts at once; otherwise
        // it starts from the launcher callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isGranted = checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            val shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            if (isGranted || shouldShowRequest) {
                initTrackingAndLoad()
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            initTrackingAndLoad()
        }
    }

    override fun onDestroy() {
        // Cancels every coroutine started with launch on this scope.
        job.cancel()
        super.onDestroy()
        // Does nothing if the receiver was never registered, thanks to the isRegistered guard.
        notificationReceiver.unregister()
        // Unbind from the service
        serviceConnection?.let { connection ->
            unbindService(connection)
            customTabsClient = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Marks the app inactive on back, so the next onCreate starts on tab 0.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ReserveApplication.getInstance().isActive = false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // Back is swallowed while the bookmark-sync progress is showing; a null or false value
        // lets it through.
        if (progressLiveData.value == true) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Both custom-tabs URL callbacks are routed the same way, through handleUrl.
     */
    override fun onUrlUpdated(url: String) {
        handleUrl(url)
    }

    override fun onUrlOpened(url: String) {
        handleUrl(url)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the app-wide tab position, which onTabSelected and restoreTabPosition keep
        // current, then updates the app bar to match.
        binding.viewPager.currentItem = ReserveApplication.getInstance().tabPosition
        updateAppBarForTab()
        keepScreenOn()
        // The divider views are resized on every resume to match the current system bar heights.
        updateLayoutHeights()
        if (wasResumed) {
            trackScreen(selectedTab, true)
        }
        wasResumed = true
        ReserveApplication.getInstance().isActive = true
        // Stored deep links are checked on every resume, so one saved while the activity was in
        // the background is handled when it returns.
        handleDeepLink()
    }

    override fun onStart() {
        super.onStart()
        // Login state is rechecked on every start; its callbacks drive bookmark sync,
        // notifications and the pending lottery.
        observeLoginState()

        val shouldRefresh: Boolean = ReserveApplication.getInstance().flagRen
        // Refreshes recommend data when the application's flagRen is set, except while page 1 is
        // showing.
        if (shouldRefresh && binding.viewPager.getCurrentItem() != 1) {
            searchViewModelSetup()
        }

        // Binding is attempted only when no client is connected and a package name was found;
        // success is reported through onCustomTabsConnected.
        chromePackageName = ChromeHelper.getPackageNameToUse(this)
        if (customTabsClient == null && !TextUtils.isEmpty(chromePackageName)) {
            serviceConnection = ChromeServiceConnection(this@HomeActivity)
            try {
                CustomTabsClient.bindCustomTabsService(this@HomeActivity, chromePackageName, serviceConnection!!)
            } catch (e: Exception) {
                timber.log.Timber.v("Chrome App Not Exist In Device")
                serviceConnection?.let { connection ->
                    unbindService(connection)
                    serviceConnection = null
                }
            }
        }
    }

    /**
     * Request codes 5 and 7 replay the returned intent through handleDeepLinkIntent after 500 ms,
     * and code 7 also clears isWaitingResult first. Code 11 selects the tab named by the "tab
     * position" extra. Code 8 resumes or drops the pending lottery URL. Other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        timber.log.Timber.d("onActivityResult requestCode:" + requestCode)
        when (requestCode) {
            5 -> {
                Handler().postDelayed({ handleDeepLinkIntent(intent) }, 500)
            }

            11 -> {
                intent?.let {
                    val tabPosition = it.getIntExtra("tab position", 0)
                    tabController.selectTab(binding.tabLayout, tabPosition)
                }
            }

            7 -> Handler().postDelayed({
                ReserveApplication.getInstance().isWaitingResult = false
                handleDeepLinkIntent(intent)
            }, 500)

            8 -> {
                // A null result from hasAccessToken counts as logged out, which drops the pending
                // lottery URL.
                val isLoggedIn = AppPreferences.getOrCreate(this@HomeActivity).hasAccessToken() ?: false
                if (isLoggedIn) {
                    handlePendingLottery(isLoggedIn)
                } else {
                    pendingLotteryUrl = ""
                }
            }
        }
    }

    /**
     * Combines the activity's Job with the main dispatcher, so launched blocks run on the main
     * thread and stop when onDestroy cancels job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    // endregion

    // region CustomTabs and Connection Listeners
    override fun onCustomTabsConnected(client: CustomTabsClient) {
        // Warm-up and an empty-callback session are requested as soon as the service connects.
        customTabsClient = client
        customTabsClient!!.warmup(0L)
        customTabsClient!!.newSession(object : CustomTabsCallback() {})
    }

    override fun onCustomTabsDisconnected() {
        // Clearing both references lets the next onStart bind again.
        customTabsClient = null
        serviceConnection = null
    }
    // endregion

    // region PageActionListener
    override fun onPositionChanged(positionVal: Int) {
        // Reported by the page adapter that setupViewPager registers this activity with; only the
        // value is stored, and the tracking methods use it later.
        reserveType = positionVal
    }
    // endregion

    // region Public / Internal Fields
    var viewCache = mutableMapOf<Int, View>()
    // endregion

    // region Core Setup / ViewModel and Data Initialization
    fun setNewRecommendCount(size: Int) {
        // Badge changes are forwarded to tabController; handleJustBeforeResponse shows or hides
        // its badge through setJustBeforeVisible.
        tabController.setNewRecommendCount(size)
    }

    fun setJustBeforeVisible(visible: Boolean) {
        tabController.setNewBadge(visible)
    }

    private fun registerNotificationReceiver() {
        // Filters on the action string that NCMBListenerService exposes.
        val filter = IntentFilter(NCMBListenerService.getAction())
        notificationReceiver.register(filter)
    }

    /**
     * Called once per onCreate, either directly or from the permission callback. It registers the
     * push receiver, sends user identifiers and device settings to Firebase and Repro, and finally
     * emits INIT_LOAD.
     */
    private fun initTrackingAndLoad() {
        registerNotificationReceiver()
        AnalyticsKeys.updatePushSettings(this)

        // Identifiers are sent only when the stored values are non-empty.
        if (!AppPreferences.getOrCreate(this).gaId.isNullOrEmpty()) {
            ReserveApplication.getFirebaseAnalytics().setUserId(AppPreferences.getOrCreate(this).gaId)
            ReserveApplication.getFirebaseAnalytics().setUserProperty("user_ID", AppPreferences.getOrCreate(this).gaId)
        }
        if (!AppPreferences.getOrCreate(this).getGdoUserId().isNullOrEmpty()) {
            Repro.setIntUserProfile("\u30ed\u30b0\u30a4\u30f3\u5c65\u6b74", 1)
            Repro.setStringUserProfile("\u30ed\u30b0\u30a4\u30f3ID\uff08GDOID\uff09", AppPreferences.getOrCreate(this).getGdoUserId())
        }
        Repro.setStringUserProfile("OS", "Android")
        Repro.setStringUserProfile("\u30a2\u30d7\u30ea\u306e\u30d0\u30fc\u30b8\u30e7\u30f3", "3.8.12")
        // Reports whether notifications are enabled at the OS level as ON or OFF.
        val isPushEnable = NotificationManagerCompat.from(this).areNotificationsEnabled()
        Repro.setStringUserProfile("OS\u5074push\u8a31\u8afe",
            if (isPushEnable) "ON" else "OFF"
        )

        AnalyticsKeys.updatePushSettings(this)
        StartupUtil.initUserAttributes(this)
        StartupUtil.initAdTracking(this)
        StartupUtil.initNotificationChannels(this)

        // Emitted after the analytics setup; the eventLiveData observer maps INIT_LOAD to
        // loadInitialData.
        loginViewModel.emitEvent(SearchViewModel.LoadMode.INIT_LOAD)
    }

    /**
     * Clears the cached banners first. They stay null until fetchRecommend reports through its
     * second callback, which stores the banners received in refreshRecommend's second callback.
     * The userId passed is whatever ShareHelper.getVersionName returns, and every other callback
     * is a no-op.
     */
    private fun searchViewModelSetup() {
        ReserveApplication.getInstance().bannersResponse = null
        recommendViewModel.refreshRecommend({}, { getBannersResponse ->
            val userId = ShareHelper.getVersionName()
            recommendViewModel.fetchRecommend(userId, {}, {
                ReserveApplication.getInstance().bannersResponse = getBannersResponse
            }, {}
            )
        }, {}
        )
    }

    private fun setupViewPager() {
        // Tabs are set up first because the adapter's page count is read from tabCount on the next
        // line.
        tabController.setupTabs(this, binding.tabLayout)
        val adapter = HomeTabPagerAdapter(supportFragmentManager, findViewById<TabLayout>(R.id.tab_layout).tabCount)
        adapter.setPageActionListener(this)
        findViewById<NonScrollPager>(R.id.viewPager).setAdapter(adapter)
        // Keeps the tab indicator in step whenever the pager changes page.
        findViewById<NonScrollPager>(R.id.viewPager)
            .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tab_layout)))
        // Reset here; restoreTabPosition runs afterwards in onCreate and may override it.
        ReserveApplication.getInstance().tabPosition = 0
        // Keeps up to two pages on each side of the current one alive, so with four pages most tab
        // switches reuse existing pages.
        findViewById<NonScrollPager>(R.id.viewPager).setOffscreenPageLimit(2)
        findViewById<TabLayout>(R.id.tab_layout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Tapping the current tab again scrolls its content back to the top
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Picks the scroll target from selectedTab. Tabs 0 and 3 both look up the
                    // scrollView id but expect different view types. Tab 2 scrolls the list inside
                    // the reservation pager's child at its current index over 750 ms.
                    when (selectedTab) {
                        0 -> {
                            val scrollView = binding.root.findViewById<NestedScrollView>(R.id.scrollView)
                            scrollView?.smoothScrollTo(0, 0)
                        }

                        1 -> {
                            val scrollView = binding.root.findViewById<CustomScrollView>(R.id.recommendScrollView)
                            scrollView?.smoothScrollTo(0, 0)
                        }

                        2 -> {
                            val currTabPosition = (findViewCached(R.id.reservationPager) as ViewPager).getCurrentItem()
                            val childView = (findViewCached(R.id.reservationPager) as ViewPager?)?.getChildAt(currTabPosition)
                            childView?.findViewById<ListView>(R.id.listViewReservation)
                                ?.smoothScrollToPositionFromTop(0, 0, 750)
                        }

                        3 -> {
                            val scrollView = binding.root.findViewById<ScrollView>(R.id.scrollView)
                            scrollView?.smoothScrollTo(0, 0)
                        }
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Only a real change moves the pager (without animation), updates the app bar
                    // and sends analytics. trackTabView runs before selectedTab changes, so it
                    // still sees the previous tab. tabPosition is written again after the check,
                    // so it also matches when the tab is unchanged.
                    if (selectedTab != tab!!.position) {
                        ReserveApplication.getInstance().tabPosition = tab.position
                        ReserveApplication.getInstance().isPaused = false
                        findViewById<NonScrollPager>(R.id.viewPager).setCurrentItem(tab.position, false)
                        updateAppBarForTab()
                        trackTabView(tab.position)
                        selectedTab = tab.position
                    }
                    ReserveApplication.getInstance().tabPosition = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
    }

    /**
     * These observers are bound to the activity lifecycle and registered in onCreate before
     * initTrackingAndLoad can emit any event.
     */
    private fun observeViewModels() {
        loginViewModel.syncState.observe(this) { event ->
            timber.log.Timber.d("eventTypeLiveData: $event")
            when (event) {
                // Both sync outcomes mark favourites as synced and post false to progressLiveData;
                // only success clears isFirstLoginAfterUpdate.
                BookmarkSyncViewModel.FavoriteSyncState.SUCCESS_SYNC_FAVORITE_DATA -> {
                    AppPreferences.getOrCreate(this).isFirstLoginAfterUpdate = false
                    favoritesSynced = true
                    hideNoCancelProgress()
                }
                BookmarkSyncViewModel.FavoriteSyncState.FAILURE_SYNC_FAVORITE_DATA -> {
                    favoritesSynced = true
                    hideNoCancelProgress()
                }
                else -> {}
            }
        }
        progressLiveData.observe(this) { visible ->
            timber.log.Timber.d("isShowNoCancelProgress: $visible")
            // A null value leaves the progress view as it is.
            if (visible == true) {
                showProgressView()
            } else if (visible == false) {
                hideProgressView()
            }
        }
        // The value is a mode despite the parameter name. Maintenance opens the sorry screen and
        // finishes, INIT_LOAD runs the initial load, and LOAD_JUST_BEFORE requests the badge data;
        // any other value is ignored.
        loginViewModel.eventLiveData.observe(this) { isSystemUnderMaintenance ->
            timber.log.Timber.d("isMaintenanceLiveData: $isSystemUnderMaintenance")
            if (isSystemUnderMaintenance == SystemStatus.SYSTEM_UNDER_MAINTENANCE) {
                openSorryScreen()
            } else if (isSystemUnderMaintenance == SearchViewModel.LoadMode.INIT_LOAD) {
                loadInitialData()
            } else if (isSystemUnderMaintenance == SearchViewModel.LoadMode.LOAD_JUST_BEFORE) {
                loadJustBefore()
            }
        }
    }
    // endregion

    // region History Actions / Deep Link Handling
    private fun initSessionState() {
        // Clears cookies in the background and removes both stored tokens; only the third
        // login-state callback calls it.
        ShareHelper.clearCookiesInBackground()
        AppPreferences.getOrCreate(this).clearAccessToken()
        AppPreferences.getOrCreate(this).clearLoginAccessToken()
    }

    private fun loadInitialData() {
        // The policy dialog appears only when VersionChecker asks for it and the agreement flag is
        // false; both getInstance and isAgreeGdpr are asserted non-null here.
        if (VersionChecker.shouldShowNotice()) {
            val preferences = AppPreferences.getInstance()!!
            val isNoticeShown = preferences.isAgreeGdpr()!!
            if (!isNoticeShown) {
                DialogUtil.getInstance().createProtectionPolicyDialog(this).show()
            }
        }
        val extras = intent.extras
        // When a push id exists, the open is reported to Repro if the PUSH_TYPE extra is true, and
        // to the NCMB SDK otherwise. The rich URL is then stored in the application's userId and
        // handed to handleRichUrl.
        if (!TextUtils.isEmpty(extras?.getString(AppConst.NCMB_PARAM_PUSHID, ""))) {
            val isReproPush = intent.extras?.getBoolean(AppConst.PUSH_TYPE, false)
            if (isReproPush == true) {
                Repro.trackNotificationOpened(intent.extras?.getString(AppConst.NCMB_PARAM_PUSHID, ""))
            } else {
                com.nifcloud.mbaas.core.NCMBPush.trackAppOpened(intent)
            }
            ReserveApplication.getInstance().userId = intent.extras?.getString(AppConst.NCMB_PARAM_RICHURL, "")
            handleRichUrl()
        }
        // The banner and recommend refresh always runs, whether or not the activity was opened
        // from a push.
        searchViewModelSetup()
        // The four loads run one after another in a single main-thread coroutine, and all their
        // callbacks are empty.
        launch {
            viewModel.updateSelectDetail(Target.COURCE)
            viewModel.updateSelectDetail(Target.ONEP)
            bookMarkViewModel.loadCourseBookmarks({}, {}, {})
            browsingHistoryViewModel.loadBrowsingHistory({}, {}, {})
        }
        Repro.enableInAppMessagesOnForegroundTransition(this)
    }

    /**
     * Skipped while finishing. The first callback syncs bookmarks, loads notifications with
     * refresh and handles the lottery as logged in. The second loads without refresh and handles
     * the lottery as logged out. The third does the same as the second after clearing session
     * data.
     */
    private fun observeLoginState() {
        if (isFinishing) return

        loginViewModel.checkLoginState(this, {
            syncBookMark()
            loadNotifications(true)
            handlePendingLottery(true)
        }, {
            loadNotifications(false)
            handlePendingLottery(false)
        }, {
            initSessionState()
            loadNotifications(false)
            handlePendingLottery(false)
        })
    }

    /**
     * Only when isRefresh is true does a successful notification fetch chain into the just-before
     * request; failures do nothing.
     */
    private fun loadNotifications(isRefresh: Boolean) {
        launch {
            notificationViewModel.fetchNotification(postProcess = {
                if (isRefresh) {
                    loadJustBeforeSearch()
                }
            }, failureProcess = {})
        }
    }

    private fun loadJustBefore() {
        // Requests page 1 sorted by newest arrival. Success hands the response to
        // handleJustBeforeResponse, and the third callback hides the badge.
        justBeforeReserveSearchviewModel.loadJustBefore(JustBeforeSort.new_arrival_desc, 1, true, {}, {
            handleJustBeforeResponse(it)
        }, {
            hideJustBeforeBanner()
        }
        )
    }

    private fun loadJustBeforeSearch() {
        loginViewModel.emitEvent(SearchViewModel.LoadMode.LOAD_JUST_BEFORE)
    }

    /**
     * The badge is shown only for a successful response whose first document's first plan has a
     * non-empty aggregation_id different from the stored one. For example, stored "A" with latest
     * "B" shows it, while latest "A" or a missing plan hides it. Any errorCode other than "0" or
     * any other status also hides it.
     */
    private fun handleJustBeforeResponse(res: CommonRes<JustBeforeResApi>) {
        if (res.errorCode == "0" && res.api?.statusCode == ApiStatusCode.SUCCESS.value) {
            val doc = res.api?.docs?.firstOrNull()
            val plan = doc?.plans?.firstOrNull()
            val aggregationId = plan?.aggregation_id ?: ""
            val preAggregationId = AppPreferences.getOrCreate(this).getAggregationId()
            if (aggregationId.isNotEmpty() && aggregationId != preAggregationId) {
                setJustBeforeVisible(true)
            } else {
                setJustBeforeVisible(false)
            }
        } else {
            hideJustBeforeBanner()
        }
    }

    private fun hideJustBeforeBanner() {
        setJustBeforeVisible(false)
    }

    private fun handleDeepLinkIntent(intent: Intent?) {
        if (intent == null) return

        // Requires a Target extra stored under Target's simple class name; the non-null cast
        // throws if it is absent. ONEP opens the "url" extra in a web view with the "title" extra,
        // or empty, as the title.
        val target = intent.extras?.get(Target::class.java.simpleName) as Target
        if (target != Target.ONEP) {
            navigateToTarget(target)
        } else {
            val url = intent.extras?.getString("url") ?: ""
            val title = intent.extras?.getString("title")
            Navigator.openUrl(
                this,
                url = url,
                title = title ?: "",
                webPageType = WebViewActivity.WebPageType.NOT_FOUND
            )
        }
    }

    /**
     * The observeSearchMode callback decides: true opens search results, false opens the map with
     * the FROM_HOME transition.
     */
    private fun navigateToTarget(e: Target) {
        searchViewModel.observeSearchMode(e) { isMode ->
            if (isMode) {
                Navigator.openSearchResultsWithLastActivity(this, e)
            } else {
                Navigator.openSearchMap(this, e, TransitionType.FROM_HOME)
            }
        }
    }

    /**
     * Tab 2 has no screen tracking. For tab 0, reserveType 0 always tracks the home screen, while
     * reserveType 1 tracks the solo screen only from onResume or while selectedTab is 1. Each hit
     * goes to GA, Firebase and Repro.
     */
    private fun trackScreen(tabIndex: Int, isResumed: Boolean = false) {
        when (tabIndex) {
            0 -> {
                if (reserveType == 0) {
                    ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_home))
                    ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_home), HomeActivity::class.java.simpleName)
                    Repro.track(getString(R.string.repro_track_name_home))
                } else if (reserveType == 1) {
                    if (isResumed || selectedTab == 1) {
                        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_home_solo))
                        ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_home_solo), HomeActivity::class.java.simpleName)
                        Repro.track(getString(R.string.repro_track_name_solo))
                    }
                }
            }

            1 -> {
                ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_recommend))
                ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_recommend), HomeActivity::class.java.simpleName)
                Repro.track(getString(R.string.repro_track_name_recommend))
            }

            3 -> {
                ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_mypage))
                ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_mypage), HomeActivity::class.java.simpleName)
                Repro.track(getString(R.string.repro_track_name_mymenu))
            }
        }
    }

    // The event category comes from the tab being left, the label from the tab being opened
    private fun trackTabView(tabIndex: Int) {
        // Both strings stay empty for unmatched indices, and then nothing is sent. For example,
        // leaving tab 1 for tab 3 sends the recommend category with the my-page label, then calls
        // trackScreen(3). Any move to or from tab 2 sends nothing.
        var screenTrackEventCategory: String = ""
        var screenTrackNameTab: String = ""
        when (selectedTab) {
            0 -> {
                when (reserveType) {
                    0 -> screenTrackEventCategory = getString(R.string.screen_track_event_category_normal_reserve)
                    1 -> screenTrackEventCategory = getString(R.string.screen_track_event_category_solo_reserve)
                }
            }

            1 -> screenTrackEventCategory = getString(R.string.screen_track_event_category_recommend)

            3 -> screenTrackEventCategory = getString(R.string.screen_track_event_category_mypage)
        }
        when (tabIndex) {
            0 -> screenTrackNameTab = getString(R.string.screen_track_name_home_tab_search)

            1 -> screenTrackNameTab = getString(R.string.screen_track_name_home_tab_recommend)

            3 -> screenTrackNameTab = getString(R.string.screen_track_name_home_tab_mypage)
        }
        if (screenTrackEventCategory.isNotEmpty() && screenTrackNameTab.isNotEmpty()) {
            ReserveApplication.sendGaEvent(screenTrackEventCategory, screenTrackNameTab)
            trackScreen(tabIndex)
        }
    }

    /**
     * Lottery links open straight away when an access token exists. Otherwise the URL waits in
     * pendingLotteryUrl while a POINT_LOTTERY web view runs for a result, which request code 8
     * handles. Every other URL goes to HandleSchemeActivity as a VIEW intent with CLEAR_TOP.
     */
    private fun handleUrl(url: String) {
        if (url.startsWith("gdoapp://app.example/web/lottery")) {
            if (AppPreferences.getOrCreate(this).hasAccessToken() == true) {
                Navigator.openGame(this, WebViewUrlHelper.toLotteryUrl(url))
            } else {
                pendingLotteryUrl = url
                Navigator.openWebViewForResult(this, WebViewActivity.WebPageType.POINT_LOTTERY)
            }
        } else {
            val intent = Intent(this, HandleSchemeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    /**
     * A pending URL from handleUrl takes precedence over the stored deep link and is consumed
     * here. Only lottery links act: the stored deep link is cleared, then the link opens when
     * isLoggedIn is true, or is kept pending again while the POINT_LOTTERY web view opens.
     * Non-lottery values leave preferences untouched.
     */
    private fun handlePendingLottery(isLoggedIn: Boolean) {
        val appPreferences = AppPreferences.getOrCreate(this)
        var deepLink = appPreferences.deeplink ?: ""
        if (pendingLotteryUrl.isNotEmpty()) {
            deepLink = pendingLotteryUrl
            pendingLotteryUrl = ""
        }
        if (deepLink.contains("gdoapp://app.example/web/lottery")) {
            appPreferences.setDeeplink("")
            if (isLoggedIn) {
                Navigator.openGame(this, WebViewUrlHelper.toLotteryUrl(deepLink))
            } else {
                pendingLotteryUrl = deepLink
                Navigator.openWebViewForResult(this, WebViewActivity.WebPageType.POINT_LOTTERY)
            }
        }
    }

    /**
     * Reads the URL that loadInitialData stored in userId. Hosts containing the first substring
     * and neither excluded one open in a web view. Any other URL gets an "otherUrl:" prefix in
     * userId and, unless paused, tab 0 is selected. selectRecommendTab runs at the end in every
     * case except the paused return, including when userId is empty.
     */
    private fun handleRichUrl() {
        val userId = ReserveApplication.getInstance().userId
        if (!TextUtils.isEmpty(userId)) {
            val host = WebViewUrlHelper.getHost(userId)
            if (host.contains("teebooking") && !host.contains("mail.teebooking") && !host.contains("store.teebooking.example")) {
                Navigator.openUrl(this, url = userId, webPageType = WebViewActivity.WebPageType.NOT_FOUND)
            } else {
                ReserveApplication.getInstance().userId = "otherUrl:" + ReserveApplication.getInstance().userId
                if (isPaused) {
                    return
                }
                val tab = findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)
                tab?.select()
            }
        }
        selectRecommendTab()
    }

    /**
     * Returns the text after "detail/" in the first '?'-separated segment containing the detail
     * path, or empty if none does. For example, "x?a/golf-course/detail/12?z=1" splits into three
     * segments, and the second yields "12".
     */
    private fun extractDetailPath(deeplink: String): String {
        var path = ""
        for (q in deeplink.split("?")) {
            if (q.contains("/golf-course/detail/") && path.isEmpty()) {
                path = q.removeRange(0, q.indexOf("detail/") + "detail/".length)
            }
        }
        return path
    }

    /**
     * Handles the stored deep link on each resume. A non-empty pay URL from getLinePay wins over
     * everything: it opens in a web view and both values are cleared. Only the branches that yield
     * a name reach openMyPage; the others return on their own. Unrecognised links return without
     * clearing, so they stay stored.
     */
    private fun handleDeepLink() {
        val prefs = AppPreferences.getOrCreate(this)
        val deeplink = prefs.deeplink ?: ""
        if (deeplink.isNotEmpty()) {
            if (!prefs.getLinePay().isNullOrEmpty()) {
                val intent = Intent(this@HomeActivity, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.extraTypeWebviewPage, WebViewActivity.WebPageType.NOT_FOUND.ordinal)
                intent.putExtra(WebViewActivity.extraUrl, prefs.getLinePay())
                startActivity(intent)
                prefs.setDeeplink("")
                prefs.setLinePay("")
                return
            }
            val navName = when {
                deeplink == "gdoapp://app.example/history" -> {
                    showTabLayout()
                    "browsing_history"
                }

                // The link is cleared first; navigation happens only if applySearchUrl accepts it.
                deeplink.contains("gdoapp://app.example/s/search/calendar/") -> {
                    prefs.setDeeplink("")
                    if (viewModel.applySearchUrl(deeplink)) {
                        navigateToTarget(Target.DEEPLINK)
                    }
                    return
                }

                deeplink == AppConst.URL_DEEP_LINK_PUSH_SETTING -> "push"
                deeplink == AppConst.URL_DEEP_LINK_FINAL_SALE -> {
                    Navigator.openJustBeforeReserve(this, Target.JUSTBEFORE)
                    prefs.setDeeplink("")
                    return
                }

                deeplink.contains("gdoapp://app.example/coupon") -> {
                    // The 500 ms delayed branches clear the stored link only when their runnable
                    // runs.
                    Handler(Looper.getMainLooper()).postDelayed({
                        Navigator.openMyPage(this@HomeActivity, "coupon")
                        this.showTabLayout()
                        prefs.setDeeplink("")
                    }, 500)
                    return
                }

                deeplink.startsWith("gdoapp://app.example/golf-course/calendar/") -> {
                    val path = deeplink.replace("gdoapp://app.example/golf-course/calendar/", "")
                    if (path.isEmpty()) {
                        return
                    }
                    // The course id is the first six characters after the prefix.
                    val courseID = path.take(6)
                    var px2 = ""
                    val target: Target
                    if (deeplink.contains("?px2=")) {
                        // Example: a remainder of "123456?px2=ab#calendar" becomes
                        // "&px2=ab#calendar", splits into "" and "px2=ab#calendar", and gives px2
                        // "ab". With px2 present the target is NONE; without it the target is
                        // CALENDAR_DEEPLINK and px2 stays empty.
                        val params = path.replace(courseID + "?px2=", "&px2=").split("&")
                        for (param in params) {
                            if (param.contains("px2=")) {
                                val value = param.replace("px2=", "")
                                px2 = if (value.contains("#calendar")) value.replace("#calendar", "") else value
                            }
                        }
                        target = Target.NONE
                    } else {
                        target = Target.CALENDAR_DEEPLINK
                    }
                    Navigator.openCourseTopWithTransition(this, courseID, "DLINK\u4e88\u7d04\u30ab\u30ec\u30f3\u30c0\u30fc", target, px2)
                    prefs.setDeeplink("")
                    return
                }

                deeplink.contains(AppConst.STR_HOST_GOLF_COURSE_DETAIL) -> {
                    // For a custom-scheme link containing '?', the id comes from the last segment
                    // with af_dp= after its detail prefix is removed; otherwise extractDetailPath
                    // is used. An empty id opens nothing, but the link is still cleared.
                    val courseId = if (deeplink.contains(AppConst.MY_CUSTOM_SCHEME) && deeplink.split("?").size != 1)
                        deeplink.split("?").lastOrNull { it.contains("af_dp=") }?.replace("af_dp=gdoapp://app.example/golf-course/detail/", "") ?: ""
                    else extractDetailPath(deeplink)
                    if (courseId.isNotEmpty()) {
                        Navigator.openCourseTop(this, courseId, "", "", Target.NONE)
                    }
                    prefs.setDeeplink("")
                    return
                }

                deeplink.contains(AppConst.STR_HOST_RECOMMEND) -> {
                    selectRecommendTab()
                    prefs.setDeeplink("")
                    return
                }

                deeplink.contains("app.example/reservestate") -> {
                    selectMyMenuTab()
                    prefs.setDeeplink("")
                    return
                }

                deeplink.contains("gdoapp://app.example/web/page") -> {
                    Handler().postDelayed({
                        Navigator.openUrl(
                            this@HomeActivity,
                            url = deeplink.substringAfter("?url="),
                            webPageType = WebViewActivity.WebPageType.DEEP_LINK_WEBVIEW
                        )
                        AppPreferences.getOrCreate(this@HomeActivity).setDeeplink("")
                    }, 500)
                    return
                }

                deeplink == "gdoapp://app.example/notification" -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        Navigator.openNotifications(this@HomeActivity)
                        AppPreferences.getOrCreate(this@HomeActivity).setDeeplink("")
                    }, 500)
                    return
                }

                deeplink == "gdoapp://app.example/s/search/map" -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        Navigator.openSearchMap(this@HomeActivity, Target.COURCE, TransitionType.FROM_HOME)
                        AppPreferences.getOrCreate(this@HomeActivity).setDeeplink("")
                    }, 500)
                    return
                }

                deeplink == "gdoapp://app.example/home" -> {
                    prefs.setDeeplink("")
                    selectMapTab()
                    return
                }

                deeplink == "gdoapp://app.example/oc" -> {
                    prefs.setDeeplink("")
                    selectMapTab()
                    return
                }

                else -> return
            }
            // Reached only by the history and push-setting branches.
            Navigator.openMyPage(this, navName)
            prefs.setDeeplink("")
        } else {
            timber.log.Timber.d("HomeActivity\u3067deeplink\u691c\u77e5\u305b\u305a")
        }
    }
    // endregion

    // region UI Utilities
    // Tabs: 0 = search, 1 = recommend, 2 = reservations, 3 = my page
    private fun updateAppBarForTab() {
        // Tab 0 hides the app bar and divider and resets the status bar. Tabs 1 to 3 show the app
        // bar and divider with light status-bar icons, and only tabs 1 and 3 get elevation.
        val currentTabIndex = binding.viewPager.getCurrentItem()
        viewModel.setTabTitle(currentTabIndex)
        val elevation = resources.getDimension(R.dimen.appbar_elevation)
        when (binding.viewPager.getCurrentItem()) {
            0 -> {
                (findViewById<AppBarLayout>(R.id.appBar)).setElevation(0f)
                findViewById<AppBarLayout>(R.id.appBar).setVisibility(View.GONE)
                resetStatusBar()
                binding.dividerTop.visibility = View.GONE
            }

            1 -> {
                (findViewById<AppBarLayout>(R.id.appBar)).elevation = elevation
                findViewById<AppBarLayout>(R.id.appBar).visibility = View.VISIBLE
                setLightStatusBar()
                binding.dividerTop.visibility = View.VISIBLE
            }

            2 -> {
                (findViewById<AppBarLayout>(R.id.appBar)).setElevation(0f)
                findViewById<AppBarLayout>(R.id.appBar).visibility = View.VISIBLE
                setLightStatusBar()
                binding.dividerTop.visibility = View.VISIBLE
            }

            3 -> {
                (findViewById<AppBarLayout>(R.id.appBar)).elevation = elevation
                findViewById<AppBarLayout>(R.id.appBar).visibility = View.VISIBLE
                setLightStatusBar()
                binding.dividerTop.visibility = View.VISIBLE
            }
        }
    }

    private fun restoreTabPosition() {
        // "tab position" takes precedence over "return tab position". Only the latter refreshes
        // the app bar here; onResume refreshes it in both cases.
        if (intent.hasExtra("tab position")) {
            val initialTabPosition = intent.getIntExtra("tab position", 0)
            (findViewById<NonScrollPager>(R.id.viewPager)).setCurrentItem(initialTabPosition)
            ReserveApplication.getInstance().tabPosition = initialTabPosition
        } else if (intent.hasExtra("return tab position")) {
            val initialTabPosition = intent.getIntExtra("return tab position", 0)
            (findViewById<NonScrollPager>(R.id.viewPager)).setCurrentItem(initialTabPosition)
            ReserveApplication.getInstance().tabPosition = initialTabPosition
            updateAppBarForTab()
        }
    }

    /**
     * On API 30+ only the light-status-bar bit is cleared. On older versions
     * SYSTEM_UI_FLAG_VISIBLE is 0, so every systemUiVisibility flag is cleared.
     */
    private fun resetStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * Turns on the light status-bar appearance, which draws dark icons. The older path replaces
     * all systemUiVisibility flags with this single one.
     */
    private fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    // Lets the layout extend under the status and navigation bars
    private fun keepScreenOn() {
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    private fun updateLayoutHeights() {
        // The dividers are sized to the status and navigation bar heights because the layout draws
        // under both bars.
        val statusBarParams = binding.dividerTop.getLayoutParams()
        statusBarParams.height = getStatusBarHeight()
        binding.dividerTop.setLayoutParams(statusBarParams)

        val navBarParams = binding.dividerBottom.getLayoutParams()
        navBarParams.height = getNavigationBarHeight()
        binding.dividerBottom.setLayoutParams(navBarParams)
    }

    private fun showProgressView() {
        if (isFinishing) return
        findViewCached(R.id.progressView)?.visibility = View.VISIBLE
    }

    private fun hideProgressView() {
        if (isFinishing) return
        findViewCached(R.id.progressView)?.visibility = View.GONE
    }

    /**
     * postValue allows both helpers to be called from any thread; the observer applies the value
     * later on the main thread.
     */
    private fun hideNoCancelProgress() {
        progressLiveData.postValue(false)
    }

    private fun showNoCancelProgress() {
        progressLiveData.postValue(true)
    }

    private fun getNavigationBarHeight(): Int {
        // getIdentifier returns 0 when the platform dimen is absent, which gives a height of 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Looks a view up once and reuses it. Only non-null results are cached, so a view that is
     * missing is searched for again on every call.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View?>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
    // endregion

    // region Tab Navigation and MyMenu Delegation
    private fun selectRecommendTab() {
        // Every tab helper below delegates to tabController with the top TabLayout; showTabLayout
        // selects the same tab as selectMyMenuTab.
        tabController.selectSearchTab(findViewById<TabLayout>(R.id.tab_layout))
    }

    private fun selectMyMenuTab() {
        tabController.selectMyPageTab(findViewById<TabLayout>(R.id.tab_layout))
    }

    private fun showTabLayout() {
        tabController.selectMyPageTab(findViewById<TabLayout>(R.id.tab_layout))
    }

    fun selectMapTab() {
        tabController.selectHomeTab(findViewById<TabLayout>(R.id.tab_layout))
    }

    /**
     * Shows the blocking progress before asking loginViewModel to sync. The sync-state observer
     * hides it and sets favoritesSynced, so later starts skip this method.
     */
    private fun syncBookMark() {
        timber.log.Timber.d("syncBookMark")
        if (isFinishing) return
        if (!favoritesSynced) {
            showNoCancelProgress()
            if (AppPreferences.getOrCreate(this).isFirstLoginAfterUpdate) {
                loginViewModel.syncBookMarkAppToServer()
            } else {
                loginViewModel.syncBookMarkAppToServer()
            }
        }
    }

    private fun selectHomeTab() {
        // Selects tab 0. When the pager uses HomeTabPagerAdapter, it also selects inner tab 1 of
        // the search fragment 500 ms later.
        val tab = findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)
        if (tab != null) {
            if ((findViewById<NonScrollPager>(R.id.viewPager)).getAdapter() is HomeTabPagerAdapter) {
                Handler(Looper.getMainLooper()).postDelayed({ this@HomeActivity.selectNestedTab() }, 500)
            }
            tab.select()
        }
    }

    private fun selectNestedTab() {
        val adapter = (findViewById<NonScrollPager>(R.id.viewPager)).getAdapter() as HomeTabPagerAdapter
        val fragment = adapter.getSearchFragment()
        if (fragment != null) {
            val tab = fragment.binding?.tabLayout?.getTabAt(1)
            tab?.select()
        }
    }

    /**
     * finish removes this activity, so back from the sorry screen does not return here.
     */
    private fun openSorryScreen() {
        val intent = Intent()
        intent.setClass(this, SorryActivity::class.java)
        startActivity(intent)
        finish()
    }
    // endregion

}
