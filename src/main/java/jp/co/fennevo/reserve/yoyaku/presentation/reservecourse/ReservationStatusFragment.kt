/*
 * Shows reservations in a paged list that refreshes by swipe or menu action and falls back to an
 * empty view or a retry view. Each load request is sent as a StatusLoadType through
 * loginViewModel.emitEvent and comes back through the observed eventLiveData in
 * handleViewModelState. From there it runs loginViewModel.checkLoginState before loadPage fetches
 * a page through reserveViewModel. Fetched entries are converted by getReserveList, appended to
 * reservations and bound to a single ReservationCourseAdapter. The flags, paging counters and
 * screenState are shared across these asynchronous callbacks, and screenState decides in onResume
 * between a full reload and a token check.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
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
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReservationInfo
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReserveRes
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveItem
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus

import kotlinx.coroutines.launch

import jp.co.fennevo.reserve.yoyaku.util.Logger

@SuppressLint("UseRequireInsteadOfGet")
class ReservationStatusFragment : BaseReservationFragment() {

  /**
   * True from the moment a page request starts until its success or error callback runs on an
   * attached fragment; scroll paging, swipe refresh and the refresh menu action do nothing while
   * it is set.
   */
  private var isLoading: Boolean = false
  /**
   * Set by a failed page request so that loadFirstPage shows the empty view instead of requesting
   * again; cleared by the refresh paths and by returning from background.
   */
  private var isApiErrorShown: Boolean = false
  /**
   * Zero-based index of the last page requested; the scroll listener increments it before each
   * MORE_LOAD.
   */
  var currentPage: Int = 0
  /**
   * Total entry count reported with a non-empty first page; zero means nothing has been loaded
   * yet, which is what checkLoginState tests before reloading.
   */
  var totalCount: Int = 0

  @Inject
  lateinit var loginViewModel: BookmarkSyncViewModel

  @Inject
  lateinit var viewModel: ReservationStatusViewModel

  /**
   * Read in onResume: INIT_LOAD reloads from page zero, NORMAL runs a plain token check, and
   * TRANSITION_OTHER_SCREEN runs a token check that shows the error view instead of restarting at
   * the splash screen.
   */
  private var screenState: ScreenState = ScreenState.INIT_LOAD

  /**
   * The same list instance is handed to the adapter, so it is cleared before each first-page load
   * and only appended to afterwards.
   */
  private val reservations: ArrayList<ReserveItem> = arrayListOf()

  private val viewCache: MutableMap<Int, View> = LinkedHashMap()

  enum class ScreenState {
    INIT_LOAD,
    NORMAL,
    TRANSITION_OTHER_SCREEN
  }

  // Looks up a view of the fragment's layout and caches it until the view is destroyed
  @Suppress("UNCHECKED_CAST")
  private fun <T : View> v(id: Int): T {
    // A miss is not stored, so a view not yet found is looked up again on the next call.
    var found = viewCache[id]
    if (found == null) {
      found = view?.findViewById(id)
      if (found != null) {
        viewCache[id] = found
      }
    }
    return found as T
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before onCreateView, which observes the injected loginViewModel.
    appComponent.inject(this)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    observeProgressState()
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs here rather than in onCreateView because v() resolves views through the fragment's
    // view.
    setupListeners()
  }

  private fun observeProgressState() {
    // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and added
    // again with the next view.
    loginViewModel.eventLiveData.observe(viewLifecycleOwner, Observer { handleViewModelState(it) })
  }

  private fun setupListeners() {
    v<TextView>(R.id.noLoginDescription).text =
      getString(R.string.my_page_empty_message_check_reservation)
    v<Button>(R.id.loginButton).setOnClickListener { this.onLoginButtonClick(it) }
    v<Button>(R.id.retry_search_button).setSafeClickListener { this.retryLoad() }
    v<ListView>(R.id.lv_reservation).setOnScrollListener(object : AbsListView.OnScrollListener {
      override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

        // An empty list would otherwise count as scrolled to the end.
        if (totalItemCount <= 0) return
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
          // Treats each page as 10 entries: with totalCount 25, page 0 gives 25 > 10 and page 1
          // gives 25 > 20, so more loads follow, while page 2 gives 25 > 30 and paging stops.
          val hasMorePage = totalCount > ((currentPage + 1) * 10)
          if (hasMorePage && !isLoading && !loginViewModel.syncing) {
            currentPage++
            requestMoreLoad()
          }

        }
      }

      override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
    })

    v<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener { this.onSwipeRefresh() }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Starts the refresh flag cleared; a new fragment already starts in INIT_LOAD, so the flag
    // only matters for later resumes.
    context?.let { AppPreferences.getOrCreate(it).setRefreshDataReservationStatus(false) }
  }

  private fun onLoginButtonClick(view: View) {
    openLoginPage()
  }

  override fun onResume() {
    super.onResume()
    ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_reserve_status))
    ReserveApplication.logFirebaseScreenView(
        getString(R.string.screen_track_name_reserve_status),
        ReservationStatusFragment::class.java.simpleName)
    Repro.track(getString(R.string.repro_track_name_reserve_status))
    // After the app comes back from background, the list view is restored and the retry view
    // hidden. Otherwise, a visible retry view is only replaced when an access token is stored
    // again.
    if(ReserveApplication.getInstance().isPaused) {
      showList()
      v<View>(R.id.ll_retry).visibility = View.GONE
    } else {
      if (v<View>(R.id.ll_retry).visibility == View.VISIBLE) {
        if (AppPreferences.getOrCreate(requireContext()).hasAccessToken() == true) {
          showList()
          v<View>(R.id.ll_retry).visibility = View.GONE
        }
      }
    }
    // Forces a reload from page zero scrolled to the top. The new-user preference is also set when
    // a course map is opened, so coming back from the map takes this path.
    if (AppPreferences.getOrCreate(context as Activity).isRefreshDataReservationStatus() || AppPreferences.getOrCreate(context as Activity).isNewUser() == true){
      screenState = ScreenState.INIT_LOAD
      AppPreferences.getOrCreate(context as Activity).setRefreshDataReservationStatus(false)
      v<ListView>(R.id.lv_reservation).setSelection(0)
    }
    if (ReserveApplication.getInstance().isPaused) {
      isApiErrorShown = false
    }
    when(screenState) {
      ScreenState.INIT_LOAD -> requestInitLoad()
      ScreenState.NORMAL -> startTokenCheck(false)
      ScreenState.TRANSITION_OTHER_SCREEN -> startTokenCheck(true)
    }

  }

  private fun onSwipeRefresh() {
    // Ignored while a page is loading, so swipes cannot stack requests.
    if (isLoading) return
    isApiErrorShown = false
    ReserveApplication.sendGaEventWithLabel(
        getString(R.string.screen_track_event_category_reserve_status),
        getString(R.string.screen_track_name_reserve_status_update),
        getString(R.string.screen_track_name_reserve_status_update_swipe)
    )
    startRefreshLoad()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_refresh -> {
        // The item is still reported as handled so the action does nothing while loading.
        if (isLoading) {
          return true
        }
        isApiErrorShown = false
        ReserveApplication.sendGaEventWithLabel(
            getString(R.string.screen_track_event_category_reserve_status),
            getString(R.string.screen_track_name_reserve_status_update),
            getString(R.string.screen_track_name_reserve_status_update_tap)
        )
        startRefreshLoad()
        return true
      }
    }

    return super.onOptionsItemSelected(item)
  }

  private fun showList() {
    v<ListView>(R.id.lv_reservation).visibility = View.VISIBLE
    v<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
    v<View>(R.id.vw_empty).visibility = View.GONE
    v<View>(R.id.ll_empty).visibility = View.GONE
  }

  private fun showErrorView() {
    val context = getContext()
    // Can be reached from asynchronous callbacks after the fragment has detached.
    if (!isAttached() || context == null) {
      return
    }
    v<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    v<ListView>(R.id.lv_reservation).visibility = View.GONE
    v<View>(R.id.ll_empty).visibility = View.GONE
    v<View>(R.id.vw_empty).visibility = View.GONE
    v<View>(R.id.ll_retry).visibility = View.VISIBLE
    // Besides resetting the state, this clears cookies and stored tokens, so the next resume
    // starts a full load.
    resetScreenState()
  }

  private fun showEmptyView() {
    v<ListView>(R.id.lv_reservation).visibility = View.GONE
    v<View>(R.id.vw_empty).visibility = View.GONE
    v<View>(R.id.ll_empty).visibility = View.VISIBLE
    // Swipe refresh stays off until showList or loadFirstPage enables it again.
    v<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
  }

  private fun showRetryDialog() {
    val context = getContext() ?: return
    // Both dialog outcomes end in the error view; confirming also opens the login page first.
    DialogHelper.showLoginRequiredDialog(context,
      { dialogInterface: DialogInterface, i: Int -> onRetryConfirmed(dialogInterface, i) },
      { dialogInterface: DialogInterface, i: Int -> onRetryCancelled(dialogInterface, i) })
  }

  private fun onRetryConfirmed(dialogInterface: DialogInterface, i: Int) {
    openLoginPage()
    showErrorView()
  }

  private fun onRetryCancelled(dialogInterface: DialogInterface, i: Int) {
    showErrorView()
  }

  private fun fetchReservations(data: List<ReservationInfo>) {
    // Only the second callback acts; it appends the converted items, so pages accumulate in the
    // order they arrive.
    reserveViewModel.getReserveList(data, {}, {
      reservations.addAll(it)
      bindReservationList()
    }, {})
  }

  private fun bindReservationList() {
    if (!isAttached()) return
    // The adapter and its listeners are created once per list view; later calls only push the
    // current data.
    if (v<ListView>(R.id.lv_reservation).adapter == null) {
      val adapter = ReservationCourseAdapter(reservations)
      adapter.setOnItemClickListener { item ->
        this.screenState = ScreenState.TRANSITION_OTHER_SCREEN
        openCourseMap(item)
      }
      // Marking the transition makes the next onResume use the token check meant for returning
      // from another screen.
      adapter.setOnChangeClick { this.screenState = ScreenState.TRANSITION_OTHER_SCREEN }
      v<ListView>(R.id.lv_reservation).adapter = adapter
      adapter.setOnCourseSelectedListener(object : ReservationCourseAdapter.OnCourseSelectedListener {
        override fun onCourseSelected(courseId: String?, course: String?) {
          // Looks up the access data for the selected course and opens a map for it when
          // coordinates are present.
          reserveViewModel.getCourseAccess(courseId!!.toInt(), {}, { gcAccess ->
            if (!isAttached()) {
              return@getCourseAccess
            }

            val latitude = gcAccess.latitude()
            val longitude = gcAccess.longitude()
            val golfAddress = gcAccess.address()
            val golfName = course

            // Both latitude and longitude must be non-empty; otherwise nothing is opened.
            if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()) {
              // Makes the next onResume reload the list from page zero.
              AppPreferences.getOrCreate(context!!).setNewUser(true)
              var gUri = String.format(context!!.getString(R.string.map_template,
                  latitude, longitude, golfAddress, golfName))
              val gmmIntentUri = Uri.parse(gUri)
              // Create a Uri from an intent string. Use the result to create an Intent.
              val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
              mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
              // The map is launched only if some activity can handle the intent.
              mapIntent.resolveActivity(context!!.packageManager)?.let {
                startActivity(mapIntent)
              }

            }
          }, {
          })
        }
      })
    }

    (v<ListView>(R.id.lv_reservation).adapter as ReservationCourseAdapter).updateData(reservations, "status")
    (v<ListView>(R.id.lv_reservation).adapter as ReservationCourseAdapter).notifyDataSetChanged()
  }

  /**
   * Paging state and the list are reset before the login check, so the list starts empty whatever
   * the check's outcome.
   */
  private fun startInitLoad() {
    currentPage = 0
    totalCount = 0
    reservations.clear()
    loginViewModel.checkLoginState(requireContext(),
        { loadFirstPage() },
        { showErrorView() },
        { showErrorView() }
    )
  }

  private fun startRefreshLoad() {
    // Sent as an event rather than called directly, so every load type is dispatched from the
    // single handler in handleViewModelState.
    loginViewModel.emitEvent(ReservationStatusViewModel.StatusLoadType.REFRESH_LOAD)
  }

  private fun retryLoad() {
    isApiErrorShown = false
    startRefreshLoad()
  }

  /**
   * Same reset as startInitLoad, but the last login-check callback shows the retry dialog instead
   * of the error view.
   */
  private fun reloadOnRefresh() {
    currentPage = 0
    totalCount = 0
    reservations.clear()
    loginViewModel.checkLoginState(requireContext(),
        { loadFirstPage() },
        { showErrorView() },
        { showRetryDialog() }
    )
  }

  private fun startTokenCheck(isTransition: Boolean) {
    // Stored before the event is sent because the CHECK_TOKEN handler reads it back from the view
    // model.
    viewModel.tokenValid = isTransition
    loginViewModel.emitEvent(ReservationStatusViewModel.StatusLoadType.CHECK_TOKEN)
  }

  private fun requestInitLoad() {
    loginViewModel.emitEvent(ReservationStatusViewModel.StatusLoadType.INIT_LOAD)
  }

  private fun requestMoreLoad() {
    loginViewModel.emitEvent(ReservationStatusViewModel.StatusLoadType.MORE_LOAD)
  }

  private fun checkLoginState(isTokenValid: Boolean) {
    loginViewModel.checkLoginState(requireContext(),
        {
          // Only reloads when nothing has been loaded yet; a populated list is left as it is.
          // Without a network connection the empty view is shown instead.
          if (totalCount <= 0) {
            if(ShareHelper.getOrCreateInstance().isNetworkAvailable(requireContext())) {
              startInitLoad()
            }else {
              showEmptyView()
            }
          }
        },
        { showErrorView() },
        {
          // After a transition to another screen the error view is shown; otherwise tokens are
          // cleared and the app restarts at the splash screen.
          if (isTokenValid) {
            showErrorView()
          } else {
            resetScreenState()
            Navigator.restartToSplash(activity)
          }
        }
    )
    // Set as soon as the check is started, whatever its outcome.
    screenState = ScreenState.NORMAL
  }

  private fun loadMore(){
    loginViewModel.checkLoginState(requireContext(),
        {
          // currentPage has already been advanced by the scroll listener. totalCount is not
          // updated here, and an empty page appends nothing.
          loadPage(currentPage) { data ->
            Logger.debug("reserveRes = %s", data.toString())
            if (isAttached()) {
              data.api?.reservation?.takeIf { it.isNotEmpty() }?.let { fetchReservations(it) }
            }
          }
        },
        {  },
        { showRetryDialog() }
    )
  }

  private fun handleViewModelState(state: Any?) {
    Logger.debug("isMaintenanceLiveData: " + state)
    // States other than the ones listed are ignored.
    when (state) {
      SystemStatus.SYSTEM_UNDER_MAINTENANCE -> navigateToSorry()
      ReservationStatusViewModel.StatusLoadType.INIT_LOAD -> this.startInitLoad()
      ReservationStatusViewModel.StatusLoadType.REFRESH_LOAD -> this.reloadOnRefresh()
      ReservationStatusViewModel.StatusLoadType.CHECK_TOKEN -> {
        val isTokenValid = viewModel.tokenValid
        // A null flag skips the check entirely.
        if (isTokenValid != null) checkLoginState(isTokenValid)
      }
      ReservationStatusViewModel.StatusLoadType.MORE_LOAD -> this.loadMore()
    }
  }

  private fun loadFirstPage() {
    // After an API error the first page is not requested again. Swipe refresh, the refresh menu
    // action, the retry button or returning from background clear the flag.
    if (isApiErrorShown) {
      showEmptyView()
    } else {
      loadPage(0) { data ->
        Logger.debug("reserveRes = %s", data.toString())
        if (isAttached()) {
          screenState = ScreenState.NORMAL
          val listReservation = data.api?.reservation

          if (listReservation != null && listReservation.isNotEmpty()) {
            // totalCount is taken only from a non-empty first page; an empty result leaves it at
            // zero and shows the empty message.
            data.api?.let { totalCount = it.totalCount }
            fetchReservations(listReservation)
          } else {
            checkEmpty(arrayListOf<CourseItem>(),
                context!!.getString(R.string.my_page_empty_message_no_reservation),
                context!!.getString(R.string.search_golf_course_text))
          }
        }
      }
      // Re-enabled as soon as the request is sent, without waiting for its result.
      v<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
    }
  }

  private fun loadPage(pageIndex: Int, onSuccess: (ReserveRes) -> Unit) {
    // Set before the request so the scroll listener cannot start a second page load in the
    // meantime.
    isLoading = true
    reserveViewModel.getReserveState(pageIndex, {
      // The progress indicator is skipped during a swipe refresh, which already shows its own
      // spinner.
      if (isAttached() && !v<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
        markProgressVisible()
      }
    }, { data ->
      if (isAttached()) {
        isLoading = false
        hideProgress()
        v<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        // The list is made visible before onSuccess binds or replaces its content.
        launch {
          showList()
          onSuccess(data)
        }
      }
    }, { ex ->
      if (isAttached()) {
        hideProgress()
        isLoading = false
        // Blocks further first-page requests until one of the refresh paths clears the flag.
        isApiErrorShown = true
        if (isAttached()) {
          v<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
          // Retry goes through the refresh event again; cancel leaves the empty view.
          showErrDialog(exception = ex,
              retry = ::retryLoad,
              cancel = ::showEmptyView)
        }
      }
    })
  }

  private fun openCourseMap(data: ReserveItem) {
    // Nothing is opened for a missing or empty course id.
    val courseId = data.courseIdLive.get() as String?
    if (courseId.isNullOrEmpty()) {
      return
    }

    viewModel.fetchGcBasic(courseId) { basicInfo ->
      if (!isAttached()) {
        return@fetchGcBasic
      }
      Navigator.handleReservationAction(requireActivity(), data.courseIdLive.get() as String?,
          data.courseNameLive.get() as String?, data.prefectureLive.get() as String?, basicInfo)
    }
  }

  private fun resetScreenState() {
    // Without a context, the state and the stored credentials are left unchanged.
    val context = getContext() ?: return
    screenState = ScreenState.INIT_LOAD
    ShareHelper.clearCookiesInBackground()
    AppPreferences.getOrCreate(context).clearAccessToken()
    AppPreferences.getOrCreate(context).clearLoginAccessToken()
  }

  private fun openLoginPage() {
    val webViewActivityIntent = Intent(activity, WebViewActivity::class.java)
    // The page type is passed as its ordinal, so the receiving activity has to map it back through
    // the same enum order.
    webViewActivityIntent.putExtra(WebViewActivity.extraTypeWebviewPage,
        WebViewActivity.WebPageType.RESERVATION_STATUS.ordinal)

    ReserveApplication.sendGaEvent(
        getString(R.string.screen_track_event_category_reserve_status),
        getString(R.string.screen_track_name_reserve_status_login)
    )
    startActivity(webViewActivityIntent)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The cached views belong to the destroyed hierarchy; clearing them makes v() look up fresh
    // views in the next one, where onViewCreated sets the listeners again.
    viewCache.clear()
  }
}
