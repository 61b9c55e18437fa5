/*
 * Runs a place-selection screen inside SelectConditionActivity in one of two modes, set by the
 * GcNameSearchMode argument: an area picker with a Save button, or a name search that shows only
 * the search field. Text typed or spoken into searchText feeds a SuggestAdapter, whose updates
 * fill the historyList RecyclerView. Tapping a suggestion or history row, pressing Done, or
 * pressing Save sets CourseSearchViewModel state and calls processChange, whose postProcess
 * callback ends in confirmSelection, which finishes the activity with or without a result. Area
 * choices live as isSelect flags on AreaChild items in AreaAdapter, and Save collects them into
 * viewModel.areaPrefList. Listeners are wired in onActivityCreated after onCreateView has read the
 * arguments, and view-model callbacks that touch views first check isAttached().
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import io.repro.android.Repro

import javax.inject.Inject

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.SelectPlaceBinding
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import jp.co.fennevo.reserve.yoyaku.presentation.customview.swipe.SwipeButton
import jp.co.fennevo.reserve.yoyaku.presentation.customview.swipe.SwipeCallback
import jp.co.fennevo.reserve.yoyaku.presentation.customview.swipe.SwipeTouchHelper
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment

/**
 * Dependencies are injected in onCreate, and target and gcNameSearchMode are read in onCreateView,
 * so every handler wired in onActivityCreated can rely on all of them being set.
 */
class SelectPlaceFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: CourseSearchViewModel

    /**
     * Used only in name-search mode, where startSearch(target) is always called just before
     * viewModel.processChange.
     */
    @Inject
    lateinit var detailViewModel: SearchViewModel

    /**
     * Read from the "Target" argument in onCreateView, so the fragment must be built through
     * newInstance for that cast to succeed.
     */
    lateinit var target: Target

    /**
     * Created and attached to historyList at the end of onActivityCreated;
     * updateHistoryTouchHelper detaches it while suggestions are listed and reattaches it when
     * stored history is shown, so swipe-to-delete only works on history rows.
     */
    lateinit var itemTouchHelper: SwipeTouchHelper

    /**
     * Holds the SuggestAdapter set on searchTextAdapter; its OnSuggestionsListener is what routes
     * suggestions into historyList.
     */
    lateinit var searchTextAdapter: ArrayAdapter<String>

    /**
     * Replaced by every updateAreaList call; the Save button checks isInitialized because it can
     * be tapped before any area list has been built.
     */
    lateinit var areaAdapter: AreaAdapter

    /**
     * Null until showSearchSuggestions first runs; onSuggestionsUpdated uses that null to choose
     * between building a new adapter and swapping the items of the existing one.
     */
    var searchHistoryAdapter: HistoryAdapter? = null
        private set

    /**
     * Most recent history list from getPlace or deleteSearchHistory, shown again when there are no
     * suggestions and the search field is empty.
     */
    lateinit var historyArray: List<String>

    /**
     * Read by the search field's touch handler, which skips showing btnClose and hiding the header
     * while this is true.
     */
    val isCloseAnimating: Boolean
        get() = this.closeAnimating

    val isGcNameSearchMode: Boolean
        get() = this.gcNameSearchMode

    /**
     * Width of searchText saved by startCloseAnimation before it shrinks the field; the btnClose
     * handler writes it back, and it stays 0 if that handler runs before any startCloseAnimation.
     */
    private var savedSearchWidth = 0

    /**
     * Set true by startCloseAnimation and false by the btnClose click; while true,
     * onOptionsItemSelected ignores menu items.
     */
    private var closeAnimating = false

    private var gcNameSearchMode = false

    /**
     * Runs onResume's delayed keyboard steps on the main thread; onDestroyView removes every
     * pending callback so none run after the view is gone.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    companion object {
        // Stores target and the mode under the keys "Target" and "GcNameSearchMode", which
        // onCreateView reads back with matching casts.
        fun newInstance(target: Target, gcNameSearchMode: Boolean): SelectPlaceFragment {
            val fragment = SelectPlaceFragment()
            val args = Bundle()
            args.putSerializable("Target", target)
            args.putSerializable("GcNameSearchMode", gcNameSearchMode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Empties the chosen areas and the course name, rebuilds an empty area list, and marks
     * lastChange as CLEAR, so the Save handler's postProcess calls applySelectDetail before
     * confirming.
     */
    private fun clearSearchField() {
        viewModel.areaPrefList = ArrayList()
        viewModel.courseName.set("")
        updateAreaList(ArrayList())
        viewModel.lastChange = CourseSearchViewModel.ChangeKind.CLEAR
    }

    /**
     * true attaches swipe handling to historyList again, and any other value detaches it.
     */
    private fun updateHistoryTouchHelper(show: Boolean) {
        when (show) {
            true -> itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.historyList))
            else -> itemTouchHelper.detach()
        }
    }

    /**
     * In name-search mode it logs the searched name for COURCE and ONEP only, calls
     * selectPlaydate, and finishes with an Intent carrying the target; ONEP also adds "url" from
     * getConditionText and a "title". In area mode it finishes without a result. Both paths cast
     * activity to SelectConditionActivity.
     */
    private fun confirmSelection() {
        if (gcNameSearchMode) {
            when (target) {
                Target.COURCE -> {
                    // 通常予約
                    ReserveApplication.sendGaEventWithLabel(
                        getString(R.string.screen_track_event_category_normal_reserve),
                        getString(R.string.screen_track_name_course_name_search),
                        viewModel.courseName.get()
                    )
                    ReserveApplication.logFirebaseEventWithTerm(
                        EventFirebase.SEARCH,
                        getString(R.string.screen_track_name_course_name_search_firebase),
                        viewModel.courseName.get()
                    )
                }
                Target.ONEP -> {
                    // ソロプレー
                    ReserveApplication.sendGaEventWithLabel(
                        getString(R.string.screen_track_event_category_solo_reserve),
                        getString(R.string.screen_track_name_course_name_search),
                        viewModel.courseName.get()
                    )
                    ReserveApplication.logFirebaseEventWithTerm(
                        EventFirebase.SEARCH,
                        getString(R.string.screen_track_event_category_play_date_solo_reserve_firebase),
                        viewModel.courseName.get()
                    )
                }
                else -> {
                }
            }
            // Runs before the result Intent is built, so getConditionText below reads the state
            // that selectPlaydate leaves behind.
            viewModel.selectPlaydate(target)
            val result = Intent().apply {
                putExtra("Target", target)
                when (target) {
                    Target.ONEP -> {
                        putExtra("url",viewModel.getConditionText())
                        putExtra("title","1人予約")
                    }
                    else -> {
                    }
                }
            }

            // The application flag is set before finishing, so it is already in place when the
            // activity returns the result.
            ReserveApplication.getInstance().isReceiver = true
            (activity as SelectConditionActivity).finishWithResult(result)
        }
        else{
            (activity as SelectConditionActivity).finishWithoutResult()
        }

    }

    /**
     * setHasOptionsMenu makes the host call onCreateOptionsMenu, which inflates
     * menu_select_condition; this runs from onCreateView.
     */
    private fun setupToolbar() {
        setHasOptionsMenu(true)
        setActionBarTitle(resources.getString(R.string.select_place_title))
    }

    /**
     * Wraps each string in a History and installs a new HistoryAdapter on historyList on every
     * call, which drops any listeners set on the old adapter. A row tap puts that name in
     * courseName, marks lastChange as HISTORY and runs processChange, and it confirms only when
     * the name is not blank. The touch listener hides the keyboard on ACTION_UP.
     */
    fun showSearchSuggestions(list: List<String>) {
        val historyData = ArrayList<History>()
        list.forEach {
            historyData.add(History(it))
        }
        searchHistoryAdapter = HistoryAdapter(historyData)
        requireView().findViewById<RecyclerView>(R.id.historyList)
            .adapter = searchHistoryAdapter
        searchHistoryAdapter?.setOnItemClickListener(object : HistoryAdapter.OnItemClickListener {
            override fun onItemClick(view: View, data: History) {
                viewModel.courseName.set(data.name)
                viewModel.lastChange = CourseSearchViewModel.ChangeKind.HISTORY
                if (gcNameSearchMode) {
                    detailViewModel.startSearch(target)
                }
                // postProcess re-reads courseName after processing rather than using data.name, so
                // the blank check applies to whatever processChange left in courseName.
                viewModel.processChange(target, postProcess = {
                    if (!isAttached()) return@processChange
                    val name = viewModel.courseName.get()
                    if (name != null && name.isNotBlank()) {
                        confirmSelection()
                    }
                })
            }
        })

        requireView().findViewById<RecyclerView>(R.id.historyList)
            .setOnClickListener {
                hideKeyboard(it)
            }
        requireView().findViewById<RecyclerView>(R.id.historyList)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (event!!.action == MotionEvent.ACTION_UP) {
                        hideKeyboard(v!!)
                    }
                    // Returning false leaves the touch to the RecyclerView, so scrolling and row
                    // clicks still work after the keyboard is hidden.
                    return false
                }
            })
    }

    /**
     * tabIndex holds a View visibility constant: GONE here and VISIBLE in showSuggestions.
     */
    fun hideSearchResults() {
        viewModel.tabIndex.set(View.GONE)
    }

    /**
     * After the base call, btnSave is shown again only in area mode, and focus moves to
     * suggestLayout so searchText loses focus. That focus loss calls hideKeyboard again through
     * searchText's focus listener, but the second requestFocus leaves focus where it is, so the
     * calls stop there.
     */
    override fun hideKeyboard(view: View) {
        super.hideKeyboard(view)
        requireView().findViewById<Button>(R.id.btnSave).visibility =
            if (gcNameSearchMode) View.GONE else View.VISIBLE

        requireView().findViewById<RelativeLayout>(R.id.suggestLayout).apply {
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    /**
     * Builds the parent list with viewModel.buildAreaMenu and installs a new AreaAdapter. It then
     * expands each selected parent and re-checks its children from their stored isSelect flags.
     * The child listener keeps the first child of each parent, the "all" entry whose
     * areaPref.isAll() is true, in step with its siblings.
     */
    fun updateAreaList(list: List<AreaPref>) {
        val areaParentList = viewModel.buildAreaMenu(list)
        areaAdapter = AreaAdapter(areaParentList)
        requireView().findViewById<RecyclerView>(R.id.areaList)
            .adapter = areaAdapter
        areaAdapter.notifyDataSetChanged()

        // Each parent uses the index parentIndex + childIndex, where childIndex sums parent.itemCount
        // over the selected parents before it. For example, if parents 0 and 2 are selected and
        // parent 0's itemCount is 3, parent 2 uses 2 + 3 = 5.
        var parentIndex = 0
        var childIndex = 0
        areaParentList.forEach {
            val parent = it as AreaParent
            if (parent.isSelected) {
                timber.log.Timber.tag("expand")
                    .d("parent.open parentIndex=%d parentName=%s childIndex=%d", parentIndex, parent.name, childIndex)
                // The expanded check stops a second pass over the same adapter from collapsing a
                // group that is already open.
                if (!areaAdapter.isGroupExpanded(parent)) {
                    areaAdapter.toggleGroup(parentIndex + childIndex)
                }
                for ((index, child) in parent.areaChildren.withIndex()) {
                    // Children are addressed by parentIndex and their position inside that parent,
                    // not by the flat index that toggleGroup uses.
                    areaAdapter.checkChild(child.isSelect, parentIndex, index)
                }
                childIndex += parent.itemCount
            }
            parentIndex++
        }

        // Every group click gets true from this listener; what that return means is decided by
        // AreaAdapter.
        areaAdapter.setOnGroupClickListener { true }
        // Updates the isSelect flags after a child is toggled; checked is the child's new state
        // and childSelectedIndex is its position in parent.items.
        areaAdapter.setChildClickListener { _, checked, parent, childSelectedIndex ->
            viewModel.lastChange = CourseSearchViewModel.ChangeKind.AREA
            var index: Int
            val child = parent.items[childSelectedIndex] as AreaChild
            val isAreaAll = child.areaPref.isAll()
            if (!checked) {
                // Unchecking "all" clears the flag and the check on every child of that parent,
                // "all" included.
                if (isAreaAll) {
                    index = 0
                    while (index < parent.items.size) {
                        (parent.items[index] as AreaChild).isSelect = false
                        parent.unCheckChild(index)
                        ++index
                    }
                } else {
                    // 先頭（すべて）の選択状態
                    var isAllChildrenSelected = false
                    var isInitialChild = true

                    // Only items[0] is read, because isInitialChild turns false after the first
                    // pass, so isAllChildrenSelected ends up as the "all" entry's isSelect.
                    index = 0
                    while (index < parent.items.size) {
                        val grandChild = parent.items[index] as AreaChild
                        if (isInitialChild) {
                            isAllChildrenSelected = grandChild.isSelect
                            isInitialChild = false
                        }
                        ++index
                    }

                    // If "all" was checked, unchecking any single child also unchecks "all". For
                    // example, with [all✓, A✓, B✓], unchecking B leaves [all, A✓, B].
                    if (isAllChildrenSelected) {
                        (parent.items[0] as AreaChild).isSelect = false
                        parent.unCheckChild(0)
                    }
                    (parent.items[childSelectedIndex] as AreaChild).isSelect = false
                }
                return@setChildClickListener
            }
            // Checking "all" sets the flag and the check on every child of the parent.
            if (isAreaAll) {
                index = 0
                while (index < parent.items.size) {
                    (parent.items[index] as AreaChild).isSelect = true
                    parent.checkChild(index)
                    ++index
                }
                return@setChildClickListener
            } else {
                // Stays true only if every item other than index 0 and the tapped one is already
                // selected.
                var isAllChildrenSelected = true

                index = 0
                while (index < parent.items.size) {
                    // For example, with [all, A✓, B✓, C], checking C finds A and B selected, so
                    // "all" is checked too; if B were unchecked, "all" would stay unchecked.
                    if (index != 0 && index != childSelectedIndex && !(parent.items[index] as AreaChild).isSelect) {
                        isAllChildrenSelected = false
                    }
                    ++index
                }

                if (isAllChildrenSelected) {
                    (parent.items[0] as AreaChild).isSelect = true
                    parent.checkChild(0)
                }
                (parent.items[childSelectedIndex] as AreaChild).isSelect = true
            }
        }
    }

    /**
     * An empty list hides the results and dims suggestLayout with suggestBackColor at alpha 0.5. A
     * non-empty list rebuilds the history adapter through showSearchSuggestions, uses the normal
     * background at full alpha, and shows the results.
     */
    fun updateSuggestionsPanel(list: List<String>) {
        if (list.isEmpty()) {
            hideSearchResults()

            requireView().findViewById<RelativeLayout>(R.id.suggestLayout).apply {
                setBackgroundColor(androidx.core.content.ContextCompat.getColor(this@SelectPlaceFragment.context!!, R.color.suggestBackColor))
            }
            requireView().findViewById<RelativeLayout>(R.id.suggestLayout).apply {
                alpha = 0.5f
            }
        } else {
            showSearchSuggestions(list)

            requireView().findViewById<RelativeLayout>(R.id.suggestLayout).apply {
                setBackgroundColor(androidx.core.content.ContextCompat.getColor(this@SelectPlaceFragment.context!!, R.color.background))
            }
            requireView().findViewById<RelativeLayout>(R.id.suggestLayout).apply {
                alpha = 1f
            }
            searchHistoryAdapter?.notifyDataSetChanged()

            showSuggestions()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Any scroll of the content hides the keyboard.
        requireView().findViewById<NestedScrollView>(R.id.scrollView)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                hideKeyboard(v!!)
            })

        // Focus starts on suggestLayout, so searchText begins unfocused.
        requireView().findViewById<RelativeLayout>(R.id.suggestLayout).apply {
            isFocusableInTouchMode = true
            requestFocus()
        }

        val context = context ?: return

        val suggestData = ArrayList<String>()
        // Starts with an empty list; the adapter reports its own results through
        // onSuggestionsUpdated.
        searchTextAdapter = SuggestAdapter(
            context,
            R.layout.search_suggest_row, suggestData
        )
        (searchTextAdapter as SuggestAdapter).setOnSuggestionsListener(object : SuggestAdapter.OnSuggestionsListener {
            // The first update builds the history adapter through showSearchSuggestions. Later
            // updates only replace its items, which keeps the row-click listener that was
            // installed with it.
            override fun onSuggestionsUpdated(suggestData: List<String>) {
                when {
                    !isAttached() -> return
                    searchHistoryAdapter == null -> showSearchSuggestions(suggestData)
                    else -> {
                        val suggestItems = ArrayList<History>()
                        suggestData.forEach {
                            suggestItems.add(History(it))
                        }
                        searchHistoryAdapter?.setItems(suggestItems)
                    }
                }

                // The !! holds because the when above either created the adapter or returned. With
                // items, suggestions are shown at full alpha and swipe is detached. With none,
                // results are hidden if the field has text; otherwise the stored history is shown
                // and swipe is reattached.
                when (searchHistoryAdapter?.getItems()!!.isNotEmpty()) {
                    true -> {
                        showSuggestions()

                        requireView().findViewById<RelativeLayout>(R.id.suggestLayout).apply {
                            setBackgroundColor(androidx.core.content.ContextCompat.getColor(this@SelectPlaceFragment.context!!, R.color.background))
                        }
                        requireView().findViewById<RelativeLayout>(R.id.suggestLayout).apply {
                            alpha = 1f
                        }
                        updateHistoryTouchHelper(false)
                    }
                    else -> {
                        val hasText = requireView().findViewById<AutoCompleteTextView>(R.id.searchText)
                            .text.isNotEmpty()
                        when {
                            hasText -> hideSearchResults()
                            else -> updateSuggestionsPanel(historyArray)
                        }
                        updateHistoryTouchHelper(true)
                    }
                }
                searchHistoryAdapter?.notifyDataSetChanged()
            }
        })

        requireView().findViewById<AutoCompleteTextView>(R.id.searchText).apply {
            setAdapter(searchTextAdapter)
            // Losing focus hides the keyboard, which also restores btnSave in area mode.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    hideKeyboard(v)
                }
            }
            // Choosing a dropdown suggestion runs processChange, confirms on success and shows an
            // error dialog on failure.
            setOnItemClickListener { _, _, _, _ ->
                if (gcNameSearchMode) {
                    detailViewModel.startSearch(target)
                }
                viewModel.processChange(
                    target,
                    postProcess = {
                        if (!isAttached()) return@processChange
                        confirmSelection()
                    },
                    failureProcess = {
                        if (!isAttached()) return@processChange
                        showErrDialog(it)
                    }
                )
            }
        }

        // Returns true, so every touch on suggestLayout is consumed here and only hides the
        // keyboard; btnClose is passed only as the view argument.
        requireView().findViewById<RelativeLayout>(R.id.suggestLayout)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    hideKeyboard(requireView().findViewById(R.id.btnClose))
                    return true
                }
            })

        // Collects the selected children of every group into areaPrefList. For example, groups
        // [all✓, A✓, B✓] and [all, C✓] give the areaPrefs of all, A, B and C, so a checked "all"
        // entry is included as well.
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener { _ ->
            if (!::areaAdapter.isInitialized) return@setOnClickListener

            viewModel.areaPrefList = areaAdapter.groups
                .map {
                    it.items
                        .map { childArea -> childArea as AreaChild }.filter { child ->
                            child.isSelect
                        }
                }
                .flatMap { selectedChild ->
                    selectedChild.map { childArea -> childArea.areaPref }
                }

            // COURCE and ONEP log both a sendGaEvent call and a Firebase event, COMPE logs only
            // sendGaEvent, and other targets log nothing.
            when (target) {
                Target.COURCE -> {
                    // 通常予約
                    ReserveApplication.sendGaEvent(
                        getString(R.string.screen_track_event_category_normal_reserve),
                        getString(R.string.screen_track_name_area_select_save)
                    )
                    ReserveApplication.logFirebaseEventWithType(
                        EventFirebase.SELECT_CONTENT,
                        getString(R.string.screen_track_event_category_normal_reserve_firebase),
                        getString(R.string.screen_track_name_area_select_save_firebase), ""
                    )
                }
                Target.ONEP -> {
                    // ソロプレー
                    ReserveApplication.sendGaEvent(
                        getString(R.string.screen_track_event_category_solo_reserve),
                        getString(R.string.screen_track_name_area_select_save)
                    )
                    ReserveApplication.logFirebaseEventWithType(
                        EventFirebase.SELECT_CONTENT,
                        getString(R.string.screen_track_event_category_select_place_solo_firebase),
                        getString(R.string.screen_track_name_area_select_save_firebase), ""
                    )
                }
                Target.COMPE -> {
                    // コンペ
                    ReserveApplication.sendGaEvent(
                        getString(R.string.screen_track_event_category_compe_reserve),
                        getString(R.string.screen_track_name_area_select_save)
                    )
                }
                else -> {
                }
            }
            if (gcNameSearchMode) {
                detailViewModel.startSearch(target)
            }
            // When the last change was a clear with no later area tap, applySelectDetail runs
            // before confirmSelection; any area tap after the clear sets lastChange to AREA and
            // skips it.
            viewModel.processChange(
                target,
                postProcess = {
                    if (!isAttached()) return@processChange
                    if (viewModel.lastChange == CourseSearchViewModel.ChangeKind.CLEAR) {
                        viewModel.applySelectDetail(target)
                    }
                    confirmSelection()
                },
                failureProcess = {
                    if (!isAttached()) return@processChange
                    showErrDialog(it)
                }
            )
            return@setOnClickListener
        }

        // Keeps lastChange and the right-hand icon in step with the field's text.
        with(requireView().findViewById<AutoCompleteTextView>(R.id.searchText)) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // While `courseName.get()` is null, text changes leave lastChange and the icon
                    // untouched.
                    if (viewModel.courseName.get() == null) return
                    // Any text change, including a clear or appended speech, marks the course name
                    // as the last change.
                    viewModel.lastChange = CourseSearchViewModel.ChangeKind.COURCE_NAME
                    // Empty text shows the microphone icon, and any text shows the close icon that
                    // the touch handler below treats as a clear button.
                    val isDrawMic = (!requireView().findViewById<AutoCompleteTextView>(R.id.searchText).text.isNotEmpty())
                    val drawable = when (isDrawMic) {
                        true -> R.drawable.ic_mic_black
                        else -> R.drawable.ic_close_btn
                    }
                    requireView().findViewById<AutoCompleteTextView>(R.id.searchText).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_search,
                        0,
                        drawable,
                        0
                    )
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Initial icons: search on the left and the microphone on the right, matching an empty
            // field.
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.ic_mic_black, 0)
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // The right-hand icon area starts at the view width minus the
                    // close_button_range integer, compared in pixels with event.x. For example, a
                    // width of 900 and a range of 120 send taps with x above 780 to the icon.
                    if (event != null && event.action == MotionEvent.ACTION_UP) {
                        // 右端のボタン領域の開始位置
                        val width = v?.width?.minus(
                            this@SelectPlaceFragment.context?.resources?.getInteger(R.integer.close_button_range)!!
                        )
                        if (event.x > width!!) {
                            // With text present, the tap clears it and resets the icon. It returns
                            // false so the field still handles the touch itself.
                            if (requireView().findViewById<AutoCompleteTextView>(R.id.searchText).text.isNotEmpty()) {
                                requireView().findViewById<AutoCompleteTextView>(R.id.searchText).text.clear()
                                requireView().findViewById<AutoCompleteTextView>(R.id.searchText).setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.icon_search,
                                    0,
                                    R.drawable.ic_mic_black,
                                    0
                                )
                                if (!isCloseAnimating) {
                                    requireView().findViewById<ImageView>(R.id.btnClose).visibility = View.VISIBLE
                                    (activity as SelectConditionActivity).hideHeader(this@SelectPlaceFragment)
                                }
                                return false
                            } else {
                                // With an empty field, the tap is logged per target and starts
                                // voice search in the activity; the recognized text comes back
                                // through appendSpeechText.
                                if (!isCloseAnimating) {
                                    requireView().findViewById<ImageView>(R.id.btnClose).visibility = View.VISIBLE
                                    (activity as SelectConditionActivity).hideHeader(this@SelectPlaceFragment)
                                }

                                when (target) {
                                    Target.ONEP -> {
                                        ReserveApplication.sendGaEvent(
                                            getString(R.string.screen_track_event_category_solo_reserve),
                                            getString(R.string.screen_track_name_speech)
                                        )
                                        ReserveApplication.logFirebaseEventWithType(
                                            EventFirebase.SELECT_CONTENT,
                                            getString(R.string.screen_track_event_category_select_place_solo_firebase),
                                            getString(R.string.screen_track_name_speech_firebase), ""
                                        )
                                    }

                                    Target.COURCE -> {
                                        ReserveApplication.sendGaEvent(
                                            getString(R.string.screen_track_event_category_normal_reserve),
                                            getString(R.string.screen_track_name_speech)
                                        )
                                        ReserveApplication.logFirebaseEventWithType(
                                            EventFirebase.SELECT_CONTENT,
                                            getString(R.string.screen_track_event_category_normal_reserve_firebase),
                                            getString(R.string.screen_track_name_speech_firebase), ""
                                        )
                                    }
                                    else -> {}
                                }
                                //音声検索開始
                                (activity as SelectConditionActivity).startVoiceSearch()
                            }
                            // Returning true consumes the microphone tap so the field does not
                            // also react to it.
                            return true
                        } else {
                            // A tap outside the icon area still shows btnClose and hides the
                            // header, unless the close animation flag is set.
                            if (!isCloseAnimating) {
                                requireView().findViewById<ImageView>(R.id.btnClose).visibility = View.VISIBLE
                                (activity as SelectConditionActivity).hideHeader(this@SelectPlaceFragment)
                            }
                        }
                    }
                    return false
                }
            })
        }

        // In name-search mode this finishes the activity. Otherwise it clears closeAnimating,
        // restores the saved field width, slides btnClose right by the field's current laid-out
        // width over 200 ms, brings contentLayout to the front, hides the button and shows the
        // header.
        requireView().findViewById<ImageView>(R.id.btnClose).apply {
            setOnClickListener {
                if (gcNameSearchMode) {
                    (activity as SelectConditionActivity).finish()
                    return@setOnClickListener
                }
                closeAnimating = false
                hideKeyboard(it)

                val textView = requireView().findViewById<AutoCompleteTextView>(R.id.searchText)
                textView.layoutParams.width = savedSearchWidth

                val pvhX =
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, textView.width.toFloat())
                ObjectAnimator.ofPropertyValuesHolder(it, pvhX).apply {
                    duration = 200
                    start()
                }

                requireView().findViewById<RelativeLayout>(R.id.contentLayout).apply {
                    bringToFront()
                    requestLayout()
                    invalidate()
                }

                it.visibility = View.GONE
                (activity as SelectConditionActivity).showHeader()
            }
        }

        // Done with a non-empty name processes it, confirms on success, hides the keyboard and
        // consumes the action. Done with a null or empty name returns false without hiding the
        // keyboard. Any other action hides the keyboard and is not consumed.
        requireView().findViewById<AutoCompleteTextView>(R.id.searchText)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val name = viewModel.courseName.get() ?: return false
                        if (name.isEmpty()) {
                            return false
                        }
                        if (gcNameSearchMode) {
                            detailViewModel.startSearch(target)
                        }
                        viewModel.processChange(
                            target,
                            postProcess = {
                                if (!isAttached()) return@processChange
                                confirmSelection()
                            }
                        )
                        hideKeyboard(requireView().findViewById(R.id.btnClose))
                        return true
                    }

                    hideKeyboard(requireView().findViewById(R.id.btnClose))
                    return false
                }
            })

        // Decorate with dividers between rows
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        // The same decoration instance is added to both historyList and areaList.
        requireView().findViewById<RecyclerView>(R.id.historyList)
            .addItemDecoration(dividerItemDecoration)

        requireView().findViewById<RecyclerView>(R.id.areaList)
            .addItemDecoration(dividerItemDecoration)

        // Converts 60 dp to pixels for the swipe button width; at a density of 3.0 that gives 180
        // px.
        val buttonWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            resources.displayMetrics
        )
        // Builds a single red delete button with white text at 14 dp for rows swiped in
        // historyList.
        val swipeCallback = object : SwipeCallback(
            requireView().findViewById<RecyclerView>(R.id.historyList),
            buttonWidth
        ) {
            override fun createButtons(): List<SwipeButton> {
                val buttons = ArrayList<SwipeButton>()
                val fontSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    14f,
                    resources.displayMetrics
                )
                buttons.add(
                    SwipeButton(
                        Color.RED,
                        getString(R.string.select_place_delete),
                        Color.WHITE,
                        fontSize
                    ).apply {
                        setListener(object : SwipeButton.SwipeButtonListener {
                            // position indexes the current items of searchHistoryAdapter. After
                            // deleteSearchHistory succeeds, the returned list is shown and stored
                            // as historyArray; if no adapter exists yet, nothing happens.
                            override fun onButtonClick(position: Int) {
                                val historyAdapter = searchHistoryAdapter ?: return
                                val history = historyAdapter.getItems()[position] as History
                                viewModel.deleteSearchHistory(
                                    history.name,
                                    target,
                                    {
                                        if (!isAttached()) return@deleteSearchHistory Unit
                                        updateSuggestionsPanel(it.historyList)
                                        historyArray = it.historyList
                                    }
                                )
                            }
                        })
                    }
                )
                return buttons
            }
        }
        // Swipe handling starts attached; updateHistoryTouchHelper detaches and reattaches it
        // later.
        itemTouchHelper = SwipeTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.historyList))

        // Loads history for the target and shows it. In area mode it also fills courseName and
        // builds the area list, which is the first point at which areaAdapter is set.
        viewModel.getPlace(
            target,
            {
                if (!isAttached()) return@getPlace
                updateSuggestionsPanel(it.historyList)
                historyArray = it.historyList
                if (!gcNameSearchMode) {
                    // 通常コース検索
                    viewModel.courseName.set(it.courceName)
                    updateAreaList(it.areList)
                }
            }
        )
        // Each change the view model reports is processed with an empty postProcess, so it never
        // navigates; only failures reach the view, as an error dialog.
        viewModel.setCallback(object : CourseSearchViewModel.ChangeListener {
            override fun onChanged() {
                if (gcNameSearchMode) {
                    detailViewModel.startSearch(target)
                }
                viewModel.processChange(target, postProcess = {}, failureProcess = {
                    if (!isAttached()) return@processChange
                    showErrDialog(it)
                })
            }
        })
    }

    /**
     * Injection happens here, before onCreateView uses viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_select_condition, menu)
    }

    /**
     * Reads the arguments written by newInstance, sets up the menu and title, passes the mode to
     * setSearchEnabled, and binds the layout to viewModel.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        target = arguments?.getSerializable("Target") as Target
        gcNameSearchMode = arguments?.getSerializable("GcNameSearchMode") as Boolean

        setupToolbar()
        viewModel.setSearchEnabled(gcNameSearchMode)
        val binding = SelectPlaceBinding.inflate(inflater, container, false).apply {
            viewModel = this@SelectPlaceFragment.viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Returning false while the close animation flag is set ignores every menu item. action_search
     * clears the search field, and any other item confirms the selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (closeAnimating) {
            return false
        }

        if (item.itemId == R.id.action_search) {
            clearSearchField()
        } else {
            confirmSelection()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * In area mode it logs a screen view; ONEP switches the Firebase screen name, and targets
     * other than COURCE and ONEP return before Repro and Firebase tracking. In name-search mode it
     * waits 10 ms to show btnClose, hide the header and btnSave, then 200 ms more to show the
     * keyboard and focus searchText.
     */
    override fun onResume() {
        super.onResume()

        if (!gcNameSearchMode) {
            var screenName = R.string.screen_track_name_area_select
            ReserveApplication.sendGaScreenView(
                getString(R.string.screen_track_name_area_select)
            )
            when (target) {
                Target.COURCE -> {
                    Repro.track(getString(R.string.repro_track_name_select_place))
                }
                Target.ONEP -> {
                    Repro.track(getString(R.string.repro_track_name_select_place_solo))
                    screenName = R.string.screen_track_name_place_select_onep_firebase
                }
                else -> {
                    return
                }
            }
            ReserveApplication.logFirebaseScreenView(
                getString(screenName),
                SelectPlaceFragment::class.java.simpleName
            )
        } else {
            // 開いた時にキーボードを表示する
            delayHandler.postDelayed({
                requireView().findViewById<ImageView>(R.id.btnClose).visibility = View.VISIBLE
                (activity as SelectConditionActivity).hideHeader(this, 1)
                requireView().findViewById<Button>(R.id.btnSave).visibility =
                    View.GONE
                requireView().findViewById<AutoCompleteTextView>(R.id.searchText).apply {
                    isFocusableInTouchMode = true
                }
                delayHandler.postDelayed({
                    val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                    requireView().findViewById<AutoCompleteTextView>(R.id.searchText).requestFocus()
                }, 200)
            }, 10)
        }
    }

    /**
     * アクティビティから音声認識結果を受け取る
     */
    fun appendSpeechText(speechText: String) {
        // The text is appended to the field's current Editable and set back, which fires the
        // TextWatcher, so lastChange and the right-hand icon update as they would for typing.
        val textView = requireView().findViewById<AutoCompleteTextView>(R.id.searchText)
        textView.setText(textView.text.append(speechText))
    }

    fun showSuggestions() {
        viewModel.tabIndex.set(View.VISIBLE)
    }

    /**
     * Saves the field's width and shrinks it to 84% of that value (1000 px becomes 840). btnClose
     * jumps from a translation equal to the old width to 0 over 1 ms, and suggestLayout is brought
     * to the front.
     */
    fun startCloseAnimation() {
        closeAnimating = true
        val textView = requireView().findViewById<AutoCompleteTextView>(R.id.searchText)
        savedSearchWidth = textView.width

        textView.layoutParams.width = (textView.width * 0.84).toInt()

        val pvhX =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, textView.width.toFloat(), 0f)
        ObjectAnimator.ofPropertyValuesHolder(
            requireView().findViewById<ImageView>(R.id.btnClose), pvhX
        ).apply {
            duration = 1
            start()
        }

        requireView().findViewById<RelativeLayout>(R.id.suggestLayout).apply {
            bringToFront()
            requestLayout()
            invalidate()
        }
    }
}
