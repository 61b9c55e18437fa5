/*
 * Shows the user's bookmarked courses as a list with multi-select deletion, a login prompt, and a
 * button to the just-before reservation screen that can carry a new-arrival bubble. Loads and
 * deletes start as step events emitted on loginViewModel and received in handleStateChange. Each
 * step checks login state through checkLoginState, then syncs or loads bookmarks from the server.
 * A successful load ends in showContent, which fills courseList and the list adapter and, when the
 * host is in just-before mode, fetches plans to set the reserve button and bubble. screenState and
 * returnedFromLogin decide which of these paths onResume and onActivityResult take.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.github.library.bubbleview.BubbleTextView

import io.repro.android.Repro

import javax.inject.Inject

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper
import jp.co.fennevo.reserve.yoyaku.common.ApiStatusCode
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.JustBeforeSort
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeResApi
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveSearchViewModel

import kotlinx.coroutines.launch

class BookmarkFragment : ReservationListFragment() {

    @Inject
    lateinit var viewModel: CourseBookmarkPresenter

    @Inject
    lateinit var justBeforeReserveSearchViewModel: JustBeforeReserveSearchViewModel

    @Inject
    lateinit var loginViewModel: BookmarkSyncViewModel

    /**
     * Current bookmark rows. loadBookmarkList replaces the whole list and hands it to the adapter,
     * and its size is compared with selectedCourseIds to decide whether every row is selected.
     */
    private var courseList: ArrayList<CourseItem> = ArrayList()
    /**
     * Ids of checked rows, kept in step with the adapter through its selection listener. Being a
     * set, a duplicate id counts once. The ids are sent to the server on delete and cleared
     * afterwards by clearDeleteList.
     */
    private val selectedCourseIds: MutableSet<String> = mutableSetOf()
    /**
     * Bubble visibility worked out from the last just-before response. It is kept here so
     * updateBottomBar can apply it again after onResume hides the bubble.
     */
    private var bubbleVisibility = View.GONE

    /**
     * Set in onActivityResult for the login request, so the onResume that follows skips
     * checkLoginAndLoad and loadCourseStatus while onActivityResult shows content or an error
     * itself. Reset in onPause and by the error dialog's retry and cancel.
     */
    private var returnedFromLogin = false

    /**
     * Chooses what onResume does. INIT_LOAD runs the full login check. NORMAL and
     * TRANSITION_OTHER_SCREEN both go through CHECK_TOKEN and differ only in how loadCourseStatus
     * handles checkLoginState's third callback.
     */
    private var screenState: ScreenState = ScreenState.INIT_LOAD
    enum class ScreenState {
        INIT_LOAD,
        /**
         * Set by showContent and loadCourseStatus.
         */
        NORMAL,
        /**
         * Set just before leaving for a course page or the just-before screen.
         */
        TRANSITION_OTHER_SCREEN,
    }

    override fun setupOptionsMenu() {
        super.setupOptionsMenu()
        setActionBarTitle(getString(R.string.bookmark_title))
    }

    /**
     * Disables delete and greys it out when nothing is selected. Otherwise it is enabled with a
     * colour state list, so its pressed state follows the selector.
     */
    private fun updateDeleteButton() {
        if (selectedCourseIds.isEmpty()) {
            requireView().findViewById<TextView>(R.id.deleteText).isEnabled = false
            requireView().findViewById<TextView>(R.id.deleteText)
                .setTextColor(resources.getColor(R.color.gdoGray5, null))

        } else {
            requireView().findViewById<TextView>(R.id.deleteText).isEnabled = true
            requireView().findViewById<TextView>(R.id.deleteText)
                .setTextColor(resources.getColorStateList(R.color.text_selector_select_blue_highlight, null))
        }
    }

    /**
     * The label names the action onSelectAllClick will take next: deselect when every row is
     * checked, select all otherwise.
     */
    private fun updateSelectAllLabel() {
        requireView().findViewById<TextView>(R.id.selectAllText).text = if (isAllSelected()) {
            getString(R.string.common_deselection)
        } else {
            getString(R.string.common_select_all)
        }
    }

    /**
     * True only for a non-empty list whose size equals the selection count, e.g. 3 rows and 3
     * selected ids. An empty list never counts, so with no rows the label reads select all.
     */
    private fun isAllSelected(): Boolean {
        return courseList.isNotEmpty() && courseList.size == selectedCourseIds.size
    }

    fun updateBottomBar() {
        // Combines the host activity's isTransitionJustBefore flag (true for any other host) with
        // courseList being non-empty to decide whether the bottom bar shows.
        val enableBottomBar = if (activity is MyPageContentsActivity) {
            (activity as MyPageContentsActivity).isTransitionJustBefore
        } else {
            true
        } && courseList.isNotEmpty()

        requireView().findViewById<LinearLayout>(R.id.bottomBar).isVisible = enableBottomBar
        // The bubble takes its stored visibility here rather than being recomputed.
        requireView().findViewById<BubbleTextView>(R.id.newArrivalBubble).visibility = bubbleVisibility
    }

    /**
     * Runs from onViewCreated. It relabels the empty-state button, hides its description, then
     * wires all click handlers.
     */
    private fun setupEmptyState() {
        requireView().findViewById<Button>(R.id.emptyButton).setText(R.string.search_golf_course_text)
        requireView().findViewById<TextView>(R.id.emptyDescriptionText).visibility = View.GONE
        bindClickListeners()
    }

    private fun bindClickListeners() {
        requireView().findViewById<View>(R.id.errorLayout).findViewById<Button>(R.id.retry_search_button)
            .setOnClickListener(::onReloadClick)

        requireView().findViewById<TextView>(R.id.selectAllText)
            .setOnClickListener(::onSelectAllClick)

        requireView().findViewById<TextView>(R.id.deleteText)
            .setOnClickListener(::onDeleteClick)

        requireView().findViewById<Button>(R.id.justBeforeButton)
            .setOnClickListener(::onReserveClick)

        requireView().findViewById<Button>(R.id.loginButton)
            .setOnClickListener(::onLoginButtonClick)

        // Sets the delete button and select-all label before any selection exists.
        refreshUi()
    }

    private fun onLoginButtonClick(v: View?) {
        openLoginWebView()
    }

    /**
     * Opens the bookmark login page in WebViewActivity and records a GA event. The result comes
     * back to onActivityResult under REQUEST_LOGIN.
     */
    private fun openLoginWebView() {
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra(
                WebViewActivity.extraTypeWebviewPage,
                WebViewActivity.WebPageType.BOOK_MARK.ordinal,
            )
        }
        ReserveApplication.sendGaEvent(
            getString(R.string.screen_track_event_category_book_mark),
            getString(R.string.screen_track_event_action_login),
        )
        startActivityForResult(intent, REQUEST_LOGIN)
    }

    private fun onReloadClick(v: View?) {
        requestInitialLoad()
    }

    /**
     * Clears both the adapter and the set when everything is selected. Otherwise it selects every
     * row in the adapter and copies what the adapter reports into selectedCourseIds. Returns
     * without change while the list has no CourseListAdapter.
     */
    private fun onSelectAllClick(v: View?) {
        val listView = requireView().findViewById<ListView>(R.id.courseListView)
        val adapter = listView.adapter as? CourseListAdapter ?: return
        if (isAllSelected()) {
            adapter.clearSelection()
            selectedCourseIds.clear()
        } else {
            adapter.selectAll()
            selectedCourseIds.addAll(adapter.getSelectedNames())
        }
        refreshUi()
    }

    private fun onDeleteClick(v: View?) {
        showDeleteConfirm()
    }

    /**
     * screenState is set before navigating, so the next onResume takes the TRANSITION_OTHER_SCREEN
     * branch.
     */
    private fun onReserveClick(v: View?) {
        val activity = activity ?: return
        screenState = ScreenState.TRANSITION_OTHER_SCREEN
        Navigator.openJustBeforeReserve(activity = activity, target = Target.JUSTBEFORE)
        ReserveApplication.sendGaEvent(
            getString(R.string.screen_track_event_category_book_mark),
            getString(R.string.screen_track_event_action_just_before_reserve_see),
        )
        ReserveApplication.logFirebaseEventWithType(
            EventFirebase.SELECT_CONTENT,
            getString(R.string.screen_track_event_category_book_mark),
            getString(R.string.screen_track_event_action_just_before_reserve_see),
            "",
        )
    }

    /**
     * Builds the adapter on the first call only, and later calls push the new courseList into it
     * with replaceCourseItems. Returns early when there is no context.
     */
    private fun setupCourseList() {
        val context = context ?: return
        val listView = requireView().findViewById<ListView>(R.id.courseListView)
        if (listView.adapter == null) {
            val adapter = CourseListAdapter(courseList, context).apply {
                itemClickListener = object : CourseListAdapter.ItemClickListener {
                    override fun onItemClick(position: Int, view: View?) {
                        // Row taps are ignored while the adapter is editing, so in that mode they
                        // only change selection.
                        if (editing) return
                        val course = courseItems[position]
                        val courseId = course.courseIdData.get() as String?
                        val courseName = (course.courseNameData.get() as String?).orEmpty()
                        val prefecture = (course.prefectureData.get() as String?).orEmpty()

                        // A row without a course id does nothing. Otherwise fetchGcBasic supplies
                        // an aggregation id later, and navigation happens only if the fragment is
                        // still attached by then.
                        if (courseId != null) {
                            viewModel.fetchGcBasic(courseId) { aggregationId ->
                                if (isAttached()) {
                                    screenState = ScreenState.TRANSITION_OTHER_SCREEN
                                    val activity = requireActivity()
                                    Navigator.handleReservationAction(
                                        activity,
                                        courseId,
                                        courseName,
                                        prefecture,
                                        aggregationId,
                                    )
                                }
                            }
                        }
                    }
                }
                selectionListener = object : CourseListAdapter.SelectionListener {
                    override fun onSelectionChanged(
                        isChecked: Boolean,
                        courseId: String,
                    ) {
                        // Copies each checkbox change into selectedCourseIds and refreshes the
                        // delete button and select-all label.
                        if (isChecked) {
                            selectedCourseIds += courseId
                        } else {
                            selectedCourseIds -= courseId
                        }
                        refreshUi()
                    }
                }
            }
            listView.adapter = adapter
        } else {
            (listView.adapter as CourseListAdapter).replaceCourseItems(courseList)
        }
        (listView.adapter as CourseListAdapter).notifyDataSetChanged()
    }

    /**
     * Runs as a coroutine in this fragment's scope. It stores the list, switches between the empty
     * view and the list, and binds the adapter. In just-before mode it then fetches plans, whose
     * callbacks hide progress; otherwise it hides progress now.
     */
    private fun loadBookmarkList(courses: ArrayList<CourseItem>) {
        launch {
            courseList = courses
            updateEmptyState(courseList, getString(R.string.bookmark_empty_message))
            setupCourseList()

            if ((activity as? MyPageContentsActivity)?.isTransitionJustBefore == true) {
                loadCourses()
            } else {
                hideProgress()
            }
        }
    }

    /**
     * Success needs errorCode "0", a non-null api and a SUCCESS status code, and anything else
     * disables the reserve button. Both outcomes end in updateBottomBar, which applies the bar and
     * bubble.
     */
    private fun handleJustBeforeResponse(res: CommonRes<JustBeforeResApi>) {
        hideProgress()
        val response = res.api
        if (res.errorCode == "0" &&
            response != null &&
            response.statusCode == ApiStatusCode.SUCCESS.value
        ) {
            val context = context ?: return
            val docs = response.docs
            // Only the first plan of the first doc is read; missing docs or plans give an empty
            // id.
            val aggregationId = docs?.firstOrNull()?.plans?.firstOrNull()?.aggregation_id ?: ""
            val currentAggregation = AppPreferences.getOrCreate(context).getAggregationId()
            // 前回保存した集計IDと異なる場合のみ吹き出しを表示する
            bubbleVisibility = if (aggregationId.isNotEmpty() &&
                aggregationId != currentAggregation
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The id is saved even when empty or unchanged, so each new id shows the bubble once.
            // Stored "A" with response "B" shows it and saves "B", and the next "B" response hides
            // it.
            AppPreferences.getOrCreate(context).setAggregationId(aggregationId)
            // Reserve is enabled only when the response has at least one doc.
            requireView().findViewById<Button>(R.id.justBeforeButton).isEnabled = !docs.isNullOrEmpty()
        } else {
            requireView().findViewById<Button>(R.id.justBeforeButton).isEnabled = false
        }
        updateBottomBar()
    }

    /**
     * Shows progress, then requests just-before plans in new-arrival order. Progress is hidden in
     * either the post or the failure callback.
     */
    private fun loadCourses() {
        markProgressVisible()
        // The response is handled in postProcess, and preProcess does nothing.
        justBeforeReserveSearchViewModel.loadJustBefore(
            JustBeforeSort.new_arrival_desc,
            1,
            true,
            preProcess = {},
            postProcess = { handleJustBeforeResponse(it) },
            failureProcess = { disableJustBeforeButton() },
        )
    }

    /**
     * Failure path of the just-before request: it hides progress, disables reserve, and still
     * refreshes the bottom bar.
     */
    private fun disableJustBeforeButton() {
        hideProgress()
        requireView().findViewById<Button>(R.id.justBeforeButton).isEnabled = false
        updateBottomBar()
    }

    /**
     * Empties the selection and unchecks the adapter's rows. Returns early when nothing is
     * selected.
     */
    fun clearDeleteList() {
        timber.log.Timber.d("clearDeleteList")
        if (selectedCourseIds.isEmpty()) return
        selectedCourseIds.clear()
        (requireView().findViewById<ListView>(R.id.courseListView).adapter as? CourseListAdapter)?.clearSelection()
    }

    /**
     * Confirm goes through onConfirmDelete, which emits DELETE_BOOKMARK instead of deleting
     * directly, and cancel only logs. No dialog is shown without a context.
     */
    private fun showDeleteConfirm() {
        context?.let { ctx ->
            DialogHelper.showDeleteConfirmDialog(
                ctx,
                { di, i -> onConfirmDelete(di, i) },
                { di, i -> onCancelDelete(di, i) },
            )
        }
    }

    private fun onConfirmDelete(dialogInterface: DialogInterface, i: Int) {
        requestDeleteBookmark()
    }

    private fun onCancelDelete(dialogInterface: DialogInterface, i: Int) {
        timber.log.Timber.d("onClickNegativeButton")
    }


    /**
     * Reached from handleStateChange on DELETE_BOOKMARK. It shows progress and checks login, and
     * the first callback deletes on the server. The third callback shows a login-required dialog
     * whose two buttons both end on the login-required screen; one opens the login page first.
     */
    private fun deleteSelectedCourses() {
        timber.log.Timber.d("onClickPositiveButton deleteList:$selectedCourseIds")
        markProgressVisible()

        val context = requireContext()
        loginViewModel.checkLoginState(
            context,
            { deleteCoursesFromServer() },
            {},
            { e ->
                DialogHelper.showLoginRequiredDialog(
                    context,
                    { _, _ ->
                        openLoginWebView()
                        showErrorScreen()
                    },
                    { _, _ -> showErrorScreen() },
                    getString(R.string.common_message_delete_favorite_token_error),
                )
            },
        )
    }

    /**
     * Sends a copy of the selected ids. On success, if still attached, it removes those rows from
     * the adapter at once. After 1000 ms it clears the selection and updates the empty state from
     * the rows that remain.
     */
    private fun deleteCoursesFromServer() {
        viewModel.deleteBookmarkServer(
            selectedCourseIds.toList(),
            {},
            postProcess = {
                if (isAttached()) {
                    hideProgress()
                    (requireView().findViewById<ListView>(R.id.courseListView).adapter as? CourseListAdapter)?.let { adapter ->
                        adapter.removeCourses(selectedCourseIds.toList())
                        Handler().postDelayed({
                            // The delayed block may run after the view is gone, so attachment and
                            // view are checked again.
                            if (!isAttached() || view == null) return@postDelayed
                            clearDeleteList()
                            updateEmptyState(adapter.courseItems, getString(R.string.bookmark_empty_message))
                        }, 1000)
                    }
                }
            },
            failureProcess = ::showDeleteFailure,
        )
    }

    /**
     * On failure only a close dialog appears; the selection and rows stay as they were.
     */
    private fun showDeleteFailure(error: AppException?) {
        if (!isAttached()) return
        hideProgress()
        showErrDialogNotRetry(
            getString(R.string.common_message_failure_delete_favorite),
            getString(R.string.common_message_close),
        )
    }

    /**
     * Routed through loginViewModel's event stream so that handleStateChange performs the delete.
     */
    private fun requestDeleteBookmark() {
        loginViewModel.emitEvent(CourseBookmarkPresenter.Step.DELETE_BOOKMARK)
    }

    /**
     * Recomputes the delete button's enabled state and the select-all label from
     * selectedCourseIds. Called after every selection change.
     */
    fun refreshUi() {
        updateDeleteButton()
        updateSelectAllLabel()
    }

    /**
     * On success the list is filled through loadBookmarkList; on failure the empty state is shown
     * with an empty list.
     */
    private fun observeBookmarks() {
        viewModel.loadCourseBookmarks(
            {},
            { loadBookmarkList(it) },
            {
                updateEmptyState(ArrayList(), getString(R.string.bookmark_empty_message))
            },
        )
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop with the view and do not pile up
     * when the view is recreated. syncState carries bookmark sync results, and eventLiveData
     * carries step and maintenance events.
     */
    private fun observeProgressState() {
        loginViewModel.syncState.observe(viewLifecycleOwner) {
            handleLoginEvent(it)
        }
        loginViewModel.eventLiveData.observe(viewLifecycleOwner) {
            handleStateChange(it)
        }
    }

    /**
     * Sync success shows content and fetches bookmarks, and sync failure shows the error dialog.
     * Other states are ignored.
     */
    private fun handleLoginEvent(state: BookmarkSyncViewModel.FavoriteSyncState?) {
        timber.log.Timber.d(state.toString())
        when (state) {
            BookmarkSyncViewModel.FavoriteSyncState.SUCCESS_SYNC_FAVORITE_DATA -> showContent()
            BookmarkSyncViewModel.FavoriteSyncState.FAILURE_SYNC_FAVORITE_DATA -> showErrorDialog(state.failure)
            else -> {}
        }
    }

    /**
     * Handles the INIT_LOAD step and is skipped right after a login result. checkLoginState's
     * first callback hides the login prompt and loads bookmarks; the other two show the
     * login-required screen.
     */
    private fun checkLoginAndLoad() {
        if (returnedFromLogin) return
        markProgressVisible()
        val context = requireContext()
        loginViewModel.checkLoginState(
            context,
            {
                requireView().findViewById<View>(R.id.loginRequiredLayout).visibility = View.GONE
                checkTokenAndLoad()
            },
            { showErrorScreen() },
            { showErrorScreen() },
        )
    }

    /**
     * On the first login after an update, local bookmarks are pushed to the server and the result
     * arrives through syncState. Otherwise server bookmarks are loaded, followed by showContent or
     * the error dialog.
     */
    private fun checkTokenAndLoad() {
        if (AppPreferences.getOrCreate(requireContext()).isFirstLoginAfterUpdate) {
            loginViewModel.syncBookMarkAppToServer()
        } else {
            viewModel.loadServerBookmarks(
                postProcess = { showContent() },
                failureProcess = { showErrorDialog(it) },
            )
        }
    }

    /**
     * Handles CHECK_TOKEN on resume and is skipped right after a login result. In the third
     * callback, a return from another screen shows the login screen; otherwise login data is
     * cleared and the app restarts at splash. screenState becomes NORMAL as soon as the check
     * starts, not when it finishes.
     */
    private fun loadCourseStatus(isFromJustBefore: Boolean) {
        if (returnedFromLogin) return
        markProgressVisible()
        val context = requireContext()
        loginViewModel.checkLoginState(
            context,
            { checkTokenAndLoad() },
            { showErrorScreen() },
            {
                if (isFromJustBefore) {
                    showErrorScreen()
                } else {
                    clearLoginState()
                    Navigator.restartToSplash(activity)
                }
            },
        )
        screenState = ScreenState.NORMAL
    }

    /**
     * Dispatches the event stream, and values other than the four listed are ignored.
     */
    private fun handleStateChange(s: Any?) {
        timber.log.Timber.d("isMaintenanceLiveData: $s")
        when (s) {
            SystemStatus.SYSTEM_UNDER_MAINTENANCE -> navigateToSorry()
            CourseBookmarkPresenter.Step.INIT_LOAD -> checkLoginAndLoad()
            CourseBookmarkPresenter.Step.CHECK_TOKEN ->
                viewModel.getBookmarkStatus()?.let(::loadCourseStatus)
            CourseBookmarkPresenter.Step.DELETE_BOOKMARK -> deleteSelectedCourses()
        }
    }

    private fun requestInitialLoad() {
        loginViewModel.emitEvent(CourseBookmarkPresenter.Step.INIT_LOAD)
    }

    /**
     * Shows only the login-required layout, resets the activity menu and clears login state.
     * Clearing login state also sets screenState to INIT_LOAD, so the next resume runs a full
     * check. Does nothing when detached.
     */
    private fun showErrorScreen() {
        val context = context
        if (isAttached() && context != null) {
            hideProgress()
            requireView().findViewById<ListView>(R.id.courseListView).visibility = View.GONE
            requireView().findViewById<View>(R.id.emptyView).visibility = View.GONE
            requireView().findViewById<View>(R.id.errorLayout).visibility = View.GONE
            requireView().findViewById<View>(R.id.loginRequiredLayout).visibility = View.VISIBLE

            resetActivityMenuState()
            clearLoginState()
        }
    }

    /**
     * Replaces the list with the retry layout and shows an error dialog. Retry clears
     * returnedFromLogin and restarts with INIT_LOAD, while cancel only clears the flag.
     */
    private fun showErrorDialog(error: AppException?) {
        hideProgress()
        requireView().findViewById<View>(R.id.errorLayout).isVisible = true
        requireView().findViewById<ListView>(R.id.courseListView).isVisible = false
        showErrDialog(
            exception = error,
            retry = { returnedFromLogin = false; requestInitialLoad() },
            cancel = { returnedFromLogin = false },
        )
    }

    /**
     * Shared success end point. It reveals the list, marks NORMAL, and clears
     * isFirstLoginAfterUpdate so later loads skip the sync, then fetches bookmarks.
     */
    private fun showContent() {
        requireView().findViewById<View>(R.id.errorLayout).isVisible = false
        requireView().findViewById<ListView>(R.id.courseListView).isVisible = true

        screenState = ScreenState.NORMAL

        context?.let {
            AppPreferences.getOrCreate(it).isFirstLoginAfterUpdate = false
            observeBookmarks()
        }
    }

    /**
     * Clears cookies in the background and both stored tokens, and resets screenState to
     * INIT_LOAD. Does nothing without a context.
     */
    private fun clearLoginState() {
        val context = context ?: return
        screenState = ScreenState.INIT_LOAD
        ShareHelper.clearCookiesInBackground()
        AppPreferences.getOrCreate(context).clearAccessToken()
        AppPreferences.getOrCreate(context).clearLoginAccessToken()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onCreateView subscribes to the view models.
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The observers are registered before onResume emits its first step event.
        observeProgressState()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEmptyState()
    }

    override fun onPause() {
        super.onPause()
        returnedFromLogin = false
    }

    /**
     * Logs screen views to GA, Firebase and Repro. It then hides the empty view, bottom bar,
     * bubble and info layout until a load decides them, and dispatches on screenState.
     */
    override fun onResume() {
        super.onResume()
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_bookmark))
        ReserveApplication.logFirebaseScreenView(
            getString(R.string.screen_track_name_bookmark),
            BookmarkFragment::class.java.simpleName,
        )
        Repro.track(getString(R.string.repro_track_name_favorite))
        requireView().findViewById<View>(R.id.emptyView).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.bottomBar).visibility = View.GONE
        requireView().findViewById<BubbleTextView>(R.id.newArrivalBubble).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.infoLayout).visibility = View.GONE

        when (screenState) {
            ScreenState.INIT_LOAD -> requestInitialLoad()
            ScreenState.NORMAL -> checkTokenWithRefresh(isFromJustBefore = false)
            ScreenState.TRANSITION_OTHER_SCREEN -> checkTokenWithRefresh(isFromJustBefore = true)
        }
    }

    /**
     * Saves in the presenter whether this is a return from another screen; handleStateChange reads
     * it back after CHECK_TOKEN is emitted.
     */
    private fun checkTokenWithRefresh(isFromJustBefore: Boolean) {
        viewModel.setBookmarkStatus(isFromJustBefore)
        loginViewModel.emitEvent(CourseBookmarkPresenter.Step.CHECK_TOKEN)
    }

    /**
     * For the login result it sets returnedFromLogin, so the following onResume skips its load.
     * With an access token, it hides the prompt, then shows content on RESULT_OK or the error
     * dialog otherwise. Without a token nothing changes here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val context = requireContext()
        val appPreferences = AppPreferences.getOrCreate(context)
        if (requestCode == REQUEST_LOGIN) {
            returnedFromLogin = true
            if (appPreferences.hasAccessToken() == true) {
                requireView().findViewById<View>(R.id.loginRequiredLayout).visibility = View.GONE
                if (resultCode == Activity.RESULT_OK) {
                    showContent()
                } else {
                    showErrorDialog(null)
                }
            }
        }
    }

    companion object {
        /**
         * Request code linking startActivityForResult in openLoginWebView to onActivityResult.
         */
        private const val REQUEST_LOGIN = 8
    }
}
