/*
 * Shows the user's browsing-history courses as a selectable list and deletes the chosen entries.
 * Loading runs as a chain: once the activity is created, the stored history ids are fetched and
 * handed to the view model with a result callback. A LOAD event on the shared event stream then
 * makes the observer registered in onCreateView search those ids; the results are saved back as
 * history, reloaded, merged with bookmark ids and bound to the adapter. Selection lives in
 * deleteList, which drives the delete and select-all buttons, while reloadRequired makes onResume
 * reload into the existing adapter.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView

import io.repro.android.Repro

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseRes
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * @description: 閲覧履歴一覧画面
 */
class BrowsingHistoryFragment : ReservationListFragment() {

    /**
     * Latest loaded history items; the reference is replaced on each load, and its size is what
     * isAllSelected compares against.
     */
    private var courseList = arrayListOf<CourseItem>()

    /**
     * Course ids currently selected for deletion; a set, so selecting the same id twice counts
     * once.
     */
    private val deleteList = mutableSetOf<String>()

    lateinit var viewModel: CourseListViewModel

    lateinit var loginViewModel: BookmarkSyncViewModel

    /**
     * Set when a course is opened, so returning to the screen reloads the list and reuses the
     * adapter already attached to the ListView.
     */
    private var reloadRequired = false

    /**
     * 削除ダイアログを表示
     */
    private fun showDeleteConfirmDialog() {
        // No dialog is shown when the fragment has no context.
        context?.let { context ->
            DialogHelper.showHistoryDeleteConfirmDialog(
                context,
                DialogInterface.OnClickListener { dialog, which ->
                    onClickPositiveButton(context, dialog, which)
                },
                DialogInterface.OnClickListener { dialog, which ->
                    onClickNegativeButton(dialog, which)
                }
            )
        }
    }

    /**
     * 削除確認ダイアログ「閲覧履歴削除」ボタン押下時の処理
     */
    private fun onClickPositiveButton(
        context: Context,
        dialog: DialogInterface,
        which: Int
    ) {
        Timber.d("onClickPositiveButton deleteList:$deleteList")
        // The ids are passed as a snapshot list, so later selection changes don't alter the
        // request.
        reserveViewModel.deleteBrowsingHistories(
            courseIds = deleteList.toList(),
            preProcess = { },
            postProcess = {
                val courseListView =
                    view?.findViewById<ListView>(R.id.courseListView) ?: return@deleteBrowsingHistories
                val adapter = courseListView.adapter as? CourseListAdapter
                if (adapter != null) {
                    // Rows are removed from the adapter right away; the edit-mode exit and empty
                    // check follow one second later.
                    adapter.removeCourses(deleteList.toList())
                    // The view is checked again inside the delayed block because the fragment's
                    // view may have been destroyed during the delay.
                    Handler().postDelayed({
                        if (view == null) return@postDelayed
                        exitEditMode()
                        val emptyMessage =
                            context.getString(R.string.browsing_history_empty_message)
                        updateEmptyState(adapter.courseItems, emptyMessage)
                    }, 1000)
                }
            },
            failureProcess = { }
        )
    }

    /**
     * 削除確認ダイアログ「キャンセル」ボタン押下時の処理
     */
    private fun onClickNegativeButton(
        dialog: DialogInterface,
        which: Int
    ) {
        Timber.d("onClickNegativeButton")
    }

    override fun setupOptionsMenu() {
        super.setupOptionsMenu()
        setActionBarTitle(getString(R.string.browsing_history_title))
    }

