/*
 * Shows one page after another of course search results, each course with its plans, in a
 * RecyclerView fed by SearchResultsAdapter. Most user actions (load a page, initial load, reload
 * after returning, favorite toggle, add to plan compare, free-time lookup) store their arguments
 * on SearchResultViewModel, emit an action through loginViewModel, and run their worker only when
 * observeStatus receives that action; the same observer opens the sorry screen on
 * SYSTEM_UNDER_MAINTENANCE. Results go through searchCourses, showSearchResults and displayCourses
 * into allCourses, the very list the adapter holds, and each next page is appended to it. A
 * call-center banner is fetched with OkHttp and slid in or out as the list scrolls, and
 * ReserveApplication's flagS keeps it away once it has been closed. screenState decides what
 * onResume refreshes when the user comes back from another screen.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target as GlideTarget
import com.google.gson.Gson
import io.repro.android.Repro
import java.io.IOException
import java.net.URLEncoder
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.ActivityResult
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.SearchSort
import jp.co.fennevo.reserve.yoyaku.common.SearchType
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper
import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.binding.SearchResultsBinding
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseRes
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewIntents
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.ConfirmDialogFragment
import jp.co.fennevo.reserve.yoyaku.presentation.common.ItemListDialogFragment
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.HeaderData
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.FreeTimeDialog
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.RowData
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareAdapterCompat
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Both adapter listener interfaces are implemented here, so the adapter calls onAddCandidateDate,
 * onRemoveCandidateDate and onDateSelectClick directly on this fragment; setupAdapter registers it
 * with setPlanSelectListener and setPlanDetailListener.
 */
@SuppressLint("UseRequireInsteadOfGet")
class SearchResultsFragment : BaseFragment(), SearchResultsAdapter.PlanDetailListener, SearchResultsAdapter.PlanSelectListener {

    /**
     * Read every time it is used, so it follows target; onCreateOptionsMenu inflates the map menu
     * only when target is not COUPON.
     */
    private val isMenuEnabled: Boolean get() = target != Target.COUPON
    /**
     * Set from the "Target" argument in onCreateView; any access before then throws because it is
     * lateinit.
     */
    lateinit var target: Target
    /**
     * 1-based page number. loadNextPage increments it before requesting, and a failed append
     * decrements it again so the same page is requested on retry.
     */
    var currentPage: Int = 1
    /**
     * Taken from res.numFound on each successful search. It decides whether another page exists
     * (more than currentPage * 10), whether the adapter has reached the end, and whether the
     * scroll banner may be requested (at least 12).
     */
    var totalCount: Int = 0
    /**
     * Holds the courses converted from the last full search, with appended pages added on top.
     * Whether it is empty decides how searchCourses treats a failure (full error with retry button
     * versus a deferred paging error) and whether a blocking progress dialog is shown.
     */
    private var courseList = arrayListOf<SearchResultItem>()
    /**
     * Mirrors the favorite ids the adapter keeps in its own list; updateFavoriteState,
     * reloadFavorites and clearFavorites update both together, and loadNextPage passes it on when
     * the favorites-only filter is on.
     */
    var favoriteCourseIds = arrayListOf<String>()
    /**
     * NORMAL by default and reset on every resume and sort change. displayCourses switches it to
     * INCLUDE_EMPTY when an undated search returns nothing; in that mode searchCourses passes
     * Target.NONE as the first target and clearPlanList removes every plan from the returned
     * courses.
     */
    private var searchType = SearchType.NORMAL
    /**
     * Set when a downward scroll makes row 9 the last visible one and the banner is requested;
     * cleared when the banner is hidden again, so each pass past that row requests it only once.
     */
    private var prefetchRequested = false
    /**
     * A paging failure that could not be shown because the list could still scroll down; the
     * scroll listener shows it once the bottom is reached.
     */
    private var lastLoadFailure: AppException? = null
    /**
     * Set by any failed search and cleared on success or once the deferred error dialog has been
     * shown, so the error appears at most once per failure.
     */
    private var canRetryLoad = false
    /**
     * Shared by every operation that shows a cancelable progress dialog: the cancel callback sets
     * it, and the next success callback swallows its result and clears it. searchCourses and
     * loadFreeTime clear it at their start so an earlier cancel doesn't eat their result.
     */
    private var loadCancelled = false
    /**
     * The favorite change waiting for the user to log in; onActivityResult replays it on
     * REQUEST_LOGIN, and each success or failure path sets it back to null.
     */
    private var pendingFavorite: FavoriteTarget? = null
    /**
     * The list instance handed to SearchResultsAdapter; it is never reassigned, so clearing it or
     * adding to it and then notifying the adapter is how the visible list changes.
     */
    private var allCourses = arrayListOf<SearchResultItem>()
    /**
     * Read from the arguments in onCreateView and passed to the condition screen when the footer
     * panel is tapped for a COUPON target.
     */
    private var couponNumber = ""
    /**
     * Adapter position of the course or plan the user last opened, written by the course and plan
     * click handlers.
     */
    var lastClickedPosition: Int = 0
    /**
     * initialHeight, maxHeight and lastHeight let onScrolled tell a real scroll from a change in
     * the list's height: the scroll direction is only updated while the height equals the first
     * measured height or the largest height seen.
     */
    private var initialHeight: Int = 0
    private var maxHeight: Int = 0
    private var lastHeight: Int = 0
    /**
     * Last scroll direction, changed only when |dy| is more than 10 px; it picks which visible row
     * drives the banner logic and what the touch listener passes to toggleViewState.
     */
    private var scrollingDown: Boolean = false
    /**
     * Derived from the label at ReserveApplication's retryNum in the searchSortList array; only
     * setupSortOrder and onSortSelected change it.
     */
    var searchSort: SearchSort = SearchSort.course_booking_results_desc
        private set
    /**
     * INIT_LOAD until the first favorite setup, NORMAL after setupFavoriteButton or
     * refreshLoginState, TRANSITION_OTHER_SCREEN just before another screen is opened. onResume
     * reads it to refresh login state, run a full UPDATE_DATA refresh, or do nothing.
     */
    private var screenState = ScreenState.INIT_LOAD
    /**
     * Row view of the plan being added to comparison; addPlanCompare updates its checkbox once the
     * request ends.
     */
    private var pendingPlanView: PlanView? = null
    /**
     * Stays true until a search finds at least one result and is set again by a first-page
     * failure; onResume shows the compare button only when it is false.
     */
    private var compareButtonHidden = true
    /**
     * Makes openSearchConditionFromHistory open the condition screen only once per fragment
     * instance.
     */
    private var firstResume = true
    /**
     * Made with the looper of the thread that creates the fragment; onCallCenterBannerLoaded posts
     * through it to get off the OkHttp callback thread before touching views.
     */
    private val bannerHandler = Handler()
    /**
     * Last banner height seen by showBannerDelayed, which re-posts itself only while the height is
     * at most zero and differs from this value.
     */
    private var lastBannerHeight = 0f
    /**
     * Cache of findViewById results keyed by view id; onDestroyView clears it so a recreated view
     * never gets views of the old hierarchy.
     */
    private var viewCache = mutableMapOf<Int, View?>()

    /**
     * NORMAL refreshes only the login and favorite state on resume, TRANSITION_OTHER_SCREEN
     * triggers the UPDATE_DATA path, and INIT_LOAD leaves the work to onActivityCreated.
     */
    enum class ScreenState { INIT_LOAD, NORMAL, TRANSITION_OTHER_SCREEN }

    /**
     * isFavorite is the state requested by the user: true adds a bookmark, false deletes it.
     */
    data class FavoriteTarget(val item: SearchResultItem, val isFavorite: Boolean)

    /**
     * This and the view models below are used from onCreateView on (binding, observers, condition
     * footer), so they must be set by then; onCreate runs appComponent.inject(this) before that.
     */
    lateinit var viewModel: SearchResultViewModel

    lateinit var searchConditionViewModel: CourseViewModel

    lateinit var ralnoRexViewModel: PlanCompareViewModel

    lateinit var loginViewModel: BookmarkSyncViewModel

    lateinit var binding: SearchResultsBinding

    companion object {
        /**
         * Request code of the login web view; onActivityResult acts only on results carrying it.
         */
        private const val REQUEST_LOGIN = 8

        /**
         * Builds the argument bundle this fragment reads back: the target, the name of the
         * previous activity (checked by openSearchConditionFromHistory) and the coupon number,
         * stored as an empty string when null.
         */
        fun newInstance(target: Target, lastActivity: String, couponNumber: String?): SearchResultsFragment {
            val args = Bundle()
            args.putSerializable("Target", target)
            args.putString("KEY_LAST_ACTIVITY", lastActivity)
            args.putString("KEY_COUPON_NUMBER", couponNumber ?: "")
            val fragment = SearchResultsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view, or looks it up in the root view and caches it. A missing view is
     * not cached, so a later call looks again; before onCreateView has returned, getView() is null
     * and so is the result.
     */
    private fun getCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            val root = getView()
            view = root?.findViewById(viewId)
            if (view != null) viewCache[viewId] = view
        }
        return view
    }

