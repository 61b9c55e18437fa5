/*
 * Shows a paged list of last-minute courses and their plans, loads further pages as the user
 * scrolls, and opens free-time sheets, course pages and reservation web views from the list. Loads
 * do not run straight from UI code: callers emit a LoadTrigger through loginViewModel, and the
 * observer set in onCreateView passes it to onStateChanged. That method calls loadCourses or
 * loadFreeTime with a callback that renders the result. In onResume, screenState decides whether
 * to do a first load, reload only when the search conditions changed, or resume after another
 * screen. The load, error and scroll code share the paging state (pageNumber, totalCount,
 * courseList, loadedCourses, hasMore, pendingRequest) and the cancelled flag, so each reset path
 * clears them together.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target as GlideTarget
import io.repro.android.Repro
import java.net.URLEncoder
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.ActivityResult
import jp.co.fennevo.reserve.yoyaku.common.ApiStatusCode
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.JustBeforeSort
import jp.co.fennevo.reserve.yoyaku.common.SearchType
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeResApi
import jp.co.fennevo.reserve.yoyaku.binding.JustBeforeReserveBinding
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewIntents
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.ItemListDialogFragment
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.FreeTimeDialog
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.HeaderData
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.RowData
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import kotlinx.coroutines.launch
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * 直前予約画面のfragment
 */
@SuppressLint("NotifyDataSetChanged", "UseRequireInsteadOfGet")
class JustBeforeReserveFragment : BaseFragment(), SearchResultAdapter.PlanDetailListener {

    lateinit var binding: JustBeforeReserveBinding
    @Inject
    lateinit var loginViewModel: BookmarkSyncViewModel
    @Inject
    lateinit var ralnoRexViewModel: PlanCompareViewModel
    @Inject
    lateinit var viewModel: JustBeforeReserveSearchViewModel
    @Inject
    lateinit var searchConditionViewModel: CourseViewModel
    /**
     * Read from the arguments in onCreateView, then passed to the adapter, to the condition view
     * model and to every screen this one opens.
     */
    lateinit var target: Target
    /**
     * Position of the list item last used to leave the screen; it is also the position handed to
     * the free-time sheet.
     */
    private var savedPosition = 0 // 選択済みポジション
    /**
     * firstHeight, maxHeight and previousHeight track the RecyclerView height across scrolls, so
     * onScrolled can ignore dy while the list is being resized.
     */
    private var firstHeight = 0
    private var maxHeight = 0
    private var previousHeight = 0
    /**
     * Set by scrolling (more than 10 px down makes it true, more than 10 px up makes it false) and
     * read on touch-up to choose the argument for toggleViewState.
     */
    private var headerVisible = false
    /**
     * Guards startInitialLoad against running twice; reloadAll and restartLoad clear it again.
     */
    private var freeTimeLoading = false
    /**
     * Set when the user cancels the progress dialog; the next load or free-time result that
     * arrives is then dropped and the flag reset.
     */
    private var cancelled = false // 処理キャンセル
    /**
     * True while a failed page load still has an error dialog to show; the scroll listener shows
     * it once the list reaches the bottom.
     */
    private var hasMore = false // ページング失敗（もっと読む）
    /**
     * Passed to showErrDialog once the bottom is reached; it is null when the failure came without
     * an exception.
     */
    private var pendingRequest: AppException? = null // ページング取得時のエラー情報
    /**
     * numFound from the last successful response; with 10 items per page it decides in loadMore
     * whether another page exists.
     */
    var totalCount = 0
    private var sortOrder = JustBeforeSort.new_arrival_desc
    /**
     * One-based page number sent with each request; it is stepped back when a page fails, so the
     * same page is requested next time.
     */
    private var pageNumber = 1
    /**
     * courseList holds every item built from responses, and an empty courseList marks a first-page
     * load; loadedCourses holds the items after applyFilter and is what the adapter shows.
     */
    private var courseList = ArrayList<JustBeforeReserveItem>()
    private var loadedCourses = ArrayList<JustBeforeReserveItem>() // 表示中のデータ
    private var searchType = SearchType.NORMAL
    /**
     * Condition texts used by the last request; hasSearchConditionChanged compares against them.
     */
    private var lastPlanFormat = ""
    private var lastDateFormat = ""
    private var screenState = ScreenState.INIT_LOAD
    /**
     * Read in onResume to choose between a first load and the two refresh paths. It is set to
     * TRANSITION_OTHER_SCREEN before leaving, to NORMAL after a load or refresh, and back to
     * INIT_LOAD by resetSearchCache.
     */
    enum class ScreenState {
        INIT_LOAD, // 初期表示
        NORMAL, // 通常状態
        TRANSITION_OTHER_SCREEN // 他画面に遷移
    }

    enum class ViewState {
        DO_LOGIN,
        JUST_BEFORE_DATA_EMPTY,
        JUST_BEFORE_DATA_EXIST,
        DATA_LOAD_RESULT,
        JUST_BEFORE_API_FAILED
    }

    // setup sort button
    private fun initSortButton() {
        // selectNum is kept on the application instance, so the chosen sort index outlives this
        // fragment; mEmptyText shows the label at that index and opens the sort dialog.
        val sortData = resources.getStringArray(R.array.justBeforeSortList)
        binding.mEmptyText.text = sortData[ReserveApplication.getInstance().selectNum]
        binding.mEmptyText.setOnClickListener { showSortDialog(sortData) }
    }