    override fun onResume() {
        super.onResume()
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_detail_history))
        ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_detail_history), BrowsingHistoryFragment::class.java.simpleName)
        Repro.track(getString(R.string.repro_track_name_browsing_history))
        // Only after a course was opened from this list; a first display is driven by the search
        // chain instead.
        if (reloadRequired) {
            observeCourses()
        }
    }

    private fun setupCourseList() {
        val context = context ?: return

        // The adapter and its listeners are created only on the first setup; reloads go straight
        // to replacing items in the existing adapter.
        if (!reloadRequired) {
            // adapterの設定
            val adapter = CourseListAdapter(courseList, context)
            adapter.itemClickListener = object : CourseListAdapter.ItemClickListener {
                override fun onItemClick(position: Int, view: View?) {
                    // Taps are ignored in edit mode, where rows only toggle selection.
                    if (!editing) {
                        val item = adapter.courseItems[position]
                        reloadRequired = true
                        showCourseDetail(item)
                    }
                }
            }

            adapter.selectionListener = object : CourseListAdapter.SelectionListener {
                override fun onSelectionChanged(
                    isSelected: Boolean,
                    courseId: String
                ) {
                    // Each selection change updates deleteList and then the buttons, so the delete
                    // button is enabled exactly when at least one id is selected.
                    if (isSelected) {
                        deleteList.add(courseId)
                    } else {
                        deleteList.remove(courseId)
                    }
                    refreshViews()
                }
            }
            // Below, the adapter is looked up again rather than captured, so the same code serves
            // both first setup and reload.
            requireView().findViewById<ListView>(R.id.courseListView).adapter = adapter
        }
        (requireView().findViewById<ListView>(R.id.courseListView).adapter as CourseListAdapter).replaceCourseItems(
            courseList
        )
        (requireView().findViewById<ListView>(R.id.courseListView).adapter as CourseListAdapter).notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        requireView().findViewById<TextView>(R.id.selectAllText)
            .setOnClickListener { toggleSelectAll() }

        requireView().findViewById<TextView>(R.id.deleteText)
            .setOnClickListener { onDeleteClick() }

        refreshViews()
    }

    private fun toggleSelectAll() {
        val adapter =
            requireView().findViewById<ListView>(R.id.courseListView).adapter as? CourseListAdapter
        adapter?.let {
            // The same button both selects and clears all, based on whether every loaded course is
            // already selected.
            if (isAllSelected()) {
                // 選択済みなら解除処理
                it.clearSelection()
                deleteList.clear()
            } else {
                // 全選択処理
                it.selectAll()
                // Ids are read back from the adapter after selectAll, keeping deleteList in step
                // with what the rows show.
                deleteList.addAll(it.getSelectedNames())
            }
        }
        refreshViews()
    }

    private fun isAllSelected(): Boolean {
        // For example 3 courses with 3 selected ids gives true; an empty list gives false, so the
        // button then reads select-all.
        return courseList.size != 0 && courseList.size == deleteList.size
    }

    private fun onDeleteClick() {
        showDeleteConfirmDialog()
    }

    private fun observeCourses() {
        // On failure the list is shown as empty with the history-empty message.
        viewModel.loadBrowsingHistory(
            preProcess = {},
            postProcess = { courseItems -> loadCourseList(courseItems) },
            failureProcess = {
                val emptyMessage = getString(R.string.browsing_history_empty_message)
                updateEmptyState(arrayListOf(), emptyMessage)
            }
        )
    }

    private fun loadCourseList(courseItems: ArrayList<CourseItem>) {
        // The list is shown once the bookmark ids arrive, with them applied; if loading them
        // fails, it is shown with its current bookmark state.
        launch {
            // The empty message is updated before the bookmark lookup, so it reflects the fetched
            // items immediately.
            courseList = courseItems
            val emptyMessage = getString(R.string.browsing_history_empty_message)
            updateEmptyState(courseList, emptyMessage)
            // Each item's bookmark flag is set to whether its course id is among the returned ids;
            // for ids {A, C}, items A, B, C get true, false, true.
            viewModel.loadBookmarkCourseIds(
                preProcess = { },
                postProcess = { bookmarkIds ->
                    courseList.forEach { item ->
                        item.bookmarkData.set(bookmarkIds.contains(item.courseIdData.get()))
                    }
                    setupCourseList()
                },
                failureProcess = { setupCourseList() }
            )
        }
    }

    private fun updateDeleteButtonState() {
        // With nothing selected the button is disabled and gray; otherwise it is enabled and uses
        // the highlight selector colors.
        if (deleteList.isEmpty()) {
            requireView().findViewById<TextView>(R.id.deleteText).isEnabled = false
            requireView().findViewById<TextView>(R.id.deleteText)
                .setTextColor(resources.getColor(R.color.gdoGray5, null))
        } else {
            requireView().findViewById<TextView>(R.id.deleteText).isEnabled = true
            requireView().findViewById<TextView>(R.id.deleteText)
                .setTextColor(
                    resources.getColorStateList(
                        R.color.text_selector_select_blue_highlight,
                        null
                    )
                )
        }
    }

    /**
     * 画面の状態を更新
     * 
     * 選択数に応じて以下を更新します：
     * - 削除ボタンの有効/無効状態
     * - 全選択ボタンの表示
     */
    fun refreshViews() {
        updateDeleteButtonState()
        updateSelectAllButton()
    }

    /**
     * 全選択/解除ボタンの表示を更新
     */
    private fun updateSelectAllButton() {
        requireView().findViewById<TextView>(R.id.selectAllText).text =
            if (isAllSelected()) {
                getString(R.string.common_deselection)
            } else {
                getString(R.string.common_select_all)
            }
    }

    /**
     * コース選択時の処理
     */
    private fun showCourseDetail(courseItem: CourseItem) {
        val courseIdValue = courseItem.courseIdData.get()
        // Items without a course id do nothing when tapped.
        if (courseIdValue.isNullOrEmpty()) return
        // The callback checks attachment first because the fragment may have left the screen
        // before the lookup finishes.
        viewModel.fetchCourseBasic(
            courseIdValue,
            callback = { found ->
                if (!isAttached()) return@fetchCourseBasic
                Navigator.handleReservationAction(
                    requireActivity(),
                    courseItem.courseIdData.get(),
                    courseItem.courseNameData.get(),
                    courseItem.prefectureData.get(),
                    found
                )
            }
        )
    }

    /**
     * 選択状態をクリア
     */
    fun clearDeleteList() {
        Timber.d("clearDeleteList")
        // The adapter is only touched when something was selected; the buttons are not refreshed
        // here.
        if (deleteList.isNotEmpty()) {
            deleteList.clear()
            val courseListView =
                requireView().findViewById<ListView>(R.id.courseListView)
            val adapter = courseListView.adapter as? CourseListAdapter
            adapter?.clearSelection()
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
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Registered here so the observer exists before onActivityCreated starts the chain that
        // emits LOAD.
        observeProgressState()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 閲覧履歴のコースIDを取得し、コース検索 > 閲覧履歴保存を実行する
     */
    private fun observeSearchResults() {
        // Stored history ids are looked up first; an empty result or a failure shows the empty
        // message without searching.
        viewModel.loadBrowsingHistoryIds(
            preProcess = {},
            postProcess = { courseIds ->
                if (courseIds.isNotEmpty()) {
                    // Search results flow through handleSearchResult, which saves them and then
                    // reloads the list.
                    prepareSearch(courseIds) { searchRes -> handleSearchResult(searchRes) }
                } else {
                    if (!isAttached()) return@loadBrowsingHistoryIds
                    val emptyMessage =
                        getString(R.string.browsing_history_empty_message)
                    updateEmptyState(arrayListOf(), emptyMessage)
                }
            },
            failureProcess = {
                if (!isAttached()) return@loadBrowsingHistoryIds
                val emptyMessage =
                    getString(R.string.browsing_history_empty_message)
                updateEmptyState(arrayListOf(), emptyMessage)
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts the loading chain once per activity creation; later returns use onResume's reload
        // instead.
        observeSearchResults()
    }

    /**
     * 検索実行
     */
    private fun prepareSearch(courseIdList: ArrayList<String>, callback: (SearchCourseRes) -> Unit) {
        // Ids and callback are kept in the view model so the event observer can pick them up when
        // LOAD arrives.
        viewModel.setCourseIdList(courseIdList)
        viewModel.setSearchResultCallback(callback)
        // LOAD を通知し、監視側で検索を開始する
        loginViewModel.emitEvent(CourseListViewModel.LoadState.LOAD)
    }

    private fun observeProgressState() {
        loginViewModel.eventLiveData.observe(viewLifecycleOwner) { isMaintenance ->
            Timber.d("isMaintenanceLiveData: $isMaintenance")
            // The same stream carries both the maintenance status, which leaves for the sorry
            // screen, and the LOAD request.
            if (isMaintenance == SystemStatus.SYSTEM_UNDER_MAINTENANCE) {
                navigateToSorry()
            } else if (isMaintenance == CourseListViewModel.LoadState.LOAD) {
                viewModel.let {
                    val courseIdList = it.getCourseIdList()
                    val searchResultCallback = it.getSearchResultCallback()
                    // Nothing is searched unless both the ids and the callback were stored by
                    // prepareSearch.
                    if (courseIdList != null && searchResultCallback != null) {
                        startCourseProcessing(courseIdList, searchResultCallback)
                    }
                }
            }
        }
    }

    /**
     * 検索処理実行
     */
    private fun startCourseProcessing(
        courseIdList: ArrayList<String>,
        postProcess: (SearchCourseRes) -> Unit,
    ) {
        // A progress indicator covers the search; on failure the list falls back to the history
        // already stored.
        viewModel.searchCoursesByIds(
            courseIdList = courseIdList,
            preProcess = {
                showProgress({ Timber.d("処理がキャンセルされました") })
            },
            postProcess = { searchRes ->
                if (!isAttached()) return@searchCoursesByIds
                dismissProgressDelayed()
                Timber.d("postProcess")
                postProcess(searchRes)
            },
            failureProcess = { errorRes ->
                if (!isAttached()) return@searchCoursesByIds
                Timber.d("通信エラー")
                dismissProgressDelayed()
                observeCourses()
            }
        )
    }

    /**
     * 検索結果の処理
     */
    private fun handleSearchResult(searchRes: SearchCourseRes) {
        // When the search maps to no items, nothing is saved and no list load starts from here.
        val courseItems = viewModel.mapToCourseItems(searchRes)
        if (courseItems.isNotEmpty()) {
            // The list is reloaded whether saving succeeds or fails, so stored history is shown
            // either way.
            viewModel.saveBrowsingHistory(
                courseItems,
                preProcess = { /* no-op */ },
                postProcess = { _ -> observeCourses() },
                failureProcess = { observeCourses() }
            )
        }
    }
}