    /**
     * Injection runs here because onCreateView binds viewModel and searchConditionViewModel and
     * observes loginViewModel right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    /**
     * Order matters: target must be read before updateResult uses it, and observeStatus must be
     * registered before onActivityCreated emits INIT_LOAD. A fragment created without the "Target"
     * argument fails at the cast, since null can't become a non-null Target.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchResultsBinding.inflate(inflater, container, false)
        target = arguments?.getSerializable("Target") as Target
        binding.setViewModel(viewModel)
        observeStatus()
        binding.footerBinding.setViewModel(searchConditionViewModel)
        couponNumber = arguments?.getString("KEY_COUPON_NUMBER").toString()
        // Runs once per view creation, passing the target and the coupon number read just above.
        searchConditionViewModel.updateResult(target, true, false, couponNumber)
        return binding.root
    }

    /**
     * Wires the listeners, then starts loading in this order: the sort label, the favorites
     * switch, page 1, the favorites filter disabled, searchSort from the stored label, the
     * INIT_LOAD event (whose observer runs the first search) and the plan id fetch.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupTitle()

        // Marks the transition before opening the condition screen so that onResume runs the
        // UPDATE_DATA refresh on return. A COUPON target sends its own action, request code and
        // the coupon number; every other target uses the plain change action.
        binding.footerBinding.bottomPanel.setOnClickListener {
            ReserveApplication.getInstance().backEnterCourseList = false
            if (activity != null) {
                screenState = ScreenState.TRANSITION_OTHER_SCREEN
                if (target == Target.COUPON) {
                    val bundle = Bundle()
                    bundle.putString("KEY_COUPON_NUMBER", couponNumber)
                    Navigator.openSelectConditionForResult(this, "ACTION_CHANGE_DETAIL_FROM_COUPON", target, 10, bundle)
                } else {
                    Navigator.openSelectConditionForResult(this, "change_detail", target, 5, null)
                }
            }
        }
        // The compare entry point: it marks the transition (so data is refreshed on return), logs
        // GA and Firebase events, then opens the plan compare screen.
        binding.emptyView.setOnClickListener {
            screenState = ScreenState.TRANSITION_OTHER_SCREEN
            ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_normal_reserve),
                    getString(R.string.screen_track_event_action_search_result_plan_compare))
            ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                    getString(R.string.screen_track_event_action_search_result_plan_compare_firebase),
                    "")
            Navigator.openPlanCompare(activity, true)
        }

        // Shows deferred paging errors at the bottom of the list and moves the call-center banner
        // in or out depending on scroll direction and row position.
        binding.resultList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs when the scroll state changes and the list can't move further down. A
                // stored paging failure is shown here once: canRetryLoad is cleared first, the
                // adapter footer is turned on, and the list scrolls toward its end so the footer
                // comes into view.
                if (!recyclerView.canScrollVertically(1)) {
                    if (canRetryLoad) {
                        if (lastLoadFailure != null) {
                            canRetryLoad = false
                            (recyclerView.adapter as SearchResultsAdapter).footerEnabled = true
                            recyclerView.smoothScrollToPosition((recyclerView.adapter as SearchResultsAdapter).itemCount)
                            showErrDialog(lastLoadFailure!!, hideCancel = true)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // No banner logic without courses, and none for a list of exactly one course with
                // at most one plan.
                if (allCourses.size > 0) {
                    if (allCourses.size == 1 && allCourses[0].plans.size <= 1) {
                        return
                    }
                    // The first height seen becomes the reference; maxHeight follows growth, and
                    // lastHeight is set once the height is back at that maximum.
                    if (initialHeight == 0) {
                        initialHeight = recyclerView.height
                    }
                    if (maxHeight < recyclerView.height) {
                        maxHeight = recyclerView.height
                    } else if (maxHeight == recyclerView.height) {
                        lastHeight = maxHeight
                    }
                    // While the height differs from both references the list is being resized, so
                    // dy is ignored and the old direction kept; otherwise a move of more than 10
                    // px sets the direction, e.g. dy 15 means down, dy -4 changes nothing.
                    if (initialHeight != recyclerView.height && lastHeight != recyclerView.height) {

                    } else if (dy > 10) {
                        scrollingDown = true
                    } else if (dy < -10) {
                        scrollingDown = false
                    }
                    //画面表示されていない可能性も考慮
                    if (!isAttached()) {
                        return
                    }
                    // Scrolling up watches the first visible row, scrolling down the last one, so
                    // the thresholds below refer to the edge the user is moving toward.
                    val lm = binding.resultList.layoutManager as LinearLayoutManager
                    val index = if (!scrollingDown) lm.findFirstVisibleItemPosition() else lm.findLastVisibleItemPosition()
                    // スクロール位置に応じてバナーを取得・非表示にする
                    if (scrollingDown) {
                        // The banner is requested only when it has not been closed (flagS false),
                        // the search has at least 12 results, and the last visible row is exactly
                        // index 9. Example: 30 results, scrolling down, row 9 comes into view at
                        // the bottom, so requestBanner runs once and prefetchRequested blocks
                        // repeats.
                        if (!ReserveApplication.getInstance().flagS) {
                            if (totalCount >= 12) {
                                if (index == 9) {
                                    if (!prefetchRequested) {
                                        prefetchRequested = true
                                        requestBanner()
                                    }
                                }
                            }
                        }
                        // Going down past index 11, or up until the first visible row is below 7,
                        // hides a banner that was requested. hideBannerAnimated also sets flagS
                        // when the banner was visible, so no further request is made while flagS
                        // stays true.
                        if (index > 11) {
                            if (prefetchRequested) {
                                prefetchRequested = false
                                hideBannerAnimated()
                            }
                        }
                    } else if (index < 7) {
                        if (prefetchRequested) {
                            prefetchRequested = false
                            hideBannerAnimated()
                        }
                    }
                }
            }
        })
        // Returns false so the RecyclerView still handles the touch; on each finger lift
        // toggleViewState gets false after a downward scroll and true otherwise.
        binding.resultList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (scrollingDown) {
                    toggleViewState(false)
                } else {
                    toggleViewState(true)
                }
            }
            false
        }
        // Tapping sortLayout saves the current search condition; the sort dialog hangs on
        // filterLayout, set in setupSortButton.
        binding.sortLayout.setOnClickListener {
            onSaveConditionClick()
        }
        // Set true when the list is shown; the handlers that open the condition screen set it back
        // to false first.
        ReserveApplication.getInstance().backEnterCourseList = true
        setupSortButton()
        setupFavoriteSwitch()
        currentPage = 1
        // Starts with the favorites-only switch disabled; setupFavoriteList enables it once
        // favorites are known.
        updateFavoriteFilter(false)
        setupSortOrder()
        // Goes through the event observer, so the first search and any maintenance redirect take
        // the same path as later loads.
        requestInitialLoad()
        loadPlanIds()
    }

    /**
     * Only the login result is handled. Without a pending favorite nothing happens; with an access
     * token the change is replayed with isReturnLogin true, so favorites are then reloaded from
     * the server, and otherwise the matching add or delete failure is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOGIN) {
            val context = requireContext()
            val pending = pendingFavorite ?: return
            if (AppPreferences.getOrCreate(context).hasAccessToken() == true) {
                setFavoriteAfterLogin(pending.item, pending.isFavorite, true)
            } else {
                showFavoriteFailure(pending.isFavorite, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The map button is an action view, so its inner btnShowMap layout gets its own click listener
     * and the tap never reaches onOptionsItemSelected. The listener opens the map first, then
     * marks the transition and logs GA and Firebase events.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (!isMenuEnabled) return
        inflater.inflate(R.menu.menu_search_result, menu)
        val actionView = menu.findItem(R.id.action_show_map).actionView
        actionView?.findViewById<LinearLayout>(R.id.btnShowMap)?.setOnClickListener {
            Navigator.openSearchMap(activity, target, jp.co.fennevo.reserve.yoyaku.presentation.search2.TransitionType.FROM_SEARCH_RESULTS)
            screenState = ScreenState.TRANSITION_OTHER_SCREEN
            ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve),
                    getString(R.string.screen_track_event_action_search_result_show_map),
                    getString(R.string.screen_track_event_label_title_bar))
            ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                    getString(R.string.screen_track_event_action_show_map_firebase),
                    "")
        }
    }

    /**
     * Consumes every item. The map item does nothing here because its action view handles taps;
     * any other item, such as home, finishes the activity with the close transition.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_show_map) {
        } else {
            activity?.finish()
            activity?.let { Navigator.applyCloseTransition(it) }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Each resume logs the screen view to GA and Firebase and sends a Repro event, then resets
     * searchType and refreshes according to screenState.
     */
    override fun onResume() {
        super.onResume()
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_search_result))
        ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_search_result), SearchResultsFragment::class.java.simpleName)
        val detail = viewModel.getSelectResults(target)
        val prefectures = arrayListOf<String>()
        val repro: HashMap<String, Any> = HashMap()
        // Area names other than the literal in the code are joined with commas into the
        // "prefectures" attribute; e.g. areas X, that literal and Y give "X,Y". When nothing
        // remains, the event goes out without attributes.
        if (!detail.areaList.isEmpty()) {
            for (pref in detail.areaList) {
                if (pref.areaName != "すべて") {
                    prefectures.add(pref.areaName)
                }
            }
            if (prefectures.isNotEmpty()) {
                repro["prefectures"] = prefectures.joinToString(",")
                Repro.track(getString(R.string.repro_track_name_search_result), repro)
            } else {
                Repro.track(getString(R.string.repro_track_name_search_result))
            }
        } else {
            Repro.track(getString(R.string.repro_track_name_search_result))
        }
        // Undated empty results may have switched to INCLUDE_EMPTY; every return to the screen
        // starts with a normal search again.
        searchType = SearchType.NORMAL
        val displayRecommend = viewModel.isSameDate(target)
        // The compare button needs both a result from a search (compareButtonHidden false) and a
        // search date for which isSameDate holds.
        binding.emptyView.visibility = if (displayRecommend && !compareButtonHidden) View.VISIBLE else View.GONE
        // INIT_LOAD does nothing, since onActivityCreated has already started loading.
        when (screenState) {
            ScreenState.NORMAL -> refreshLoginState(false)
            ScreenState.TRANSITION_OTHER_SCREEN -> postUpdateData()
            else -> {}
        }
        viewModel.doSetRecommend(target)
    }

    /**
     * Registers the header and the empty container in the base class's views list; the header
     * lookup uses !!, so a layout without headerLayout throws here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.clear()
        views.add(getCachedView(R.id.headerLayout)!!)
        views.add(binding.emptyContainer)
    }

    /**
     * Stops with a message dialog once 30 plans are in comparison. Otherwise the course, plan and
     * row view are stored and the CLICK_ADD_PLAN_COMPARE event is emitted; observeStatus then runs
     * addPlanCompare, which reads them back.
     */
    override fun onAddCandidateDate(courseItem: SearchResultItem, plan: SearchResultsPlanItem, view: PlanView) {
        if (context == null) return
        if (viewModel.planCompareCount >= 30) {
            DialogHelper.showMessageDialog(requireContext(),
                    getString(R.string.common_message_plan_compare_max_number_record),
                    positiveText = getString(R.string.common_message_close),
                    negativeText = "",
                    onClickPositiveButton = { _, _ -> },
                    onClickNegativeButton = { _, _ -> })
            return
        }
        viewModel.compareCourse = courseItem
        viewModel.comparePlan = plan
        pendingPlanView = view
        loginViewModel.emitEvent(SearchResultViewModel.Action.CLICK_ADD_PLAN_COMPARE)
    }

    /**
     * Does nothing without a search date. Both outcomes re-read from the view model whether the
     * plan is still selected and set the row's checkbox to match; success also shows the number of
     * plan ids returned, failure shows an error dialog first.
     */
    override fun onRemoveCandidateDate(courseItem: SearchResultItem, plan: SearchResultsPlanItem, view: PlanView) {
        val playDate = viewModel.getSearchDate(target) ?: return
        val courseId = courseItem.courseInfo.course_id.toString()
        viewModel.deletePlanCompare(playDate, courseId, plan, {
        }, { planIds: List<String> ->
            if (!isAttached()) return@deletePlanCompare
            val checked = viewModel.isSelectedPlan(courseId, plan.styleId, playDate)
            view.setCompareChecked(checked)
            updateCompareCount(planIds.size)
        }, {
            if (!isAttached()) return@deletePlanCompare
            showErrDialog(it, {}, {})
            val checked = viewModel.isSelectedPlan(courseId, plan.styleId, playDate)
            view.setCompareChecked(checked)
        })
    }

    /**
     * Loading goes through the LOAD_FREE_TIME event; the GA and Firebase events are logged at
     * once.
     */
    override fun onDateSelectClick(position: Int, courseData: SearchResultItem, plan: SearchResultsPlanItem) {
        requestFreeTime(position, courseData, plan)
        ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_normal_reserve),
                getString(R.string.screen_track_event_action_search_result_show_free_frame))
        ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                getString(R.string.screen_track_event_action_search_result_empty_frame_firebase),
                "")
    }

    /**
     * Fetches the banner only when the results banner isn't on screen or when the empty-results
     * layout is visible, so a banner that is showing isn't fetched again; setupBannerImage later
     * picks which of the two places gets the image.
     */
    fun loadBannerIfHidden() {
        if (binding.filterBinding.root.visibility != View.VISIBLE || binding.emptyLayout.visibility == View.VISIBLE) {
            fetchCallCenterBanner()
        }
    }

    /**
     * Tied to viewLifecycleOwner, so events stop with the view. For LOAD, CLICK_FAVORITE_BUTTON
     * and LOAD_FREE_TIME the arguments are read back from the view model, and if any of them is
     * null the event is dropped without a message.
     */
    private fun observeStatus() {
        loginViewModel.eventLiveData.observe(viewLifecycleOwner, Observer { status ->
            timber.log.Timber.d("isMaintenanceLiveData: $status")
            when (status) {
                SystemStatus.SYSTEM_UNDER_MAINTENANCE -> navigateToSorry()
                SearchResultViewModel.Action.LOAD -> {
                    val page = viewModel.loadPage
                    val callback = viewModel.loadCallback
                    val favoriteIds = viewModel.loadFavoriteIds
                    val force = viewModel.loadForce
                    if (page != null && callback != null && favoriteIds != null && force != null) {
                        searchCourses(page, callback, favoriteIds, force)
                    }
                }
                SearchResultViewModel.Action.INIT_LOAD -> initLoad()
                SearchResultViewModel.Action.UPDATE_DATA -> updateDataAfterTransition()
                SearchResultViewModel.Action.CLICK_FAVORITE_BUTTON -> {
                    val course = viewModel.favoriteCourse
                    val isFavorite = viewModel.favoriteState
                    if (course != null && isFavorite != null) {
                        onFavoriteButtonClick(course, isFavorite)
                    }
                }
                SearchResultViewModel.Action.CLICK_ADD_PLAN_COMPARE -> addPlanCompare()
                SearchResultViewModel.Action.LOAD_FREE_TIME -> {
                    val position = viewModel.freeTimePosition
                    val course = viewModel.freeTimeCourse
                    val plan = viewModel.freeTimePlan
                    if (position != null && course != null && plan != null) {
                        loadFreeTime(position, course, plan)
                    }
                }
            }
        })
    }

    /**
     * The title shows a count of "0" until searchCourses sets the real total.
     */
    private fun setupTitle() {
        setHasOptionsMenu(true)
        val title = String.format(getString(R.string.search_results_title), "0")
        setActionBarTitle(title)
    }

    /**
     * The label comes from ReserveApplication's retryNum, which lives on the application object,
     * so the chosen sort carries over to later instances of this screen in the same process.
     */
    private fun setupSortButton() {
        val searchSortKind = resources.getStringArray(R.array.searchSortList)
        binding.countText.apply {
            text = searchSortKind[ReserveApplication.getInstance().retryNum]
        }
        binding.filterLayout.setOnClickListener { onSortClick(searchSortKind) }
    }

    /**
     * Matches the stored label against the localized sort names; a label that matches none (such
     * as the last array entry) leaves searchSort at its current value.
     */
    private fun setupSortOrder() {
        val sortName = resources.getStringArray(R.array.searchSortList)[ReserveApplication.getInstance().retryNum]
        searchSort = when (sortName) {
            context!!.getString(R.string.search_result_sort_popularity) -> SearchSort.course_booking_results_desc
            context!!.getString(R.string.search_result_sort_price_asc) -> SearchSort.price_asc
            context!!.getString(R.string.search_result_sort_evaluation) -> SearchSort.course_rate_total_desc
            context!!.getString(R.string.search_result_sort_vicinity_ic) -> SearchSort.course_ic_nearby_distance_asc
            else -> return
        }
    }

    /**
     * Taps are ignored unless the list is idle (scroll state 0). Opening the dialog logs an event
     * for COURCE (GA and Firebase) and COMPE (GA only).
     */
    private fun onSortClick(searchSortKinds: Array<String>) {
        val scrollState = binding.resultList.scrollState
        timber.log.Timber.d("scrollSate:$scrollState")
        if (scrollState != 0) return
        val dialog = ItemListDialogFragment()
        dialog.setItems(searchSortKinds)
        dialog.setItemListener { _, which -> onSortSelected(searchSortKinds, which) }
        dialog.show(fragmentManager!!, "ListDialog")
        when (target) {
            Target.COURCE -> {
                ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_normal_reserve),
                        getString(R.string.screen_track_name_search_result_sort))
                ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                        getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                        getString(R.string.screen_track_event_action_search_result_sort_firebase),
                        "")
            }
            Target.COMPE -> ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_compe_reserve),
                    getString(R.string.screen_track_name_search_result_sort))
            else -> {}
        }
    }

    /**
     * Picking the current label does nothing. Otherwise the index is stored in retryNum,
     * searchSort is remapped and the list reset: allCourses cleared, page 1, searchType NORMAL,
     * list hidden and banner slid away.
     */
    private fun onSortSelected(searchSortKinds: Array<String>, which: Int) {
        val selected = searchSortKinds[which]
        // 最後の項目は並び替えを行わない
        if (which == searchSortKinds.size - 1) return
        if (binding.countText.text == selected) return
        ReserveApplication.getInstance().retryNum = which
        binding.countText.text = selected
        when (selected) {
            context!!.getString(R.string.search_result_sort_popularity) -> searchSort = SearchSort.course_booking_results_desc
            context!!.getString(R.string.search_result_sort_price_asc) -> searchSort = SearchSort.price_asc
            context!!.getString(R.string.search_result_sort_evaluation) -> searchSort = SearchSort.course_rate_total_desc
            context!!.getString(R.string.search_result_sort_vicinity_ic) -> searchSort = SearchSort.course_ic_nearby_distance_asc
        }
        allCourses.clear()
        currentPage = 1
        searchType = SearchType.NORMAL
        binding.resultList.visibility = View.INVISIBLE
        hideBannerAnimated()
        // With the favorites-only switch on, the ids are fetched again first; an empty list
        // disables the switch, which also unchecks it. Otherwise a forced search shows the
        // blocking progress even though courseList still holds old courses.
        if (binding.selectAllBox.isChecked && !favoriteCourseIds.isEmpty()) {
            viewModel.fetchListFavoriteCourse({}, { ids: ArrayList<String> ->
                if (isAttached()) {
                    favoriteCourseIds.clear()
                    favoriteCourseIds.addAll(ids)
                    if (favoriteCourseIds.isEmpty()) {
                        setFavoriteFilterEnabled(false)
                    } else {
                        searchFavorites(favoriteCourseIds)
                    }
                }
            }, {})
        } else {
            // Because allCourses is the adapter's own list, the refill in displayCourses reuses
            // the existing adapter; the refreshed rows appear when setupFavoriteList ends in
            // reloadFavorites or clearFavorites, both of which call notifyDataSetChanged.
            requestSearch(currentPage, { res ->
                binding.resultList.visibility = View.VISIBLE
                showSearchResults(res)
            }, force = true)
        }
    }

    fun requestInitialLoad() {
        loginViewModel.emitEvent(SearchResultViewModel.Action.INIT_LOAD)
    }

    /**
     * Called with false and empty callbacks; onSaveConditionClick calls the same method with true.
     */
    private fun loadPlanIds() {
        viewModel.setCourseIds(target, false, {}, {}, {})
    }

    /**
     * Whether the compare ids are fetched or not, the page in currentPage is searched and shown
     * with showSearchResults; only a successful fetch also updates the compare count.
     */
    private fun initLoad() {
        viewModel.endSessionThenFetchCompareIds({}, { planIds: List<String> ->
            searchCourses(currentPage, { showSearchResults(it) })
            updateCompareCount(planIds.size)
        }, {
            searchCourses(currentPage, { showSearchResults(it) })
        })
    }

    /**
     * With the same search date the compare ids are fetched again and the count updated, and then
     * favorites are reloaded in place (isUpdate true) on both outcomes; with another date only
     * favorites are reloaded.
     */
    private fun updateDataAfterTransition() {
        if (viewModel.isSameDate(target)) {
            viewModel.endSessionThenFetchCompareIds({}, { planIds: List<String> ->
                refreshLoginState(true)
                updateCompareCount(planIds.size)
            }, {
                refreshLoginState(true)
            })
        } else {
            refreshLoginState(true)
        }
    }

    private fun postUpdateData() {
        loginViewModel.emitEvent(SearchResultViewModel.Action.UPDATE_DATA)
    }

    /**
     * Shown after a successful save; the OK button just dismisses it.
     */
    private fun showSaveCompleteDialog() {
        context?.let {
            val dialogBuilder = AlertDialog.Builder(it, R.style.ReserveAlertDialogStyle)
            dialogBuilder.setTitle(R.string.search_result_save_search_condition_complete_title)
            dialogBuilder.setMessage(R.string.search_result_save_search_condition_complete_message)
            dialogBuilder.setPositiveButton(R.string.common_message_ok) { dialogInterface, _ ->
                dialogInterface?.dismiss()
            }
            dialogBuilder.create().show()
        }
    }

    /**
     * The progress dialog can be canceled; a cancel sets loadCancelled, and the success callback
     * then hides progress, clears the flag and stops. A result of saved false also stops without
     * the dialog; only a real save logs events and shows the completion dialog.
     */
    private fun onSaveConditionClick() {
        viewModel.setCourseIds(target, true, {
            if (!isAttached()) return@setCourseIds
            showProgress({
                timber.log.Timber.d("処理がキャンセルされました")
                loadCancelled = true
            })
        }, { saved: Boolean ->
            if (!isAttached()) return@setCourseIds
            hideProgress()
            if (loadCancelled) {
                loadCancelled = false
                return@setCourseIds
            }
            if (!saved) return@setCourseIds
            ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_normal_reserve),
                    getString(R.string.screen_track_name_search_result_saved_condition))
            ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                    getString(R.string.screen_track_event_action_search_result_saved_firebase),
                    "")
            showSaveCompleteDialog()
        }, {
            if (!isAttached()) return@setCourseIds
            hideProgress()
        })
    }

    /**
     * Asks the package manager whether any activity resolves ACTION_DIAL for a bare "tel:" URI;
     * both banner click paths stop when none does.
     */
    private fun isDialAvailable(): Boolean {
        val uri = Uri.parse("tel:")
        val dialIntent = Intent(Intent.ACTION_DIAL, uri)
        return dialIntent.resolveActivity(context!!.packageManager) != null
    }

    /**
     * The switch is enabled only when the search has a date. Each change clears both course lists,
     * removes the adapter so setupFavoriteList builds a new one, goes back to page 1, logs an
     * event and hides the banner.
     */
    private fun setupFavoriteSwitch() {
        setFavoriteFilterEnabled(!(viewModel.getSearchDate(target) == null))
        binding.selectAllBox.setOnCheckedChangeListener { _, _ ->
            launch {
                courseList.clear()
                allCourses.clear()
                binding.resultList.adapter = null
                currentPage = 1
                when (target) {
                    Target.COURCE -> {
                        ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_normal_reserve),
                                getString(R.string.screen_track_name_search_result_bookmark_only))
                        ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                                getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                                getString(R.string.screen_track_event_action_search_result_show_favorites_only_firebase),
                                "")
                    }
                    Target.COMPE -> ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_compe_reserve),
                            getString(R.string.screen_track_name_search_result_bookmark_only))
                    else -> {}
                }
                hideBannerAnimated()
                val checked = binding.selectAllBox.isChecked
                // Checked fetches the favorite ids and searches only those courses. No favorites
                // means setFavoriteFilterEnabled(false) unchecks the switch, which fires this
                // listener again down the unchecked path, which then runs a normal initial load.
                if (checked) {
                    viewModel.fetchListFavoriteCourse({}, { ids: ArrayList<String> ->
                        favoriteCourseIds.clear()
                        favoriteCourseIds.addAll(ids)
                        if (favoriteCourseIds.isEmpty()) {
                            setFavoriteFilterEnabled(false)
                        } else {
                            searchFavorites(favoriteCourseIds)
                        }
                    }, {})
                } else {
                    requestInitialLoad()
                }
            }
        }
    }

    /**
     * Disabling also unchecks, so a disabled switch is never left on; enabling leaves the checked
     * state as it is.
     */
    private fun setFavoriteFilterEnabled(enabled: Boolean) {
        if (!enabled) {
            binding.selectAllBox.isChecked = enabled
        }
        binding.selectAllBox.isEnabled = enabled
    }

    /**
     * True fetches the favorites again and enables the switch only if there is at least one and
     * the search has a date. False disables it only while it is unchecked, so a running
     * favorites-only search isn't turned off under the user.
     */
    private fun updateFavoriteFilter(hasFavorites: Boolean) {
        if (hasFavorites) {
            viewModel.fetchListFavoriteCourse({}, { ids: ArrayList<String> ->
                if (isAttached()) {
                    setFavoriteFilterEnabled(!ids.isEmpty() && !(viewModel.getSearchDate(target) == null))
                }
            }, {})
        } else if (!binding.selectAllBox.isChecked) {
            setFavoriteFilterEnabled(false)
        }
    }

    /**
     * Called after a non-empty result is displayed. Logged in means setupFavoriteList(true); the
     * other two outcomes of checkLoginState both give the logged-out state.
     */
    private fun setupFavoriteButton() {
        timber.log.Timber.d("setupFavoriteButtonSearchList")
        screenState = ScreenState.NORMAL
        val requireContext = requireContext()
        loginViewModel.checkLoginState(requireContext, {
            setupFavoriteList(true)
        }, {
            showLoggedOutState()
        }, {
            showLoggedOutState()
        })
    }

    /**
     * screenState becomes NORMAL right after the check is started, without waiting for its
     * callbacks. isUpdate true reloads favorites into the current adapter; false goes through
     * setupFavoriteList.
     */
    fun refreshLoginState(isUpdate: Boolean) {
        if (context == null) return
        loginViewModel.checkLoginState(requireContext(), {
            if (isUpdate) reloadFavorites() else setupFavoriteList(true)
        }, {
            showLoggedOutState()
        }, {
            showLoggedOutState()
        })
        screenState = ScreenState.NORMAL
    }

    /**
     * Hides progress, builds or clears the list without favorites, then drops the stored tokens
     * and cookies.
     */
    private fun showLoggedOutState() {
        if (!isAttached()) return
        hideProgress()
        setupFavoriteList(false)
        clearLoginData()
    }

    private fun clearLoginData() {
        val context = context ?: return
        ShareHelper.clearCookiesInBackground()
        AppPreferences.getOrCreate(context).clearAccessToken()
        AppPreferences.getOrCreate(context).clearLoginAccessToken()
    }

    /**
     * Four cases: logged in without an adapter builds one with the fetched ids; logged in with an
     * adapter reloads ids into it; logged out without an adapter builds one with no favorites;
     * logged out with an adapter clears its favorites.
     */
    private fun setupFavoriteList(isLoggedIn: Boolean) {
        if (isLoggedIn && binding.resultList.adapter == null) {
            viewModel.fetchListFavoriteCourse({}, { ids: ArrayList<String> ->
                setupAdapter(ids)
                val couponTarget = Target.COUPON
                // For a COUPON target while ReserveApplication's counterT is 1, the switch counts
                // as having favorites only if one of them occurs in the coupon course id string;
                // in every other case any favorite counts.
                val hasFavorites = if (target == couponTarget && ReserveApplication.getInstance().counterT == 1) {
                    containsCouponCourse(ids, viewModel.fetchCourseIds(couponTarget))
                } else {
                    !ids.isEmpty()
                }
                updateFavoriteFilter(hasFavorites)
            }, {})
        } else if (isLoggedIn && binding.resultList.adapter != null) {
            reloadFavorites()
        } else if (!isLoggedIn && binding.resultList.adapter == null) {
            setupAdapter(ArrayList())
            updateFavoriteFilter(false)
        } else {
            clearFavorites()
        }
    }

    /**
     * Checks each id with String.contains against the coupon course id string and returns true at
     * the first hit; an empty id list gives false.
     */
    private fun containsCouponCourse(courseIds: ArrayList<String>, couponCourseIds: String): Boolean {
        for (courseId in courseIds) {
            if (couponCourseIds.contains(courseId)) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the fragment's and the adapter's favorite ids with the server list, redraws the
     * whole list, then re-evaluates the switch; nothing happens if the fragment was detached
     * meanwhile.
     */
    private fun reloadFavorites() {
        viewModel.fetchListFavoriteCourse({}, { favoriteList: ArrayList<String> ->
            if (isAttached()) {
                favoriteCourseIds.clear()
                favoriteCourseIds.addAll(favoriteList)
                val adapter = binding.resultList.adapter as? SearchResultsAdapter
                if (adapter != null) {
                    adapter.getFavoriteIds().clear()
                    adapter.getFavoriteIds().addAll(favoriteList)
                    adapter.notifyDataSetChanged()
                }
                updateFavoriteFilter(!favoriteList.isEmpty())
            }
        }, {})
    }

    /**
     * Empties both favorite lists and redraws; the switch is disabled unless the user has it
     * checked.
     */
    private fun clearFavorites() {
        favoriteCourseIds.clear()
        val adapter = binding.resultList.adapter as? SearchResultsAdapter
        if (adapter != null) {
            adapter.getFavoriteIds().clear()
            adapter.notifyDataSetChanged()
        }
        updateFavoriteFilter(false)
    }

    /**
     * Without an adapter nothing changes, not even favoriteCourseIds. A course without an id is
     * stored as an empty string.
     */
    private fun updateFavoriteState(courseData: SearchResultItem, isFavorite: Boolean) {
        val adapter = binding.resultList.adapter as? SearchResultsAdapter ?: return
        val courseId = courseData.courseInfo.course_id ?: ""
        if (isFavorite) {
            favoriteCourseIds.add(courseId)
            adapter.getFavoriteIds().add(courseId)
        } else {
            favoriteCourseIds.remove(courseId)
            adapter.getFavoriteIds().remove(courseId)
        }
    }

    /**
     * pendingFavorite is stored before the login check so onActivityResult can replay it. Logged
     * in applies the change at once; not logged in asks to log in, and declining resets the list
     * and drops the pending change; a token error shows an add or delete message and offers login
     * or the logged-out state.
     */
    private fun onFavoriteButtonClick(courseData: SearchResultItem, isFavorite: Boolean) {
        showProgress()
        pendingFavorite = FavoriteTarget(courseData, isFavorite)
        val context = requireContext()
        loginViewModel.checkLoginState(context, {
            setFavoriteAfterLogin(courseData, isFavorite)
        }, {
            hideProgress()
            DialogHelper.showLoginConfirmDialog(context, { _, _ ->
                openLogin()
            }, { _, _ ->
                setupFavoriteList(false)
                pendingFavorite = null
            })
        }, {
            hideProgress()
            val favoriteTarget = pendingFavorite ?: return@checkLoginState
            val message = if (favoriteTarget.isFavorite) getString(R.string.common_message_add_favorite_token_error)
            else getString(R.string.common_message_delete_favorite_token_error)
            DialogHelper.showLoginRequiredDialog(context, { _, _ ->
                openLogin()
            }, { _, _ ->
                showLoggedOutState()
            }, message)
        })
    }

    /**
     * Routes the requested state to insert or delete; isReturnLogin is true only on the replay
     * from onActivityResult.
     */
    private fun setFavoriteAfterLogin(courseData: SearchResultItem, isFavorite: Boolean, isReturnLogin: Boolean = false) {
        timber.log.Timber.d("changeBookMark isFavorite $isFavorite")
        if (isFavorite) {
            insertBookmark(courseData, isReturnLogin)
        } else {
            deleteBookmark(courseData, isReturnLogin)
        }
    }

    /**
     * On success it logs GA (COURCE or COMPE only), AppsFlyer, Firebase and Repro events, the
     * Repro one with the course id (which must not be null), then updates both favorite lists.
     * After a login the whole list is reloaded from the server; otherwise only the switch is
     * re-evaluated from the local list.
     */
    private fun insertBookmark(courseData: SearchResultItem, isReturnLogin: Boolean) {
        timber.log.Timber.d("insertBookMark courseData $courseData isReturnLogin $isReturnLogin")
        if (!isAttached()) return
        showProgress()
        viewModel.bookmarkUpdate(courseData, {}, {
            if (!isAttached()) return@bookmarkUpdate
            hideProgress()
            if (target == Target.COURCE || target == Target.COMPE) {
                ReserveApplication.sendGaEvent(eventCategory(), getString(R.string.screen_track_name_search_result_bookmark))
            }
            AppsFlyerLib.getInstance().logEvent(context, "af_add_to_favorite", null)
            ReserveApplication.logFirebaseEvent(EventFirebase.ADD_TO_FAVORITE,
                    getString(R.string.screen_track_name_search_result_bookmark_firebase))
            val map = HashMap<String, Any>()
            map["golf_course"] = courseData.courseInfo.course_id!!
            Repro.track(getString(R.string.repro_track_name_favorite_tapped), map)
            updateFavoriteState(courseData, true)
            if (isReturnLogin) {
                reloadFavorites()
            } else {
                updateFavoriteFilter(!favoriteCourseIds.isEmpty())
            }
            pendingFavorite = null
        }, {
            showFavoriteFailure(true, true)
        })
    }

    /**
     * Same flow as insertBookmark without the AppsFlyer and Repro events: delete on the server,
     * update both lists, reload or re-evaluate the switch.
     */
    private fun deleteBookmark(courseData: SearchResultItem, isReturnLogin: Boolean) {
        timber.log.Timber.d("deleteBookMark courseData $courseData")
        if (!isAttached()) return
        showProgress()
        viewModel.bookMarkCourseFromResult(courseData.courseInfo.course_id ?: "", {}, {
            if (!isAttached()) return@bookMarkCourseFromResult
            hideProgress()
            if (target == Target.COURCE || target == Target.COMPE) {
                ReserveApplication.sendGaEvent(eventCategory(), getString(R.string.screen_track_name_search_result_bookmark))
            }
            updateFavoriteState(courseData, false)
            if (isReturnLogin) {
                reloadFavorites()
            } else {
                updateFavoriteFilter(!favoriteCourseIds.isEmpty())
            }
            pendingFavorite = null
        }, {
            showFavoriteFailure(false, true)
        })
    }

    /**
     * isFavorite picks the add or delete wording. isReturnLogin true reloads favorites from the
     * server; false (login result without a token) falls back to the logged-out state and clears
     * the login data.
     */
    private fun showFavoriteFailure(isFavorite: Boolean, isReturnLogin: Boolean) {
        if (!isAttached()) return
        hideProgress()
        val message = getString(if (isFavorite) R.string.common_message_failure_add_favorite else R.string.common_message_failure_delete_favorite)
        showErrDialogNotRetry(message, getString(R.string.common_message_close))
        if (isReturnLogin) {
            reloadFavorites()
        } else {
            showLoggedOutState()
        }
        pendingFavorite = null
    }

    /**
     * Old login data is cleared before the login web view opens; its result comes back through
     * onActivityResult with REQUEST_LOGIN.
     */
    private fun openLogin() {
        if (!isAttached()) return
        hideProgress()
        clearLoginData()
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.extraTypeWebviewPage, WebViewActivity.WebPageType.GDO_LOGIN.ordinal)
        startActivityForResult(intent, REQUEST_LOGIN)
    }

    /**
     * GA category for the bookmark events; any target other than COURCE and COMPE gets an empty
     * string, though the callers only log for those two.
     */
    private fun eventCategory(): String {
        return when (target) {
            Target.COURCE -> getString(R.string.screen_track_event_category_normal_reserve)
            Target.COMPE -> getString(R.string.screen_track_event_category_compe_reserve)
            else -> ""
        }
    }

    /**
     * Does not search by itself: it stores the arguments on the view model and emits LOAD, and
     * observeStatus then calls searchCourses with them. A second call before the event is handled
     * overwrites the first one's values.
     */
    private fun requestSearch(page: Int = 1, onSuccess: (SearchCourseRes) -> Unit, favoriteIds: ArrayList<String> = ArrayList(), force: Boolean = false) {
        viewModel.loadPage = page
        viewModel.loadCallback = onSuccess
        viewModel.loadFavoriteIds = favoriteIds
        viewModel.loadForce = force
        loginViewModel.emitEvent(SearchResultViewModel.Action.LOAD)
    }

    /**
     * loadCancelled is cleared first so a cancel left from another operation doesn't swallow this
     * result. The before-callback shows a non-cancelable progress only when no courses are loaded
     * yet or force is set, so appending pages happens without a blocking dialog.
     */
    private fun searchCourses(page: Int = 1, onSuccess: (SearchCourseRes) -> Unit, favoriteIds: ArrayList<String> = ArrayList(), force: Boolean = false) {
        loadCancelled = false
        viewModel.doReSearch(if (searchType != SearchType.INCLUDE_EMPTY) target else Target.NONE, target, searchSort, page,
                binding.selectAllBox.isChecked, favoriteIds, searchType, {
            if (courseList.isEmpty() || force) {
                showProgress(isCancelable = false)
            }
        }, { res: SearchCourseRes ->
            if (isAttached()) {
                hideProgress()
                // A set flag drops this response and clears the flag. Otherwise the total is
                // stored, the compare button allowed when there are hits, the retry state and the
                // footer reset, the title updated on the next main-loop pass, and onSuccess
                // called.
                if (loadCancelled) {
                    loadCancelled = false
                } else {
                    timber.log.Timber.d("postProcess")
                    totalCount = res.numFound
                    if (totalCount > 0) {
                        compareButtonHidden = false
                    }
                    canRetryLoad = false
                    lastLoadFailure = null
                    if (binding.resultList.adapter != null) {
                        (binding.resultList.adapter as SearchResultsAdapter).footerEnabled = false
                    }
                    Handler(Looper.getMainLooper()).post {
                        if (isAttached()) {
                            setActionBarTitle(String.format(getString(R.string.search_results_title), totalCount.toString()))
                        }
                    }
                    onSuccess(res)
                }
            }
        }, { failure: AppException ->
            if (isAttached()) {
                // With no courses loaded this was the first page: the retry button and the
                // dialog's retry both restart the initial load, and the compare button is hidden.
                canRetryLoad = true
                if (courseList.isEmpty()) {
                    (getCachedView(R.id.retryButton) as Button).setOnClickListener {
                        requestInitialLoad()
                    }
                    compareButtonHidden = true
                    binding.emptyView.visibility = View.GONE
                    showErrDialog(failure, { requestInitialLoad() }, {})
                } else {
                    // A failed next page goes back to the previous page number and keeps the
                    // failure. If the list can still scroll down the error waits for the scroll
                    // listener; at the bottom it is shown now with the footer on and canRetryLoad
                    // cleared so it appears once.
                    currentPage = currentPage - 1
                    lastLoadFailure = failure
                    if (binding.resultList.canScrollVertically(1)) {
                        return@doReSearch
                    }
                    canRetryLoad = false
                    (binding.resultList.adapter as SearchResultsAdapter).footerEnabled = true
                    showErrDialog(lastLoadFailure!!, hideCancel = true)
                }
            }
        })
    }

    /**
     * append false replaces the list through showSearchResults (first page or new filter); true
     * adds the page through appendSearchResults. Callers set currentPage first, since it is read
     * here.
     */
    fun searchFavorites(favoriteIds: ArrayList<String>, append: Boolean = false) {
        requestSearch(currentPage, { res ->
            if (isAttached()) {
                if (!append) {
                    showSearchResults(res)
                } else {
                    appendSearchResults(res)
                }
            }
        }, favoriteIds)
    }

    /**
     * Ten results per page, so another page exists while totalCount is greater than currentPage *
     * 10; e.g. 25 results with page 2 loaded gives 25 > 20 and page 3 is requested, while page 3
     * gives 25 > 30 false and stops.
     */
    private fun loadNextPage() {
        // 1ページ10件
        if (totalCount > currentPage * 10) {
            currentPage++
            if (binding.selectAllBox.isChecked) {
                searchFavorites(favoriteCourseIds, true)
            } else {
                requestSearch(currentPage, { appendSearchResults(it) })
            }
        }
    }

    /**
     * The third argument is true only for the popularity sort. courseList is replaced with the
     * converted page, and displayCourses decides between the empty screen and the list.
     */
    fun showSearchResults(res: SearchCourseRes) {
        courseList = viewModel.toCourseList(res, target, searchSort == SearchSort.course_booking_results_desc)
        displayCourses(courseList, viewModel.isSameDate(target))
    }

    /**
     * insertPosition is taken before anything is added, so notifyItemRangeInserted starts at the
     * old size; e.g. 10 courses shown and 10 new ones gives an insert of 10 rows at 10. With the
     * favorites filter on, the page is first filtered, and an empty result inserts nothing
     * although currentPage has already moved on.
     */
    private fun appendSearchResults(res: SearchCourseRes) {
        launch {
            val insertPosition = allCourses.size
            val list = viewModel.toCourseList(res, target, searchSort == SearchSort.course_booking_results_desc)
            courseList.addAll(list)
            val results = filterFavorites(list)
            if (!isAttached()) return@launch
            if (!results.isEmpty()) {
                allCourses.addAll(clearPlanList(results))
                (binding.resultList.adapter as SearchResultsAdapter).setEndReached(totalCount <= allCourses.size)
                binding.resultList.adapter?.notifyItemRangeInserted(insertPosition, results.size)
            }
        }
    }

    /**
     * With the switch off the list comes back unchanged; with it on, the coroutine suspends until
     * bookMarkLoad's success callback hands back the filtered list.
     */
    private suspend fun filterFavorites(list: ArrayList<SearchResultItem>): ArrayList<SearchResultItem> {
        if (!binding.selectAllBox.isChecked) return list
        return suspendCoroutine { continuation ->
            viewModel.bookMarkLoad(list, {}, { continuation.resume(it) }, {})
        }
    }

    /**
     * An empty result shows the empty screen, with one exception below; a non-empty one is
     * appended to allCourses (callers clear it first when starting over), the compare button
     * follows showCompareButton, and favorite setup builds or refreshes the adapter.
     */
    private fun displayCourses(list: ArrayList<SearchResultItem>, showCompareButton: Boolean) {
        if (!isAttached()) return
        if (list.isEmpty()) {
            // 日付未指定で結果がない場合は空き枠なしも含めて再検索する
            if ((viewModel.getSearchDate(target) == null) && searchType == SearchType.NORMAL) {
                // Switching searchType first means a second empty result no longer meets the
                // condition and falls through to the empty screen, so this fallback search runs at
                // most once until searchType goes back to NORMAL.
                searchType = SearchType.INCLUDE_EMPTY
                currentPage = 1
                requestSearch(1, { showSearchResults(it) })
                return
            }
            // On the empty screen: the automatic jump to the condition screen when coming from
            // search history, the banner (placed in the empty layout because that layout is now
            // visible), and a button that opens the condition screen with the same transition
            // marking as the footer panel.
            openSearchConditionFromHistory()
            hideProgress()
            binding.resultList.visibility = View.GONE
            binding.loadingLayout.root.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            requestBanner()
            (getCachedView(R.id.changeConditionButton) as Button).setOnClickListener {
                ReserveApplication.getInstance().backEnterCourseList = false
                if (activity != null) {
                    screenState = ScreenState.TRANSITION_OTHER_SCREEN
                    Navigator.openSelectConditionForResult(this, "change_detail", target, 5, null)
                }
            }
            return
        }
        hideProgress()
        binding.resultList.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.loadingLayout.root.visibility = View.GONE
        allCourses.addAll(clearPlanList(list))
        binding.emptyView.visibility = if (!showCompareButton) View.GONE else View.VISIBLE
        setupFavoriteButton()
    }

    /**
     * Changes the items in place and returns the same list; only INCLUDE_EMPTY results lose their
     * plans.
     */
    private fun clearPlanList(searchResult: ArrayList<SearchResultItem>): ArrayList<SearchResultItem> {
        if (searchType == SearchType.INCLUDE_EMPTY) {
            for (i in searchResult) {
                i.plans = arrayListOf()
            }
        }
        return searchResult
    }

    /**
     * Fires only when the previous activity argument equals the literal checked and only the first
     * time; the screen opens 500 ms later through a Handler bound to the current thread's looper.
     */
    private fun openSearchConditionFromHistory() {
        if (arguments?.getString("KEY_LAST_ACTIVITY") == "SearchHistoryActivity" && firstResume) {
            ReserveApplication.getInstance().backEnterCourseList = false
            if (activity != null) {
                Handler().postDelayed({
                    Navigator.openSelectConditionForResult(this, "change_detail", target, 5, null)
                }, 500L)
            }
            firstResume = false
        }
    }

    /**
     * The adapter gets allCourses itself, so later appends only need the notify calls. If every
     * result is already loaded, the end is marked at once; e.g. 8 courses with totalCount 8.
     */
    private fun setupAdapter(favoriteIds: ArrayList<String>) {
        if (!isAttached()) return
        val context = context ?: return
        val adapter = SearchResultsAdapter(context, allCourses, target, viewModel.isSameDate(target),
                viewModel, ralnoRexViewModel, favoriteIds)
        binding.resultList.adapter = adapter
        if (allCourses.size >= totalCount) {
            adapter.setEndReached(true)
        }
        adapter.notifyDataSetChanged()
        // Each image load runs inside launch and uses Glide with the fragment context captured
        // above.
        adapter.setImageLoader(object : SearchResultsAdapter.ImageLoader {
            override fun load(view: ImageView, imgUrl: String) {
                launch {
                    Glide.with(context).load(imgUrl).into(view)
                }
            }
        })
        adapter.setViewCallback(object : SearchResultsAdapter.PlanButtonCallback {
            // Before plans expand, the first visible position and the first child's top minus the
            // top padding are stored in the expanded view's tags; onPlansCollapsed scrolls back to
            // them. Example: position 4, child top 20, padding 8 gives
            // scrollToPositionWithOffset(4, 12).
            override fun onPlansExpanded(view: View) {
                val layoutManager = binding.resultList.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()
                val childAt = binding.resultList.getChildAt(0)
                val offset = if (childAt != null) childAt.top - binding.resultList.paddingTop else 0
                view.setTag(R.id.tag_first, position)
                view.setTag(R.id.tag_second, offset)
            }

            override fun onPlansCollapsed(view: View) {
                val layoutManager = binding.resultList.layoutManager as LinearLayoutManager
                val position = view.getTag(R.id.tag_first)
                if (position != null) {
                    val offset = view.getTag(R.id.tag_second)
                    if (offset != null) {
                        layoutManager.scrollToPositionWithOffset(position as Int, offset as Int)
                    }
                }
            }
        })
        // Course taps log GA and Firebase events labeled with the course id (PR and normal names
        // differ) for COURCE, a GA event for COMPE, then mark the transition and open the course
        // top screen.
        adapter.setCourseReserveListener(object : SearchResultsAdapter.CourseReserveListener {
            override fun onCourseClick(position: Int, courseId: String, courseName: String, prefecture: String, isPr: Boolean) {
                if (activity != null) {
                    when (target) {
                        Target.COURCE -> {
                            if (isPr) {
                                ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve),
                                        getString(R.string.screen_track_name_search_result_course_detail_pr),
                                        courseId)
                                ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                                        getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                                        getString(R.string.screen_track_event_action_course_detail_pr_firebase),
                                        courseId)
                            } else {
                                ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve),
                                        getString(R.string.screen_track_name_search_result_course_detail),
                                        courseId)
                                ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                                        getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                                        getString(R.string.screen_track_event_action_course_detail_firebase),
                                        courseId)
                            }
                        }
                        Target.COMPE -> ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_compe_reserve),
                                getString(R.string.screen_track_name_search_result_course_detail))
                        else -> {}
                    }
                    screenState = ScreenState.TRANSITION_OTHER_SCREEN
                    Navigator.openCourseTop(activity!!, courseId, courseName, prefecture, target)
                    lastClickedPosition = position
                }
            }
        })
        // Favorite taps don't act at once: the course and state are stored on the view model and
        // observeStatus calls onFavoriteButtonClick.
        adapter.setFavoriteListener(object : SearchResultsAdapter.FavoriteListener {
            override fun onFavoriteChanged(courseData: SearchResultItem, isFavorite: Boolean) {
                viewModel.favoriteCourse = courseData
                viewModel.favoriteState = isFavorite
                loginViewModel.emitEvent(SearchResultViewModel.Action.CLICK_FAVORITE_BUTTON)
            }
        })
        // Both the load-more and paging-point listeners call loadNextPage, which only requests
        // while more results remain.
        adapter.setLoadMoreListener(object : SearchResultsAdapter.LoadMoreListener {
            override fun onLoadMore() {
                loadNextPage()
            }
        })
        adapter.setFooterListener(object : SearchResultsAdapter.FooterListener {
            // The footer's spinner is hidden only once the last page is loaded.
            override fun onFooterShown() {
                hideFooterLoading()
            }

            // Same flow as the image banner's onBannerClick, with the bottom label. The hour check
            // includes both ends, since only times before 08:00 or after 20:00 fail; 20:00:30
            // therefore shows the closed dialog. The time is read from the device clock.
            override fun onBannerClick(banner: CallCenterBanner) {
                if (!isAttached()) return
                if (!isDialAvailable()) return
                when (target) {
                    Target.COURCE -> {
                        ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve),
                                getString(R.string.screen_track_name_search_result_call),
                                getString(R.string.screen_track_name_search_result_call_bottom))
                        ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                                getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                                getString(R.string.screen_track_event_action_search_result_search_call_firebase),
                                "")
                    }
                    Target.COMPE -> ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_compe_reserve),
                            getString(R.string.screen_track_name_search_result_call))
                    else -> {}
                }
                // 電話受付は8:00〜20:00
                val now = LocalTime.now()
                val openTime = LocalTime.parse("08:00")
                val closeTime = LocalTime.parse("20:00")
                if (!now.isBefore(openTime) && !now.isAfter(closeTime)) {
                    if (banner != null) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + banner.phoneNumber))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    return
                }
                timber.log.Timber.d("営業時間外")
                val dialog = ConfirmDialogFragment()
                dialog.setTitle(context.getString(R.string.phone_call_banner_timeout_title))
                dialog.setMessage(context.getString(R.string.phone_call_banner_timeout_message))
                dialog.setPositiveMessage(context.getString(R.string.common_message_close))
                dialog.setNegativeMessage("")
                dialog.show(fragmentManager!!, "dialog")
            }

            // Posted to the main looper; the adapter stops using its end footer and the whole list
            // is redrawn.
            override fun onBannerUnavailable() {
                if (isAttached()) {
                    Handler(Looper.getMainLooper()).post {
                        (binding.resultList.adapter as SearchResultsAdapter).setUseEndFooter(false)
                        binding.resultList.adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
        // Every plan action logs a plan click, starts a web view expecting the reserve result, and
        // remembers the tapped position.
        adapter.setPlanReserveListener(object : SearchResultsAdapter.PlanReserveListener {
            override fun onPlanClick(position: Int, courseId: String, styleId: String, aggregationId: String,
                                             planName: String?, isPr: Boolean, prefecture: String) {
                trackPlanClick(courseId, isPr, false)
                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                // from and to come from the condition view model's detail and display texts, used
                // as format strings with the yyyyMMdd formatter as argument.
                val from = String.format(searchConditionViewModel.getDetailText(target), formatter)
                val to = String.format(searchConditionViewModel.getDisplayText(target), formatter)
                val weekdayType = searchConditionViewModel.getSummary(target)
                val result = StringBuilder()
                result.append(AppConst.CALENDAR_FROM_PLAN_DETAIL)
                // Builds the calendar URL from the course, style and aggregation ids plus the date
                // range; e.g. course 100, style 7, aggregation 3 gives the calendar prefix
                // followed by "100/7?aggregation_id=3&from=...&to=...".
                result.append("$courseId/$styleId?aggregation_id=$aggregationId&from=$from&to=$to")
                // Only a non-empty weekday type adds the price parameters (left empty) and the
                // UTF-8 URL-encoded weekday_type.
                if (weekdayType != "") {
                    result.append("&price_upper=&price_lower=&weekday_type=" + URLEncoder.encode(weekdayType, "UTF-8"))
                }
                val intent = WebViewIntents.createWebViewIntent(context, result.toString(),
                        WebViewActivity.WebPageType.PLAN_CALENDAR, courseId, AppConst.FROM_SEARCH_RESULT_CLICK_PLAN,
                        planName ?: "", prefecture)
                startActivityForResult(intent, ActivityResult.SuccessReserveFromSearchResult.requestCode)
                lastClickedPosition = position
            }

            // Opens the plan detail page through openPlanDetail without a play time.
            override fun onMultiPlanClick(position: Int, courseId: String, styleId: String, isDirectReserve: Boolean,
                                     isPr: Boolean, prefecture: String) {
                trackPlanClick(courseId, isPr, false)
                openPlanDetail(courseId, styleId, isDirectReserve, prefecture)
                lastClickedPosition = position
            }

            // Hot-price taps use the hot-price tracking names and open the URL from the adapter
            // with the from date.
            override fun onHotPriceClick(position: Int, courseId: String, url: String?, isPr: Boolean) {
                trackPlanClick(courseId, isPr, true)
                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                val from = String.format(searchConditionViewModel.getDetailText(target), formatter)
                val intent = WebViewIntents.createHotPriceIntent(context, url, from)
                startActivityForResult(intent, ActivityResult.SuccessReserveFromSearchResult.requestCode)
                lastClickedPosition = position
            }
        })
        adapter.setPagingListener(object : SearchResultsAdapter.PagingListener {
            override fun onReachPagingPoint() {
                loadNextPage()
            }
        })
        adapter.setPlanSelectListener(this)
        adapter.setPlanDetailListener(this)
    }

    /**
     * The date is derived the same way as the calendar's from date; playTime defaults to empty.
     */
    fun openPlanDetail(courseId: String, styleId: String, isDirectReserve: Boolean, prefecture: String, playTime: String = "") {
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        val date = String.format(searchConditionViewModel.getDetailText(target), formatter)
        startActivityForResult(WebViewIntents.createPlanDetailIntent(context!!, date, courseId, styleId, isDirectReserve,
                AppConst.FROM_SEARCH_RESULT_CLICK_PLAN, prefecture = prefecture, playTime = playTime),
                ActivityResult.SuccessReserveFromSearchResult.requestCode)
    }

    /**
     * COURCE sends a GA and a Firebase event named after the four combinations of hot price and
     * PR; COMPE sends one GA event whatever the flags; other targets log nothing.
     */
    private fun trackPlanClick(courseId: String, isPr: Boolean, isHotPrice: Boolean) {
        when (target) {
            Target.COURCE -> {
                if (isHotPrice) {
                    if (isPr) {
                        ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve),
                                getString(R.string.screen_track_name_search_result_plan_hotprice_pr), courseId)
                        ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                                getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                                getString(R.string.screen_track_event_action_search_result_plan_hotprice_pr_firebase), courseId)
                    } else {
                        ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve),
                                getString(R.string.screen_track_name_search_result_plan_hotprice), courseId)
                        ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                                getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                                getString(R.string.screen_track_event_action_search_result_plan_hotprice_firebase), courseId)
                    }
                } else if (isPr) {
                    ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve),
                            getString(R.string.screen_track_name_search_result_plan_pr), courseId)
                    ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                            getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                            getString(R.string.screen_track_event_action_search_result_plan_pr_firebase), courseId)
                } else {
                    ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve),
                            getString(R.string.screen_track_name_search_result_plan), courseId)
                    ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                            getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                            getString(R.string.screen_track_event_action_search_result_plan_firebase), courseId)
                }
            }
            Target.COMPE -> ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_compe_reserve),
                    getString(R.string.screen_track_name_search_result_plan))
            else -> {}
        }
    }

    /**
     * Zero hides the badge; larger counts are capped at "100", so 130 shows "100" and 42 shows
     * "42".
     */
    private fun updateCompareCount(count: Int) {
        val view = binding.emptyView.findViewById<TextView>(R.id.compareCountText)
        if (count == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = if (count > 100) "100" else count.toString()
        }
    }

    /**
     * Returns without a message unless course, plan, row view and search date are all present.
     * After either outcome the row's checkbox is set from what the view model now holds, so a
     * failed add leaves it unchecked.
     */
    private fun addPlanCompare() {
        val courseData = viewModel.compareCourse ?: return
        val plan = viewModel.comparePlan ?: return
        val planView = pendingPlanView ?: return
        val playDate = viewModel.getSearchDate(target) ?: return
        val courseId = courseData.courseInfo.course_id.toString()
        viewModel.fetchPlanCompareInfo(playDate, courseData, plan, {
            if (!isAttached()) return@fetchPlanCompareInfo
            showProgress({
                timber.log.Timber.d("処理がキャンセルされました")
                loadCancelled = true
            })
        }, {
            if (!isAttached()) return@fetchPlanCompareInfo
            hideProgress()
            if (loadCancelled) {
                loadCancelled = false
                return@fetchPlanCompareInfo
            }
            ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_normal_reserve),
                    getString(R.string.screen_track_event_action_search_result_add_plan_compare))
            ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                    getString(R.string.screen_track_event_action_search_result_add_plan_compare_firebase),
                    "")
            val checked = viewModel.isSelectedPlan(courseId, plan.styleId, playDate)
            planView.setCompareChecked(checked)
            updateCompareCount(viewModel.planCompareCount)
        }, { failure ->
            if (!isAttached()) return@fetchPlanCompareInfo
            hideProgress()
            // A PlanCompareAdapterCompat failure gets the plan info error dialog; any other
            // failure the generic error with cancel hidden.
            if (failure is PlanCompareAdapterCompat) {
                DialogHelper.showPlanInfoErrorDialog(requireContext())
            } else {
                showErrDialog(hideCancel = true)
            }
            val checked = viewModel.isSelectedPlan(courseId, plan.styleId, playDate)
            planView.setCompareChecked(checked)
        })
    }

    /**
     * Like requestSearch, it stores the arguments on the view model and lets the LOAD_FREE_TIME
     * event run loadFreeTime.
     */
    fun requestFreeTime(position: Int, courseData: SearchResultItem, plan: SearchResultsPlanItem) {
        viewModel.freeTimePosition = position
        viewModel.freeTimeCourse = courseData
        viewModel.freeTimePlan = plan
        loginViewModel.emitEvent(SearchResultViewModel.Action.LOAD_FREE_TIME)
    }

    /**
     * The search date may be null and is passed on as is. On success the dialog is shown first and
     * the progress hidden 300 ms later; a canceled progress drops the result, and a failure offers
     * a retry that repeats the event path.
     */
    fun loadFreeTime(position: Int, courseData: SearchResultItem, plan: SearchResultsPlanItem) {
        val playDate = viewModel.getSearchDate(target)
        loadCancelled = false
        ralnoRexViewModel.loadFreeTime(courseData.courseInfo.course_id, plan.styleId, playDate, {
            showProgress({
                timber.log.Timber.d("処理がキャンセルされました")
                loadCancelled = true
            })
        }, { freeTime ->
            if (!isAttached()) return@loadFreeTime
            if (loadCancelled) {
                loadCancelled = false
                hideProgress()
                return@loadFreeTime
            }
            val freeTimeData = ralnoRexViewModel.mapFreeTimeDetail(freeTime)
            val timeList = ralnoRexViewModel.mapFreeTimeList(freeTime)
            showFreeTimeDialog(position, courseData, plan, freeTimeData, timeList)
            Handler(Looper.getMainLooper()).postDelayed({
                hideProgress()
            }, 300L)
        }, { failure ->
            if (!isAttached()) return@loadFreeTime
            hideProgress()
            if (loadCancelled) {
                loadCancelled = false
                return@loadFreeTime
            }
            showErrDialog(failure, { requestFreeTime(position, courseData, plan) }, {})
        })
    }

    private fun showFreeTimeDialog(position: Int, courseData: SearchResultItem, plan: SearchResultsPlanItem,
                                   freeTime: HeaderData?, timeList: ArrayList<RowData>?, isExpanded: Boolean = false) {
        val dialog: FreeTimeDialog
        // A prepaid-only plan also passes its ticket id and the search's from-date to the dialog.
        if (plan.isPrePaidOnly) {
            val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
            val date = String.format(searchConditionViewModel.getDetailText(target), formatter)
            dialog = FreeTimeDialog.newInstance(freeTime, timeList, isExpanded, plan.ticketId, date, true)
        } else {
            dialog = FreeTimeDialog.newInstance(freeTime, timeList, isExpanded)
        }
        // The booking listener gets this fragment together with the course, position and plan.
        dialog.listener = SearchResultBookingListener(courseData, this, position, plan)
        // Shown through the child fragment manager, and only if it is not already on screen.
        dialog.showIfNotShowing(childFragmentManager)
    }

    /**
     * The footer sits at the position just after the last course, so its holder is looked up at
     * allCourses.size; if that row is not laid out nothing happens.
     */
    private fun hideFooterLoading() {
        if (totalCount <= currentPage * 10) {
            val holder = binding.resultList.findViewHolderForLayoutPosition(allCourses.size)
            if (holder != null) {
                (holder as SearchResultsAdapter.FooterViewHolder).itemView.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
            }
        }
    }

    private fun requestBanner() {
        loadBannerIfHidden()
    }

    /**
     * OkHttp calls back off the main thread. Only a successful 200 response is parsed with Gson;
     * parse errors are logged, and the finally block always reports, with a null banner on any
     * failure.
     */
    private fun fetchCallCenterBanner() {
        ApiManager.getInstance().getPhoneCallBannerInfo(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                var banner: CallCenterBanner? = null
                try {
                    if (response.isSuccessful && response.code() == 200) {
                        banner = Gson().fromJson(response.body()?.string().toString(), CallCenterBanner::class.java)
                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                } finally {
                    onCallCenterBannerLoaded(banner)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                onCallCenterBannerLoaded(null)
            }
        })
    }

    /**
     * A null banner leaves everything as it is; otherwise the image setup is posted through
     * bannerHandler.
     */
    private fun onCallCenterBannerLoaded(banner: CallCenterBanner?) {
        if (banner != null) {
            bannerHandler.post { setupBannerImage(banner) }
        }
    }

    /**
     * The image goes into the results banner while the empty-results layout is hidden, otherwise
     * into the empty layout's banner.
     */
    private fun setupBannerImage(banner: CallCenterBanner?) {
        if (!isAttached()) return
        val imageView: ImageView = if (binding.emptyLayout.visibility != View.VISIBLE) {
            binding.filterBinding.root.findViewById(R.id.footerImageView)
        } else {
            (getCachedView(R.id.emptyBannerLayout) as RelativeLayout).findViewById(R.id.footerImageView)
        }
        launch {
            if (!isAttached()) return@launch
            val request = Glide.with(context!!).load(banner!!.imageUrl)
            // Glide 3 listener: onResourceReady starts showBannerDelayed, and both methods return
            // false so Glide still puts the image into the view itself.
            request.listener(object : RequestListener<String, GlideDrawable> {
                override fun onException(e: Exception?, model: String?, target: GlideTarget<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(resource: GlideDrawable?, model: String?, target: GlideTarget<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                    showBannerDelayed()
                    return false
                }
            })
            request.dontAnimate()
            request.into(imageView)
            imageView.visibility = View.VISIBLE
        }
        // The click listener is set outside the coroutine, so it is in place before the image has
        // loaded.
        imageView.setOnClickListener { onBannerClick(banner) }
    }

    /**
     * Nothing happens without a banner, when the fragment is detached, or when no dialer exists.
     * During 08:00 to 20:00 inclusive the number is dialed, and on the results list the banner is
     * closed for good first; outside those hours the closed dialog is shown.
     */
    private fun onBannerClick(banner: CallCenterBanner?) {
        if (banner != null) {
            if (!isAttached()) return
            if (!isDialAvailable()) return
            when (target) {
                Target.COURCE -> {
                    // The GA label tells which banner was tapped: the slide-in one over the
                    // results or the one in the empty layout.
                    val label = if (binding.emptyLayout.visibility != View.VISIBLE) {
                        R.string.screen_track_name_search_result_popup
                    } else {
                        R.string.screen_track_name_search_result_call_bottom
                    }
                    ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve),
                            getString(R.string.screen_track_name_search_result_call),
                            getString(label))
                    ReserveApplication.logFirebaseEventWithType(EventFirebase.SELECT_CONTENT,
                            getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                            getString(R.string.screen_track_event_action_search_result_search_call_firebase),
                            "")
                }
                Target.COMPE -> ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_compe_reserve),
                        getString(R.string.screen_track_name_search_result_call))
                else -> {}
            }
            // 電話受付は8:00〜20:00
            val now = LocalTime.now()
            val openTime = LocalTime.parse("08:00")
            val closeTime = LocalTime.parse("20:00")
            if (!now.isBefore(openTime) && !now.isAfter(closeTime)) {
                if (binding.emptyLayout.visibility != View.VISIBLE) {
                    closeBanner()
                }
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + banner.phoneNumber))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                timber.log.Timber.d("営業時間外")
                val dialog = ConfirmDialogFragment()
                dialog.setTitle(context!!.getString(R.string.phone_call_banner_timeout_title))
                dialog.setMessage(context!!.getString(R.string.phone_call_banner_timeout_message))
                dialog.setPositiveMessage(context!!.getString(R.string.common_message_close))
                dialog.setNegativeMessage("")
                dialog.show(fragmentManager!!, "dialog")
            }
        }
    }

    /**
     * Setting flagS stops both the scroll prefetch and showBannerDelayed from bringing the banner
     * back.
     */
    private fun closeBanner() {
        ReserveApplication.getInstance().flagS = true
        binding.filterBinding.root.visibility = View.GONE
        binding.backButton.visibility = View.GONE
    }

    /**
     * Runs 200 ms after the banner image is ready. It re-posts itself only while the measured
     * height is at most zero and differs from the last recorded one; otherwise it slides the
     * banner in when courses are shown and flagS is unset, and hides it when the list is empty.
     */
    fun showBannerDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAttached()) {
                if (binding.filterBinding.root.height <= 0 && lastBannerHeight != binding.filterBinding.root.height.toFloat()) {
                    lastBannerHeight = binding.filterBinding.root.height.toFloat()
                    showBannerDelayed()
                } else if (!allCourses.isEmpty()) {
                    if (!ReserveApplication.getInstance().flagS) {
                        val layout = binding.filterBinding.root
                        // Setting y moves the layout down by twice its height before it is shown,
                        // and the animator brings translationY back to 0 over one second; e.g. a
                        // 60 px banner starts 120 px lower.
                        layout.y = layout.y + binding.filterBinding.root.height * 2
                        binding.filterBinding.root.visibility = View.VISIBLE
                        binding.backButton.visibility = View.VISIBLE
                        val animator = ObjectAnimator.ofFloat(binding.filterBinding.root, "translationY", 0f)
                        animator.duration = 1000L
                        animator.start()
                        // The close button sets flagS as well, so a closed banner stays away.
                        binding.backButton.setOnClickListener {
                            ReserveApplication.getInstance().flagS = true
                            binding.filterBinding.root.visibility = View.GONE
                            binding.backButton.visibility = View.GONE
                        }
                    }
                } else {
                    binding.filterBinding.root.visibility = View.GONE
                    binding.backButton.visibility = View.GONE
                }
            }
        }, 200L)
    }

    /**
     * Does nothing unless the banner is visible. It sets flagS, slides the banner down by its own
     * height over one second, and sets it and the close button to GONE when the animation ends, if
     * still attached.
     */
    private fun hideBannerAnimated() {
        if (isAttached() && binding.filterBinding.root.visibility == View.VISIBLE) {
            ReserveApplication.getInstance().flagS = true
            val translate = ObjectAnimator.ofFloat(binding.filterBinding.root, "translationY", binding.filterBinding.root.height.toFloat())
            translate.duration = 1000
            translate.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (isAttached()) {
                        binding.filterBinding.root.visibility = View.GONE
                        binding.backButton.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            translate.start()
        }
    }
}
