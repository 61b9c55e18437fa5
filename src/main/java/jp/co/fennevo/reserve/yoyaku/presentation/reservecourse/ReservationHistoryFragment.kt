package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.repro.android.Repro

import javax.inject.Inject

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import jp.co.fennevo.reserve.yoyaku.feature.entity.GcAccess
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReservationInfo
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReserveRes
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveItem
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationHistoryViewModel.HistoryLoadType

import kotlinx.coroutines.launch

import timber.log.Timber

@SuppressLint("UseRequireInsteadOfGet")
class ReservationHistoryFragment: BaseReservationFragment() {

    /**
     * Decides whether a failed fetch shows the API error dialog with retry, or just the empty
     * state. Only the retry button and loadMorePage set it, and onPause clears it.
     */
    private var loadingFlag = false
    var totalCount = 0
    var page = 0
    /**
     * True from the start of fetchPage until either callback runs. Scroll paging and swipe refresh
     * are ignored during that time.
     */
    private var requestInFlight = false
    private val reservations = ArrayList<ReserveItem>()
    private var loadState = LoadState.INIT_LOAD
    /**
     * Cleared on a failed fetch and set again on a successful one. Scroll paging stays off in
     * between.
     */
    private var canLoadMore = true
    /**
     * Set when a fetch fails. While it stays true, fetchFirstPage shows the empty state without
     * sending a request. Swipe refresh, retry, or a resume as a new user while backgrounded clears
     * it.
     */
    private var refreshPending = false

    @Inject
    lateinit var viewModel: ReservationHistoryViewModel