    // show sort dialog
    private fun showSortDialog(items: Array<String>) {
        // Item clicks go to onSortItemSelected; the tracking events below are sent when the dialog
        // opens, whether or not a sort is then picked.
        val dialog = ItemListDialogFragment()
        dialog.setItems(items)
        dialog.setItemListener(DialogInterface.OnClickListener { di, which ->
            onSortItemSelected(items, di, which)
        })
        dialog.show(fragmentManager!!, "ListDialog")

        ReserveApplication.sendGaEvent(
            getString(R.string.screen_track_event_category_just_before_reserve),
            getString(R.string.screen_track_event_action_just_before_reserve_sort)
        )
        ReserveApplication.logFirebaseEventWithType(
            EventFirebase.SELECT_CONTENT,
            getString(R.string.screen_track_event_category_just_before_reserve),
            getString(R.string.screen_track_event_action_search_result_sort_firebase),
            ""
        )

    }

    // sort item selected
    private fun onSortItemSelected(items: Array<String>, dialog: DialogInterface, i: Int) {
        val transitionName = items[i]
        // The last entry of the array is never applied: choosing it leaves both the sort and the
        // list unchanged.
        if (i != items.size - 1) {
            // Choosing the label that is already shown returns without reloading.
            if (binding.mEmptyText.text == transitionName) return
            ReserveApplication.getInstance().selectNum = i
            binding.mEmptyText.text = transitionName
            // Labels are matched against the localized strings; a label with no match keeps the
            // previous sortOrder even though its index is stored in selectNum.
            when (transitionName) {
                context!!.getString(R.string.search_result_sort_new_arrivals) -> sortOrder = JustBeforeSort.new_arrival_desc
                context!!.getString(R.string.search_result_sort_price_asc) -> sortOrder = JustBeforeSort.price_asc
                context!!.getString(R.string.search_result_sort_evaluation) -> sortOrder = JustBeforeSort.course_rate_total_desc
                context!!.getString(R.string.search_result_sort_vicinity_ic) -> sortOrder = JustBeforeSort.course_ic_nearby_distance_asc
            }
            // Paging restarts at page 1 with empty lists, so the INIT_SORT_MENU result replaces
            // the list rather than extending it; the recycler stays INVISIBLE until that result
            // makes it VISIBLE again.
            loadedCourses.clear()
            courseList.clear()
            pageNumber = 1
            searchType = SearchType.NORMAL
            binding.mRecycler.visibility = View.INVISIBLE
            binding.mEmptyLayout.visibility = View.VISIBLE
            loginViewModel.emitEvent(JustBeforeReserveSearchViewModel.LoadTrigger.INIT_SORT_MENU)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject view models, which onCreateView already uses.
        appComponent.inject(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = JustBeforeReserveBinding.inflate(inflater, container, false)
        // Requires a Target under the key written by newInstance; a missing argument makes this
        // cast throw.
        target = arguments?.getSerializable("Target") as Target
        binding.setViewModel(viewModel)
        binding.mList.setViewModel(searchConditionViewModel)
        // Load events reach this screen only after this observer is set; it is bound to
        // viewLifecycleOwner, so a destroyed view stops receiving them.
        observeProgressState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEmptyView()
        // Cleared first so that a recreated view does not add the same views twice.
        views.clear()
        views.add(requireView().findViewById<View>(R.id.conditionHeader))
        views.add(binding.mEmptyLayout)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupTitle()

        binding.mRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // At the top of the list the header flag is reset, but only when the list holds
                // more than one course or a course with several plans; for example, a single
                // course with one plan returns here and skips the bottom check as well.
                if (!recyclerView.canScrollVertically(-1)) {
                    if (!(loadedCourses.size > 0 && !(loadedCourses.size == 1 && loadedCourses[0].plans.size <= 1))) return
                    if (headerVisible) {
                        headerVisible = false
                    }
                }
                // At the bottom, a pending page error from handleLoadError is shown once: the
                // load-more footer is enabled, the list scrolls to its end and the dialog opens
                // with the stored exception.
                if (!recyclerView.canScrollVertically(1)) {
                    if (hasMore) { // pending state
                        hasMore = false
                        val adapter = recyclerView.adapter as SearchResultAdapter
                        adapter.showLoadMore = true
                        recyclerView.smoothScrollToPosition(adapter.itemCount)
                        showErrDialog(pendingRequest, {}, {}, false, true)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Same guard as in onScrollStateChanged: short lists never change headerVisible.
                if (!(loadedCourses.size > 0 && !(loadedCourses.size == 1 && loadedCourses[0].plans.size <= 1))) return
                // firstHeight keeps the height seen at the first scroll and maxHeight the largest
                // height seen; previousHeight is set when the height returns to that maximum.
                if (firstHeight == 0) {
                    firstHeight = recyclerView.height
                }
                if (maxHeight < recyclerView.height) {
                    maxHeight = recyclerView.height
                } else if (maxHeight == recyclerView.height) {
                    previousHeight = maxHeight
                }

                // dy is ignored while the height differs from both the first height and the
                // restored maximum. For example, with first 1200, max 1400 and now 1300, both
                // differ, so the method returns.
                val heightChanged = firstHeight != recyclerView.height
                val previousChane = previousHeight != recyclerView.height
                if ((heightChanged) && (previousChane)) return
                // Only moves of more than 10 px flip the flag, so small jitters leave it as it
                // was.
                if (dy > 10) {
                    headerVisible = true
                } else if (dy < -10) {
                    headerVisible = false
                }
            }
        })
        binding.mRecycler.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(
                v: View?,
                event: MotionEvent?
            ): Boolean {
                // On each finger lift, toggleViewState gets the opposite of headerVisible.
                // Returning false leaves the touch to RecyclerView, so scrolling still works.
                if (event!!.action == MotionEvent.ACTION_UP) {
                    if (headerVisible) {
                        toggleViewState(false)
                    } else {
                        toggleViewState(true)
                    }
                }
                return false
            }
        })
        initSortButton()
        // The first load does not start here: onResume sees INIT_LOAD and calls startInitialLoad.
        pageNumber = 1
        // Restores sortOrder from the stored index, so the first request uses the sort shown on
        // the button.
        loadSortSetting()
    }

    private fun setupTitle() {
        setHasOptionsMenu(true)
        val string = getString(R.string.just_before_reserve_title)
        val title = String.format(string)
        setActionBarTitle(title)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_notification_setting, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The notification-setting item opens the push page and marks TRANSITION_OTHER_SCREEN, so
        // the return goes through refreshOnResume(true). Any other item finishes the activity and
        // then calls Navigator.finishAllActivities.
        if (item.itemId == R.id.action_notification_setting) {
            activity?.let {
                screenState = ScreenState.TRANSITION_OTHER_SCREEN
                Navigator.openMyPage(it, "push")
            }
        } else {
            activity?.finish()
            activity?.let { Navigator.finishAllActivities(it) }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Send Screen
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_just_before_reserve))
        ReserveApplication.logFirebaseScreenView(
            getString(R.string.screen_track_name_just_before_reserve),
            JustBeforeReserveFragment::class.java.simpleName
        )
        // Repro計測
        Repro.track(getString(R.string.repro_track_name_just_before))
        // The search type goes back to NORMAL on every resume, and the conditions for target are
        // refreshed before the state is checked.
        searchType = SearchType.NORMAL
        // update search condition
        searchConditionViewModel.updateResult(target, true)
        // INIT_LOAD means first display or after resetSearchCache, NORMAL means a plain resume,
        // and TRANSITION_OTHER_SCREEN means coming back from a screen this fragment opened.
        when (screenState) {
            ScreenState.INIT_LOAD -> {
                startInitialLoad() //  第一起動時
            }

            ScreenState.NORMAL -> {
                refreshOnResume(false) // ログイン状態自動更新
            }

            ScreenState.TRANSITION_OTHER_SCREEN -> {
                refreshOnResume(true) // 他画面遷移後の再開時
            }
        }
    }

    // switch page
    private fun refreshOnResume(isReturnFromTransition: Boolean) {
        // checkLoginState takes three callbacks. Here the first reloads only when the conditions
        // differ from those of the last request, and the second always restarts. The third
        // restarts only after a transition; otherwise it clears the session and goes home.
        loginViewModel.checkLoginState(requireContext(), {
            if (hasSearchConditionChanged()) {
                // search change data reload
                reloadAll()
            }
        }, {
            restartLoad()
        }, {
            if (isReturnFromTransition) {
                restartLoad()
            } else {
                resetSearchCache()
                Navigator.openHome(activity)
            }
        })
        // Set right after the check starts; a callback that later runs resetSearchCache puts it
        // back to INIT_LOAD.
        screenState = ScreenState.NORMAL
    }

    private fun startInitialLoad() {
        // freeTimeLoading stays true until reloadAll or restartLoad runs, so repeated resumes or
        // retry taps during the check start nothing.
        if (freeTimeLoading) return
        freeTimeLoading = true

        // ログイン状態を確認
        loginViewModel.checkLoginState(requireContext(), {
            reloadAll()
        }, {
            restartLoad()
        }, {
            restartLoad()
        })
    }

    private fun initLoad() {
        // Used as the retry action of the first-page error dialog; like every other load, it goes
        // through the event LiveData.
        loginViewModel.emitEvent(JustBeforeReserveSearchViewModel.LoadTrigger.INIT_LOAD)
    }

    // restore sort setting
    private fun loadSortSetting() {
        val sortData = resources.getStringArray(R.array.justBeforeSortList)
        val sortSetting = sortData[ReserveApplication.getInstance().selectNum]
        // Same mapping as onSortItemSelected; a label with no match leaves sortOrder as it was,
        // which is new_arrival_desc for a fresh fragment.
        when (sortSetting) {
            getContext()!!.getString(R.string.search_result_sort_new_arrivals) -> sortOrder = JustBeforeSort.new_arrival_desc
            getContext()!!.getString(R.string.search_result_sort_price_asc) -> sortOrder = JustBeforeSort.price_asc
            getContext()!!.getString(R.string.search_result_sort_evaluation) -> sortOrder = JustBeforeSort.course_rate_total_desc
            getContext()!!.getString(R.string.search_result_sort_vicinity_ic) -> sortOrder = JustBeforeSort.course_ic_nearby_distance_asc
        }
    }

    private fun restartLoad() {
        // Does nothing when isAttached is false. Otherwise it clears paging, the lists and the
        // stored tokens, then shows the login-prompt layout.
        if (!isAttached()) return
        freeTimeLoading = false
        totalCount = 0
        pageNumber = 1
        loadedCourses.clear()
        courseList.clear()
        resetSearchCache()
        setViewState(ViewState.DO_LOGIN)
    }

    private fun reloadAll() {
        // Unlike restartLoad, this keeps the tokens and totalCount. It asks for page 1 again
        // through INIT_VIEW, whose result passes through setViewState(DATA_LOAD_RESULT).
        freeTimeLoading = false
        loadedCourses.clear()
        courseList.clear()
        pageNumber = 1
        searchType = SearchType.NORMAL
        loginViewModel.emitEvent(JustBeforeReserveSearchViewModel.LoadTrigger.INIT_VIEW)
    }

    private fun hasSearchConditionChanged(): Boolean {
        // 検索条件が変わった。
        return lastPlanFormat != searchConditionViewModel.getDetailText(Target.JUSTBEFORE) || lastDateFormat != searchConditionViewModel.getDisplayText(Target.JUSTBEFORE)
    }

    private fun resetSearchCache() {
        // Without a context nothing is cleared, and screenState is left unchanged.
        val ctx = context ?: return
        // Forces the next onResume into a full startInitialLoad.
        screenState = ScreenState.INIT_LOAD
        ShareHelper.clearCookiesInBackground()
        AppPreferences.getOrCreate(ctx).clearAccessToken()
        AppPreferences.getOrCreate(ctx).clearLoginAccessToken()
    }

    private fun loadCourses(currentPage: Int, onLoadFinish: (CommonRes<JustBeforeResApi>) -> Unit) {
        // A new request starts uncancelled, and the condition texts are stored so later resumes
        // can tell whether they changed.
        cancelled = false
        lastPlanFormat = searchConditionViewModel.getDetailText(Target.JUSTBEFORE)
        lastDateFormat = searchConditionViewModel.getDisplayText(Target.JUSTBEFORE)
        // The view model runs preProcess before the request, postProcess with the response and the
        // trailing lambda with an AppException. The progress dialog appears only for a first-page
        // load (courseList empty), and cancelling it sets cancelled.
        viewModel.loadJustBefore(sortOrder, currentPage, preProcess = {
            if (courseList.isEmpty()) {
                // first time load and user cancel process
                showProgress(DialogInterface.OnCancelListener { dialog -> onProgressCancelled(dialog) })
            }
        }, postProcess = { result: CommonRes<JustBeforeResApi> ->
            if (!isAttached()) return@loadJustBefore

            dismissProgressDelayed()

            if (result.errorCode == "0") {
                // Only errorCode "0" with status SUCCESS or NO_TARGET_DATA is accepted. Any other
                // status goes to handleLoadError with no exception, the same as a non-zero
                // errorCode.
                val isSuccess =
                    result.api?.statusCode == ApiStatusCode.SUCCESS.value
                val isEmpty =
                    result.api?.statusCode == ApiStatusCode.NO_TARGET_DATA.value
                if (!isSuccess && !isEmpty) {
                    // no data or error
                    handleLoadError(null)
                    return@loadJustBefore
                }

                // 取得済み
                screenState = ScreenState.NORMAL
                // A result that arrives after the user cancelled is dropped; screenState has
                // already become NORMAL by then.
                if (cancelled) {
                    cancelled = false
                    return@loadJustBefore
                }
                // A successful page clears any pending page error and hides the load-more footer
                // before the trigger-specific callback renders the items.
                totalCount = result.api.numFound
                hasMore = false
                pendingRequest = null
                if (binding.mRecycler.adapter != null) (binding.mRecycler.adapter!! as SearchResultAdapter).showLoadMore = (
                    false
                )
                onLoadFinish(result)
            } else {
                handleLoadError(null)
            }
        }) { errorMessage: AppException -> handleLoadError(errorMessage) }
    }

    private fun onProgressCancelled(dialog: DialogInterface?) {
        Timber.d("処理がキャンセルされました")
        // Only the flag is set: the request keeps running, and its result is discarded when it
        // comes back.
        cancelled = true
    }

    private fun handleLoadError(errorMessage: AppException?) {
        if (!isAttached()) return
        // hasMore is set first so the scroll listener can show the error later.
        hasMore = true
        // On the first page, the dialog offers initLoad as retry and otherwise shows the failed
        // layout. On later pages, pageNumber steps back (for example from 3 to 2), so the next
        // loadMore asks for page 3 again. The error is then kept for the scroll listener if the
        // list can still scroll down; at the bottom it is shown at once and hasMore is cleared.
        if (courseList.isEmpty()) { // first time load
            showErrDialog(errorMessage, this::initLoad, { setViewState(ViewState.JUST_BEFORE_API_FAILED) })
        } else {
            // 次回リクエストの準備ができている。
            pageNumber--
            pendingRequest = errorMessage
            // リストの一番下にまで到達しなかった場合
            if (binding.mRecycler.canScrollVertically(1)) return
            // リストの一番下までスクロ―ルした場合
            hasMore = false
            (binding.mRecycler.adapter!! as SearchResultAdapter).showLoadMore = true
            showErrDialog(errorMessage, {}, {}, false, true)
        }
    }

    private fun onStateChanged(triggerId: Any?) {
        Timber.d("isMaintenanceLiveData: $triggerId")
        // SystemStatus is compared by equality and LoadTrigger values by identity; any other value
        // does nothing.
        if (triggerId == SystemStatus.SYSTEM_UNDER_MAINTENANCE) {
            showErrDialog()
        } else if (triggerId === JustBeforeReserveSearchViewModel.LoadTrigger.INIT_LOAD) {
            // Every branch requests the current pageNumber; the branches differ only in how the
            // result is rendered.
            loadCourses(pageNumber) { result -> handleResponse(result) }
        } else if (triggerId === JustBeforeReserveSearchViewModel.LoadTrigger.INIT_SORT_MENU) {
            // Makes the list visible again after onSortItemSelected hid it.
            loadCourses(pageNumber, { result: CommonRes<JustBeforeResApi> ->
                binding.mRecycler.visibility = View.VISIBLE
                binding.mEmptyLayout.visibility = View.VISIBLE
                handleResponse(result)
            })
        } else if (triggerId === JustBeforeReserveSearchViewModel.LoadTrigger.INIT_VIEW) {
            loadCourses(
                pageNumber
            ) { result: CommonRes<JustBeforeResApi> ->
                setViewState(ViewState.DATA_LOAD_RESULT)
                handleResponse(result)
            }
        } else if (triggerId === JustBeforeReserveSearchViewModel.LoadTrigger.LOAD_MORE) {
            // LOAD_MORE appends to the list instead of replacing it, through
            // handleLoadMoreResponse.
            loadCourses(pageNumber, onLoadFinish = { result -> handleLoadMoreResponse(result) })
        } else if (triggerId === JustBeforeReserveSearchViewModel.LoadTrigger.LOAD_FREE_TIME) {
            // 空き時間
            val index = viewModel.selectedIndex
            // LOAD_FREE_TIME needs the selection stored by onPlanInfoClick. A missing index
            // does nothing, and a missing course or plan returns without loading.
            if (index != null) {
                val course = viewModel.selectedItem ?: return
                val plan = viewModel.selectedPlan ?: return
                loadFreeTime(index, course, plan)
            }
        }
    }

    // load free time
    private fun loadFreeTime(
        position: Int,
        courseData: JustBeforeReserveItem,
        courseDetailList: JustBeforePlanItem
    ) {

        // The start date for the free-time request comes from the search condition of target.
        val from = viewModel.getFromPlaydate(target)

        cancelled = false
        // ralnoRexViewModel.loadFreeTime takes a pre step that shows the cancellable progress, a
        // success step and an error step.
        ralnoRexViewModel.loadFreeTime(courseData.courseInfo.course_id, courseDetailList.styleId, from, {
            showProgress(DialogInterface.OnCancelListener { dialog -> onProgressCancelled(dialog) })
        }, {
            if (!isAttached()) return@loadFreeTime

            // If the user cancelled, the progress is dismissed and the sheet is not shown.
            if (cancelled) {
                cancelled = false
                dismissProgressDelayed()
                return@loadFreeTime
            }
            // The response is mapped into the sheet's header and rows; the progress is hidden on
            // the main thread 300 ms after the sheet is shown.
            val freeDetailData = ralnoRexViewModel.mapFreeTimeDetail(it)
            val freeList = ralnoRexViewModel.mapFreeTimeList(it)
            showPlanSheet(savedPosition, courseData, courseDetailList, freeDetailData, freeList)
            Handler(Looper.getMainLooper()).postDelayed({dismissProgressDelayed()},300)
        }, { error: AppException? ->
            if (!isAttached()) return@loadFreeTime
            // Errors dismiss the progress first, and a cancelled request shows nothing. Otherwise
            // the retry re-emits LOAD_FREE_TIME, which reuses the selection stored in viewModel,
            // and the other choice opens the sheet with only the network-error message.
            dismissProgressDelayed()
            if (cancelled) {
                cancelled = false
                return@loadFreeTime
            }
            showErrDialog(error, {
                loginViewModel.emitEvent(JustBeforeReserveSearchViewModel.LoadTrigger.LOAD_FREE_TIME)
            }, {
                showPlanSheet(savedPosition, courseData, courseDetailList, isMessageOnly = true)
            })
        })
    }

    // show just before plan
    private fun showPlanSheet(
        position: Int, selectedCourse: JustBeforeReserveItem,
        selectedStyle: JustBeforePlanItem,
        freeDetailData: HeaderData? = null,
        freeList: ArrayList<RowData>? = null,
        isMessageOnly: Boolean = false
    ) {
        // header and rows are null in the message-only case.
        val dialog = FreeTimeDialog.newInstance(
            header = freeDetailData,
            rows = freeList,
            networkError = isMessageOnly)
        dialog.listener = object : FreeTimeDialog.Callback {
            override fun onHeaderSelected(courseName: String, time: String) {
                // Without a course id, neither reservation path starts.
                if (selectedCourse.courseInfo.course_id == null) return
                screenState = ScreenState.TRANSITION_OTHER_SCREEN
                savedPosition = position
                // The chosen time loses its colons (for example 09:30 becomes 0930) and is passed
                // as the play time of the plan-detail page.
                val startTime = time.replace(":","")
                startReserveActivity(selectedCourse.courseInfo.course_id!!, selectedStyle.styleId, selectedStyle.hasStartCount(), startTime)

                //  link send event
                ReserveApplication.sendGaEventWithLabel(
                    getString(R.string.screen_track_event_category_just_before_reserve),
                    getString(R.string.screen_track_event_action_just_before_reserve_book_plan),
                    getString(R.string.screen_track_event_label_icon)
                )
                ReserveApplication.logFirebaseEventWithType(
                    EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_just_before_reserve),
                    getString(R.string.screen_track_event_action_just_before_reserve_book_plan_firebase),
                    getString(R.string.screen_track_event_label_icon))
            }

            override fun onSubmit(ticketId: String, date: String, time: String) {}

            override fun onSearch(ticketId: String, date: String) {}

            // Dismissing this way reloads the free time for the same course and plan, which shows
            // a fresh sheet.
            override fun onDismiss(dialog: FreeTimeDialog) {
                dialog.dismiss()
                loadFreeTime(position, selectedCourse, selectedStyle)
            }

            // Opens the same reservation page as a header pick but without a start time, and
            // tracks it with the button label instead of the icon label.
            override fun onCancel() {
                if (selectedCourse.courseInfo.course_id == null) return
                screenState = ScreenState.TRANSITION_OTHER_SCREEN
                savedPosition = position
                startReserveActivity(selectedCourse.courseInfo.course_id!!, selectedStyle.styleId, selectedStyle.hasStartCount())
                // link send event
                ReserveApplication.sendGaEventWithLabel(
                    getString(R.string.screen_track_event_category_just_before_reserve),
                    getString(R.string.screen_track_event_action_just_before_reserve_book_plan),
                    getString(R.string.screen_track_event_label_button)
                )
                ReserveApplication.logFirebaseEventWithType(
                    EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_just_before_reserve),
                    getString(R.string.screen_track_event_action_just_before_reserve_book_plan_firebase),
                    getString(R.string.screen_track_event_label_button))
            }

        }

        dialog.showIfNotShowing(childFragmentManager)
    }

    // load the next page when more results remain
    private fun loadMore() {
        // Pages hold 10 items. With totalCount 25 and pageNumber 2, 25 > 20, so page 3 is
        // requested; at page 3, 25 > 30 fails and nothing happens. pageNumber is raised before the
        // login check runs.
        if (totalCount > pageNumber * 10) {
            pageNumber++
            val context = requireContext()
            loginViewModel.checkLoginState(context, {
                requestLoadMore()
            }, {
            }, {
                // Both dialog buttons end in restartLoad; the positive one opens the login page
                // first.
                DialogHelper.showLoginConfirmDialog(context, DialogInterface.OnClickListener { _, _ ->
                    openLogin()
                    restartLoad()
                }, DialogInterface.OnClickListener { _, _ ->
                    restartLoad()
                })
            })
        }
    }

    private fun requestLoadMore() {
        loginViewModel.emitEvent(JustBeforeReserveSearchViewModel.LoadTrigger.LOAD_MORE)
    }

    private fun handleLoadMoreResponse(result: CommonRes<JustBeforeResApi>) {
        // start is the list size before the append. For example, 10 shown and 10 new gives
        // notifyItemRangeInserted(10, 10). lastPage becomes true once loadedCourses reaches
        // totalCount.
        launch {
            val start = loadedCourses.size
            val list = viewModel.buildReserveItems(result, target)
            // courseList gets the raw items, while loadedCourses gets them after applyFilter.
            courseList.addAll(list)
            val current = prepareCourses(list)
            // もっと読むの場合
            if (current.isNotEmpty()) {
                loadedCourses.addAll(applyFilter(current))
                (binding.mRecycler.adapter as SearchResultAdapter).lastPage = totalCount <= loadedCourses.size
                binding.mRecycler.adapter?.notifyItemRangeInserted(start, loadedCourses.size - start)
            }
        }
    }

    /**
     * Returns the same list it is given.
     */
    private suspend fun prepareCourses(courses: ArrayList<JustBeforeReserveItem>): ArrayList<JustBeforeReserveItem> {
        return courses
    }

    private fun trackPlanClick() {
        ReserveApplication.sendGaEvent(
            getString(R.string.screen_track_event_category_just_before_reserve),
            getString(R.string.screen_track_event_action_just_before_reserve_plan)
        )
        ReserveApplication.logFirebaseEventWithType(
            EventFirebase.SELECT_CONTENT,
            getString(R.string.screen_track_event_category_just_before_reserve),
            getString(R.string.screen_track_event_action_plan),
            ""
        )
    }

    /**
     * Each branch hides the views that must not show and picks one view to make visible at the
     * end: the login prompt for DO_LOGIN, the condition header when data exists or the API failed,
     * and the empty block (mDivider) when there is no data.
     */
    private fun setViewState(viewState: ViewState) {
        val propertyView: View
        when (viewState) {
            ViewState.DO_LOGIN -> {
                toggleViewState(true)
                binding.mRecycler.setVisibility(View.GONE)
                requireView().findViewById<View>(R.id.conditionHeader).visibility = View.GONE
                binding.mEmptyLayout.setVisibility(View.GONE)
                binding.mFooter.root.setVisibility(View.GONE)
                propertyView = binding.mButtonItem.root
            }
            ViewState.DATA_LOAD_RESULT, ViewState.JUST_BEFORE_DATA_EXIST -> {
                // DATA_LOAD_RESULT and JUST_BEFORE_DATA_EXIST with an empty list fall through to
                // the empty layout by calling this method again.
                if (loadedCourses.isNotEmpty()) {
                    binding.mFooter.root.setVisibility(View.GONE)
                    binding.mDivider.setVisibility(View.GONE)
                    binding.mButtonItem.root.setVisibility(View.GONE)
                    binding.mRecycler.setVisibility(View.VISIBLE)
                    binding.mEmptyLayout.setVisibility(View.VISIBLE)
                    propertyView = requireView().findViewById(R.id.conditionHeader)
                } else {
                    setViewState(ViewState.JUST_BEFORE_DATA_EMPTY)
                    return
                }
            }
            ViewState.JUST_BEFORE_DATA_EMPTY -> {
                binding.mRecycler.setVisibility(View.GONE)
                binding.mFooter.root.setVisibility(View.GONE)
                binding.mButtonItem.root.setVisibility(View.GONE)
                binding.mEmptyLayout.setVisibility(View.GONE)
                requireView().findViewById<View>(R.id.conditionHeader).visibility = View.VISIBLE
                propertyView = binding.mDivider
            }
            ViewState.JUST_BEFORE_API_FAILED -> {
                binding.mRecycler.setVisibility(View.GONE)
                binding.mEmptyLayout.setVisibility(View.GONE)
                binding.mDivider.setVisibility(View.GONE)
                binding.mButtonItem.root.setVisibility(View.GONE)
                binding.mFooter.root.setVisibility(View.VISIBLE)
                propertyView = requireView().findViewById(R.id.conditionHeader)
            }
        }
        propertyView.visibility = View.VISIBLE
    }

    private fun handleResponse(result: CommonRes<JustBeforeResApi>) {
        // The list is replaced, not extended: first-page results rebuild courseList from the
        // response.
        courseList = viewModel.buildReserveItems(result, target)
        showCourses(courseList, viewModel.isSingleDayPlaydate(target))
    }

    private fun applyFilter(courses: ArrayList<JustBeforeReserveItem>): ArrayList<JustBeforeReserveItem> {
        // With INCLUDE_EMPTY, every course keeps its entry but loses its plans; the items are
        // changed in place and the same list is returned.
        if (searchType == SearchType.INCLUDE_EMPTY) {
            for (course in courses) {
                course.plans = ArrayList<JustBeforePlanItem>()
            }
        }
        return courses
    }

    // show search result
    private fun showCourses(
        response: ArrayList<JustBeforeReserveItem>,
        isSingleDayPlaydate: Boolean
    ) {

        if (!isAttached()) return

        dismissProgressDelayed()

        // Empty responses show the empty layout and leave loadedCourses and the adapter as they
        // were.
        if (response.isEmpty()) {
            // not data
            setViewState(ViewState.JUST_BEFORE_DATA_EMPTY)
            return
        }

        // Items are appended to loadedCourses, so the paths that start page 1 clear it beforehand.
        loadedCourses.addAll(applyFilter(response))
        setViewState(ViewState.JUST_BEFORE_DATA_EXIST)
        setupAdapter()
    }

    // setup adapter
    private fun setupAdapter() {
        // A new adapter is built for every first-page result and given loadedCourses. lastPage is
        // set when the loaded items already cover totalCount, for example 8 of 8.
        if (!isAttached()) return
        // set adapter
        val adapter =
            SearchResultAdapter(context!!, loadedCourses, target, viewModel.isSingleDayPlaydate(target), ralnoRexViewModel)
        binding.mRecycler.adapter = adapter
        if (loadedCourses.size >= totalCount) adapter.lastPage = true
        adapter.notifyDataSetChanged()

        // set image loader
        adapter.imageLoader = object : SearchResultAdapter.ImageLoader {
            override fun load(view: ImageView, imgUrl: String) {
                launch {
                    if (!isAttached()) return@launch
                    val builder = Glide.with(context)
                        .load(imgUrl)
                    builder.listener(object : RequestListener<String, GlideDrawable> {
                        override fun onException(
                            e: Exception?,
                            model: String?,
                            target: GlideTarget<GlideDrawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (!isAttached()) return true
                            view.setImageDrawable(context!!.getDrawable(R.drawable.icon_logo_white))
                            return true
                        }

                        override fun onResourceReady(
                            resource: GlideDrawable?,
                            model: String?,
                            target: GlideTarget<GlideDrawable>?,
                            isFromMemoryCache: Boolean,
                            isFirstResource: Boolean
                        ): Boolean {
                            view.scaleType = ImageView.ScaleType.CENTER_CROP
                            return false
                        }
                    })
                    builder.dontAnimate()
                    builder.into(view)
                    view.visibility = View.VISIBLE
                }
            }
        }

        adapter.expandListener = object : SearchResultAdapter.ExpandListener {
            // onExpand stores, in the expanded view's tags, the first visible position and the top
            // child's offset below the padding. For example, position 3 with its top at 40 and
            // padding 8 stores 32. onCollapse scrolls back to that spot and does nothing when
            // either tag is missing.
            override fun onExpand(view: View) {
                val lm = binding.mRecycler.getLayoutManager() as LinearLayoutManager
                val position = lm.findFirstVisibleItemPosition()
                val topView = binding.mRecycler.getChildAt(0)
                val offset = if (topView == null) 0 else topView.top - binding.mRecycler.paddingTop
                view.setTag(R.id.tag_first, position)
                view.setTag(R.id.tag_second, offset)
            }

            override fun onCollapse(view: View) {
                val lm = binding.mRecycler.layoutManager as LinearLayoutManager
                val position = view.getTag(R.id.tag_first)
                if (position != null) {
                    val offset = view.getTag(R.id.tag_second)
                    if (offset != null) {
                        lm.scrollToPositionWithOffset((position as Int), offset as Int)
                    }
                }
            }
        }

        adapter.courseClickListener = object : SearchResultAdapter.CourseClickListener {
            override fun onCourseClick(
                position: Int,
                courseId: String,
                courseName: String,
                prefecture: String
            ) {
                // Clicks after the fragment has lost its activity are ignored.
                if (activity == null) return
                screenState = ScreenState.TRANSITION_OTHER_SCREEN

                // courseの詳細へリンク send event
                ReserveApplication.sendGaEvent(
                    getString(R.string.screen_track_event_category_just_before_reserve),
                    getString(R.string.screen_track_event_action_just_before_reserve_course_detail)
                )
                ReserveApplication.logFirebaseEventWithType(
                    EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_just_before_reserve),
                    getString(R.string.screen_track_event_action_course_detail_firebase),
                    ""
                )
                Navigator.openCourseTop(
                    activity!!,
                    courseId,
                    courseName,
                    prefecture,
                    target
                )
                savedPosition = position
            }
        }

        // Both the load-more footer and onNearEnd call loadMore, whose totalCount check stops
        // requests past the last page.
        adapter.loadMoreListener = object : SearchResultAdapter.LoadMoreListener {
            override fun onLoadMore() {
                loadMore()
            }
        }

        adapter.planClickListener = object : SearchResultAdapter.PlanClickListener {
            override fun onPlanClick(
                position: Int,
                courseId: String,
                styleId: String,
                aggregationId: String,
                courseName: String
            ) {
                // The calendar URL joins the plan-detail base, the course and style ids, the
                // aggregation id, and the two condition texts as from and to. weekday_type,
                // URL-encoded as UTF-8, is added together with empty price bounds only when the
                // summary is not empty.
                screenState = ScreenState.TRANSITION_OTHER_SCREEN
                this@JustBeforeReserveFragment.trackPlanClick()
                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                val detail = searchConditionViewModel.getDetailText(
                    target).format(formatter)
                val display = searchConditionViewModel.getDisplayText(
                    target).format(formatter)
                val weekdayType = searchConditionViewModel.getSummary(target)
                val builder = StringBuilder()
                builder.append(AppConst.CALENDAR_FROM_PLAN_DETAIL)
                builder.append("$courseId/$styleId?aggregation_id=$aggregationId&from=$detail&to=$display")
                if (weekdayType != "") {
                    builder.append("&price_upper=&price_lower=&weekday_type=" + URLEncoder.encode(
                        weekdayType,
                        "UTF-8"
                    ))
                }
                Timber.d("show plan detail url = %s", builder.toString())
                val intent = WebViewIntents.createWebViewIntent(
                    context!!,
                    builder.toString(),
                    WebViewActivity.WebPageType.PLAN_CALENDAR,
                    courseId,
                    AppConst.FROM_SEARCH_RESULT_CLICK_PLAN,
                    courseName
                )
                // Opened for a result with the same request code as the reservation page.
                startActivityForResult(intent, ActivityResult.SuccessReserveFromSearchResult.requestCode)
                savedPosition = position
            }

            override fun onPlanReserveClick(
                position: Int,
                courseId: String,
                styleId: String,
                isUnified: Boolean
            ) {
                // Goes straight to the reservation page, passing isUnified as the unified-course
                // flag.
                screenState = ScreenState.TRANSITION_OTHER_SCREEN

                this@JustBeforeReserveFragment.trackPlanClick()
                startReserveActivity(courseId, styleId, isUnified)
                savedPosition = position
            }

        }

        adapter.pagingListener = object : SearchResultAdapter.PagingListener {
            override fun onNearEnd() {
                loadMore()
            }
        }

        adapter.planDetailListener = this
    }

    /**
     * startTime stays empty when no time was picked; getDetailText for target is passed as the
     * date argument of the plan-detail intent.
     */
    private fun startReserveActivity(
        courseId: String,
        styleId: String,
        isUnifiedCourse: Boolean,
        startTime: String = ""
    ) {
        // reserve activity
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        val detail = searchConditionViewModel.getDetailText(
            target).format(formatter)
        startActivityForResult(
            WebViewIntents.createPlanDetailIntent(
                context!!,
                detail,
                courseId,
                styleId,
                isUnifiedCourse,
                AppConst.FROM_SEARCH_RESULT_CLICK_PLAN,
                playTime = startTime
            ), ActivityResult.SuccessReserveFromSearchResult.requestCode
        )
    }

    /**
     * Prepares the two fixed blocks before any state is shown: the login prompt (mButtonItem)
     * without its image, and the empty-result block (mDivider) with only its title. It runs from
     * onViewCreated because bindClickListeners uses requireView.
     */
    private fun setupEmptyView() {
        binding.mButtonItem.buttonImageView.visibility = View.GONE
        binding.mButtonItem.buttonTitle.text = getString(R.string.just_before_not_login_caption)
        binding.mDivider.findViewById<TextView>(R.id.emptySubTitle).visibility = View.GONE
        binding.mDivider.findViewById<TextView>(R.id.emptyTitle).text =
            getString(R.string.just_before_empty_title)
        binding.mDivider.findViewById<Button>(R.id.emptyButton).visibility = View.GONE
        bindClickListeners()
    }

    private fun bindClickListeners() {
        requireView().findViewById<RelativeLayout>(R.id.playdateLayout)
            .setOnClickListener {
                // Marked as a transition, so the return refreshes through refreshOnResume(true).
                screenState = ScreenState.TRANSITION_OTHER_SCREEN
                Navigator.openSelectCondition(activity!!, "playdate", target)
            }
        // Retry goes through startInitialLoad, so it does nothing while freeTimeLoading is still
        // set.
        requireView().findViewById<Button>(R.id.retry_search_button).setOnClickListener { startInitialLoad() }
        binding.mButtonItem.button2
            .setOnClickListener { openLogin() }
    }

    private fun openLogin() {
        // Opens WebViewActivity on the RESERVATION_STATUS page, which is passed by its ordinal.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.extraTypeWebviewPage, WebViewActivity.WebPageType.RESERVATION_STATUS.ordinal)
        ReserveApplication.sendGaEvent(
            getString(R.string.screen_track_event_category_just_before_reserve),
            getString(R.string.screen_track_event_action_login)
        )
        startActivity(intent)
    }

    /**
     * The selection is stored in viewModel so the LOAD_FREE_TIME handler, and its retry after an
     * error, can read it back.
     */
    override fun onPlanInfoClick(position: Int, courseData: JustBeforeReserveItem, plan: JustBeforePlanItem) {
        viewModel.selectedIndex = position
        viewModel.selectedItem = courseData
        viewModel.selectedPlan = plan
        loginViewModel.emitEvent(JustBeforeReserveSearchViewModel.LoadTrigger.LOAD_FREE_TIME)
        ReserveApplication.sendGaEvent(
            getString(R.string.screen_track_event_category_just_before_reserve),
            getString(R.string.screen_track_event_action_just_before_reserve_show_free_frame)
        )
        ReserveApplication.logFirebaseEventWithType(
            EventFirebase.SELECT_CONTENT,
            getString(R.string.screen_track_event_category_just_before_reserve),
            getString(R.string.screen_track_event_action_just_before_reserve_show_free_frame_firebase),
            ""
        )
    }

    private fun observeProgressState() {
        loginViewModel.eventLiveData.observe(viewLifecycleOwner) { triggerId ->
            onStateChanged(triggerId)
        }
    }

    companion object Factory {
        /**
         * Writes the Target under the key that onCreateView reads, so the fragment has to be
         * created this way or carry the same argument.
         */
        fun newInstance(target: Target): JustBeforeReserveFragment {
            val bundle = Bundle().apply { putSerializable("Target", target) }
            return JustBeforeReserveFragment().apply { arguments = bundle }
        }
    }
}