    @Inject
    lateinit var loginViewModel: BookmarkSyncViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onCreateView, because observeViewModel there uses both view
        // models.
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it is removed together with the view.
        observeViewModel()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        // Load failures after the screen is left fall back to the empty state instead of a dialog.
        loadingFlag = false
    }

    override fun onResume() {
        super.onResume()

        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_reserve_history))
        ReserveApplication.logFirebaseScreenView(
            getString(R.string.screen_track_name_reserve_history),
            ReservationHistoryFragment::class.java.simpleName
        )
        Repro.track(getString(R.string.repro_track_name_reserve_history))
        // In the foreground, the login view is hidden only when an access token is stored. After
        // coming back from the background, the list is always shown.
        if (!ReserveApplication.getInstance().isPaused) {
            if (requireView().findViewById<View>(R.id.ll_retry).visibility == View.VISIBLE) {
                if (AppPreferences.getOrCreate(requireContext()).hasAccessToken() == true) {
                    showListView()
                    requireView().findViewById<View>(R.id.ll_retry).visibility = View.GONE
                }
            }
        } else {
            showListView()
            requireView().findViewById<View>(R.id.ll_retry).visibility = View.GONE

        }
        // The course-access callback sets this flag before it opens a map. On return the screen
        // falls back to a full initial load and scrolls to the top, and the flag is cleared so
        // this happens once.
        if (AppPreferences.getOrCreate(context!!).isNewUser() == true) {
            loadState = LoadState.INIT_LOAD
            if (ReserveApplication.getInstance().isPaused) {
                refreshPending = false
            }
            // Reset isNewUser flag after consuming it
            AppPreferences.getOrCreate(context!!).setNewUser(false)
            requireView().findViewById<ListView>(R.id.lv_reservation).setSelection(0)
        }


        // TRANSITION_OTHER_SCREEN makes checkTokenAndLoad show the login view on GNL100. NORMAL
        // clears the session and restarts at the splash screen instead.
        when (loadState) {
            LoadState.INIT_LOAD -> initialLoad()
            LoadState.NORMAL -> checkToken(false)
            LoadState.TRANSITION_OTHER_SCREEN -> checkToken(true)
        }
    }

    private fun setupListeners() {
        requireView().findViewById<TextView>(R.id.noLoginDescription).text =
            getString(R.string.my_page_empty_message_check_reservation_history)
        requireView().findViewById<Button>(R.id.loginButton).setOnClickListener { openWebViewLogin() }
        requireView().findViewById<Button>(R.id.retry_search_button).setSafeClickListener {
            loadingFlag = true
            retryLoad()
        }
        requireView().findViewById<ListView>(R.id.lv_reservation).setOnScrollListener(object :
            AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // No-op
            }
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Paging works out of the ten-item page size. With totalCount 25: page 0 loads
                // page 1 (25 > 10), page 1 loads page 2 (25 > 20), and page 2 stops (25 > 30 is
                // false).
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    if (!canLoadMore) {
                        return
                    }
                    // Pages hold 10 items; load the next one only while more remain
                    if (totalCount > (page + 1) * 10 && !requestInFlight && !loginViewModel.syncing) {
                        page += 1
                        showMorePage(page)
                    }
                }
            }

        })
        val swipeRefreshLayout =
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // A refresh while a request is already running is dropped.
        swipeRefreshLayout.setOnRefreshListener {
            if (requestInFlight) {
                return@setOnRefreshListener
            }
            refreshPending = false
            refreshReservations()
        }
    }
    private fun refreshReservations() {
       loginViewModel.emitEvent(HistoryLoadType.REFRESH_LOAD)
    }
    private fun retryLoad() {
        refreshPending = false
        // TRANSITION_OTHER_SCREEN has nothing to retry.
        when (loadState) {
            LoadState.INIT_LOAD -> initialLoad()
            LoadState.NORMAL -> showMorePage(page)
            else -> {}
        }
    }
    private fun setupReservationList() {
        if (!isAttached()) return

        val listView = requireView().findViewById<ListView>(R.id.lv_reservation)
        // The adapter and its listeners are created only once. Later calls only swap in the
        // current items and notify the list.
        if (listView.adapter == null) {
            val adapter = ReservationCourseAdapter(reservations)
            adapter.setOnItemClickListener { item: ReserveItem ->
                loadState = LoadState.TRANSITION_OTHER_SCREEN
                openReservationDetail(item)
            }
            adapter.setOnRefresh { loadState = LoadState.TRANSITION_OTHER_SCREEN }
            adapter.setOnReviewsClick { loadState = LoadState.TRANSITION_OTHER_SCREEN }
            adapter.setOnDetailClick { loadState = LoadState.TRANSITION_OTHER_SCREEN }
            listView.adapter = adapter
            adapter.setOnCourseSelectedListener(object :
                ReservationCourseAdapter.OnCourseSelectedListener {
                override fun onCourseSelected(tel: String?, gcName: String?) {
                    // tel has to be non-null and numeric, or the call throws before any request is
                    // made.
                    reserveViewModel.getCourseAccess(
                        tel!!.toInt(),
                        {},
                        postProcess = { gcAccess: GcAccess ->
                            if (!isAttached()) return@getCourseAccess
                            val latitude = gcAccess.latitude()
                            val longitude = gcAccess.longitude()
                            val address = gcAccess.address()
                            if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()) {
                                // Setting this flag makes onResume run a full reload when the user
                                // comes back from the map.
                                AppPreferences.getOrCreate(context!!).setNewUser(true)
                                val uri =
                                    Uri.parse(
                                        String.format(
                                            context!!.getString(R.string.map_template, latitude, longitude, address, gcName)
                                        )
                                    )
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // If no app can handle the map URI, the map is not opened.
                                // startActivity would otherwise throw ActivityNotFoundException.
                                if (intent.resolveActivity(context!!.getPackageManager()) == null) {
                                    return@getCourseAccess
                                }
                                startActivity(intent)
                            }
                        },
                        failureProcess = {}
                    )
                }
            })
        }
        val adapter = listView.adapter as ReservationCourseAdapter
        adapter.updateData(reservations)
        adapter.notifyDataSetChanged()
    }

    private fun openReservationDetail(item: ReserveItem) {
        // Items without a course id do not open the detail screen.
        if (item.courseIdLive.get().isNullOrEmpty()) {
            return
        }
        viewModel.fetchGcBasic( item.courseIdLive.get() as String,  { checkinTime: Int ->
            if (!isAttached()) return@fetchGcBasic
            Navigator.handleReservationAction(
                requireActivity(),
                item.courseIdLive.get(),
                item.courseNameLive.get(),
                item.prefectureLive.get(),
                checkinTime
            )
        })
    }

    private fun showMorePage(loadPage: Int) {
        // The page number travels through the view model. The MORE_LOAD observer reads it back
        // with getReservationCount and passes it to loadMorePage.
        viewModel.reservationCount = loadPage

        loginViewModel.emitEvent(HistoryLoadType.MORE_LOAD)

        val listView = requireView().findViewById<ListView>(R.id.lv_reservation)
        // Scrolls to the last item already loaded, where the next page will be appended.
        listView.setSelection(reservations.size - 1)
    }

    /**
     * This is the same reset as reloadAll, but GNL100 shows the login-required dialog here instead
     * of the error view.
     */
    private fun reloadReservations() {
        totalCount = 0
        page = 0
        reservations.clear()
        loginViewModel.checkLoginState(
            requireContext(),
            {
                fetchFirstPage()
            },
            {
                showErrorView()
            },
            {
                showErrorDialog()
            }
        )
    }

    private fun showErrorDialog() {
        if (context==null) return
        DialogHelper.showLoginRequiredDialog(
            requireContext(),
            onClickPositiveButton = DialogInterface.OnClickListener { _, _ ->
                openWebViewLogin()
                showErrorView()
            },
            onClickNegativeButton = DialogInterface.OnClickListener { _, _ ->
                showErrorView()
            }
        )
    }

    private fun showErrorView() {
        val context = context
        if (isAttached() && context != null) {
            val swipeRefreshLayout =
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            swipeRefreshLayout.isRefreshing = false
            requireView().findViewById<View>(R.id.lv_reservation).visibility = View.GONE
            requireView().findViewById<View>(R.id.ll_empty).visibility = View.GONE
            requireView().findViewById<View>(R.id.vw_empty).visibility = View.GONE
            requireView().findViewById<View>(R.id.ll_retry).visibility = View.VISIBLE
            // Clears both tokens and the shared state, and sets the load state back to INIT_LOAD,
            // so the next resume starts from scratch.
            resetSession()
        }
    }

    private fun checkToken(isTransitionOtherScreen: Boolean) {
        // The flag travels through the view model. The CHECK_TOKEN observer reads it back with
        // getHasMore, so the value must be set before the load type is emitted.
        viewModel.hasMore = isTransitionOtherScreen
        loginViewModel.emitEvent(HistoryLoadType.CHECK_TOKEN)
    }
    private fun checkTokenAndLoad(isTransitionOtherScreen: Boolean) {
        loginViewModel.checkLoginState(
            requireContext(),
            {
                val isInternetAvailable = ShareHelper.getOrCreateInstance()
                    .isNetworkAvailable(requireContext())
                if (totalCount>0) {
                    // A nonzero totalCount means the data is already loaded, so nothing is fetched
                    // again.
                    return@checkLoginState
                } else if (isInternetAvailable) {
                    reloadAll()
                } else {
                    showEmptyState()
                }
            },
            {
                showErrorView()
            },
            {
                if (isTransitionOtherScreen) {
                    showErrorView()
                } else {
                    resetSession()
                    // On a normal resume, GNL100 clears the session and restarts the app at the
                    // splash screen.
                    Navigator.restartToSplash(activity)
                }
            },
        )
        // This is set right after the load is issued, whatever its result. resetSession sets
        // INIT_LOAD again.
        loadState = LoadState.NORMAL
    }
    private fun showEmptyState() {
        requireView().findViewById<View>(R.id.lv_reservation).visibility = View.GONE
        requireView().findViewById<View>(R.id.vw_empty).visibility = View.GONE
        requireView().findViewById<View>(R.id.ll_empty).visibility = View.VISIBLE
        // Swipe refresh is off while the empty state is shown. showListView turns it on again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
    }
    private fun reloadAll() {
        totalCount = 0
        page = 0
        reservations.clear()
        loginViewModel.checkLoginState(
            requireContext(),
            {
                fetchFirstPage()
            },
            {
                showErrorView()
            },
            {
                showErrorView()
            }
        )
    }
    private fun initialLoad() {
        loginViewModel.emitEvent(HistoryLoadType.INIT_LOAD)
    }
    private fun fetchPage(loadPage: Int, onSuccess: ((ReserveRes) -> Unit)) {
        requestInFlight = true
        viewModel.loadHistory(
            loadPage,
            {
                // No progress view is shown while the swipe indicator is already spinning.
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                    return@loadHistory
                }
                showProgress()
            },
            { reservation ->
                requestInFlight = false
                if (!isAttached()) return@loadHistory
                if (context==null) return@loadHistory
                canLoadMore = true
                hideProgress()

                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                launch {
                    showListView()
                    onSuccess.invoke(reservation)
                }

            },
            { exception ->
                requestInFlight = false
                // Scroll paging stops, and the next first-page load shows the empty state, until a
                // retry or refresh clears these flags.
                canLoadMore = false
                refreshPending = true
                hideProgress()

                if (!isAttached()) return@loadHistory
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                // The error dialog appears only for loads the user triggered, through retry or
                // paging. Other loads fail quietly into the empty state.
                if (loadingFlag) {
                    showErrDialog(
                        exception = exception,
                        retry = ::retryLoad,
                        cancel = { showEmptyState() }
                    )
                } else {
                    showEmptyState()
                }
            }
        )
    }

    private fun showListView() {

        requireView().findViewById<ListView>(R.id.lv_reservation).visibility = View.VISIBLE
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
        requireView().findViewById<View>(R.id.vw_empty).visibility = View.GONE
        requireView().findViewById<View>(R.id.ll_empty).visibility = View.GONE
    }

    private fun fetchFirstPage() {
        // After a failed fetch, the empty state is shown and no request is made until a refresh or
        // retry clears the flag.
        if (refreshPending) {
            showEmptyState()
            return
        }
        fetchPage(0) { reservation ->
            Timber.d("reserveRes = %s", reservation.toString())
            if (!isAttached()) return@fetchPage
            loadState = LoadState.NORMAL
            // The empty message is shown when the API part is null, the reservation list is null,
            // or the list is empty.
            if (reservation.api?.reservation?.isEmpty() != false) {
                checkEmpty(
                    ArrayList(),
                    context!!.getString(R.string.my_page_empty_message_no_reservation_history)
                )
                return@fetchPage
            } else {
                reservation.api?.let { totalCount = it.totalCount }
                reservation.api?.reservation?.let { appendReservations(it) }
            }

        }
    }
    private fun observeViewModel() {
        loginViewModel.eventLiveData.observe(viewLifecycleOwner, Observer { type ->
            Timber.d("isMaintenanceLiveData: "+type.toString())
            // Maintenance status takes priority over every load type.
            if (type == SystemStatus.SYSTEM_UNDER_MAINTENANCE) {
                navigateToSorry()
                return@Observer
            }
            if (type == HistoryLoadType.INIT_LOAD){
                reloadAll()
            } else if (type == HistoryLoadType.REFRESH_LOAD){
                reloadReservations()
            } else if (type == HistoryLoadType.CHECK_TOKEN){
                viewModel.hasMore?.let { checkTokenAndLoad(it) }
            } else if (type == HistoryLoadType.MORE_LOAD){
                viewModel.reservationCount?.let { loadMorePage(it) }
            }

        })
    }

    /**
     * The parameter hides the totalCount field. It carries the page number that showMorePage
     * stored through setReservationCount, so the field is reached below through
     * this@ReservationHistoryFragment.
     */
    private fun loadMorePage(totalCount: Int) {
        val context = requireContext()
        loadingFlag = true
        loginViewModel.checkLoginState(
            context,
            {
                fetchPage(totalCount){ reserveRes ->
                    Timber.d("reserveRes = %s", reserveRes.toString())
                    if (!isAttached()) return@fetchPage
                    // An empty or missing page leaves totalCount and the list as they are.
                    if (reserveRes.api?.reservation?.isEmpty() == false) {
                        reserveRes.api?.let { this@ReservationHistoryFragment.totalCount = it.totalCount }
                        reserveRes.api?.reservation?.let { appendReservations(it) }
                    }
                }
            },
            { },
            {
                DialogHelper.showLoginRequiredDialog(
                    context,
                    onClickPositiveButton = DialogInterface.OnClickListener { _, _ ->
                        openWebViewLogin()
                        showErrorView()
                    },
                    onClickNegativeButton = DialogInterface.OnClickListener { _, _ ->
                        showErrorView()
                    }
                )
            }
        )

    }
    /**
     * The view model converts the raw entries. Only its success callback adds them to the list and
     * refreshes the adapter.
     */
    private fun appendReservations(result: List<ReservationInfo>) {
        viewModel.loadReservations(
            result,
            { },
            { items ->
                reservations.addAll(items)
                setupReservationList()
            },
            {}
        )
    }
    private fun resetSession() {
        val context = context ?: return
        loadState = LoadState.INIT_LOAD
        ShareHelper.clearCookiesInBackground()
        AppPreferences.getOrCreate(context).clearAccessToken()
        AppPreferences.getOrCreate(context).clearLoginAccessToken()
    }
    private fun openWebViewLogin() {
        val intent = Intent(getActivity(), WebViewActivity::class.java)
        // The page type is passed as an enum ordinal. Reordering WebPageType changes which page
        // WebViewActivity opens.
        intent.putExtra(
            WebViewActivity.extraTypeWebviewPage,
            WebViewActivity.WebPageType.RESERVATION_HISTORY.ordinal
        )
        ReserveApplication.sendGaEvent(
            getString(R.string.screen_track_event_category_reserve_history),
            getString(R.string.screen_track_name_reserve_history_login)
        )
        startActivity(intent)
    }

    enum class LoadState {
        INIT_LOAD, NORMAL, TRANSITION_OTHER_SCREEN,
    }
}
