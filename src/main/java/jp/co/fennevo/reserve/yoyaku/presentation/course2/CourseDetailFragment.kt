/*
 * Shows one course's layout data: courses go into a list whose tee-name column width is measured
 * first, and a null course array switches to a no-data panel instead. Loading is indirect.
 * onActivityCreated emits a LOAD event on loginViewModel, and the observer started in onCreateView
 * routes it to loadCourse. The result comes back through showCourseDetail, while a maintenance
 * status on the same stream navigates away instead. Progress, error dialogs, retries and tab
 * switching are handed to a parent CourseTopFragment. The canceled flag links a cancel of the
 * progress dialog to the next result, and viewCache holds views only until onDestroyView.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.CourseLayoutBinding
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse_course
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCCourse
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment

@SuppressLint("UseRequireInsteadOfGet")
class CourseDetailFragment : BaseFragment() {
    /**
     * This is handed to the layout binding in onCreateView, so it must be set by then;
     * updateButtonState checks isInitialized before using it.
     */
    lateinit var viewModel: CourseViewModel

    /**
     * Its eventLiveData carries both SystemStatus values and CourseViewModel.LoadState requests;
     * requestLoad writes to it and observeProgressState reads from it.
     */
    lateinit var loginViewModel: BookmarkSyncViewModel
    /**
     * This is parsed with toInt in loadCourse, so a non-numeric id throws there.
     */
    lateinit var courseId: String
    /**
     * Only a successful, uncancelled showCourseDetail sets this; once set, loadCourse returns at
     * once and onActivityCreated re-binds it instead of requesting a load.
     */
    lateinit var courseDetail: GCCourse
    /**
     * Only COURCE and COMPE produce analytics events; any other value gives an empty event
     * category.
     */
    lateinit var target: Target
    /**
     * This is notified only when the loaded course array is null.
     */
    var emptyListener: CourseEmptyListener? = null
    /**
     * This is set when the parent's progress dialog is cancelled; the next showCourseDetail
     * discards its data and clears the flag, so one cancel drops exactly one result.
     */
    private var canceled: Boolean = false

    // 取得したViewをView破棄までキャッシュする
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Maps target to the category string used by the GA events; any other target gives "".
     */
    private fun getEventCategory(): String {
        return when (target) {
            Target.COURCE -> {
                getString(R.string.screen_track_event_category_normal_reserve)
            }
            Target.COMPE -> {
                getString(R.string.screen_track_event_category_compe_reserve)
            }
            else -> ""
        }
    }

    /**
     * Selects the tab at index 1 in the parent CourseTopFragment's TabLayout. Nothing happens if
     * there is no activity, the parent is another type, or the tab layout or tab is missing.
     */
    private fun selectSecondTab() {
        activity ?: return
        if (parentFragment is CourseTopFragment) {
            val activity = parentFragment as CourseTopFragment
            val tabLayout = activity.view?.findViewById(R.id.tabLayout) as TabLayout?
            if (tabLayout != null) {
                // 2枚目のタブが選択されている状態にして下さい。
                val oneTab: TabLayout.Tab? = tabLayout.getTabAt(1)
                oneTab?.select()
            }
        }
    }

    private fun loadCourse() {
        // Keeps an already loaded course from being fetched again when another LOAD event arrives.
        if (this::courseDetail.isInitialized) return
        // The first callback puts up the parent's cancellable progress dialog, the second passes
        // data to showCourseDetail, and the trailing one handles errors.
        viewModel.loadCourse(courseId.toInt(), {
            if (parentFragment is CourseTopFragment) {
                (parentFragment as CourseTopFragment).showProgress(DialogInterface.OnCancelListener {
                    timber.log.Timber.d("処理がキャンセルされました")
                    canceled = true
                })
            }
        }, {
            showCourseDetail(it)
        }) {
            // The error dialog appears only while attached, while teeNameText can still be found,
            // and when the parent is CourseTopFragment; its retry goes to the parent through
            // retryApi.
            if (isAttached()) {
                val errTapText = findCachedView(R.id.teeNameText) as TextView?
                if (errTapText != null) {
                    if (parentFragment is CourseTopFragment) {
                        (parentFragment as CourseTopFragment).showErrDialog(it, this::retryApi, {}, true)
                    }
                }
            }
        }
    }

    /**
     * One stream carries both maintenance status and load requests: maintenance opens the sorry
     * screen, LOAD starts loadCourse, and any other value is ignored.
     */
    private fun onMaintenanceChanged(isMaintenance: Any?) {
        timber.log.Timber.d("isMaintenanceLiveData: $isMaintenance")
        when (isMaintenance) {
            SystemStatus.SYSTEM_UNDER_MAINTENANCE -> {
                navigateToSorry()
            }
            CourseViewModel.LoadState.LOAD -> {
                loadCourse()
            }
            else -> {
            }
        }
    }

    /**
     * Analytics go out only for COURCE and COMPE, but the switch to the second tab happens for
     * every target.
     */
    private fun onShowPlanClicked(view: View) {
        if (target == Target.COURCE || target == Target.COMPE) {
            ReserveApplication.sendGaEvent(getEventCategory(), getString(R.string.screen_track_name_layout_show_plan))
            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                getString(R.string.screen_track_event_category_layout_firebase),
                getString(R.string.screen_track_event_action_search_show_plan_firebase),
                ""
            )
        }
        selectSecondTab()
    }

    /**
     * Skipped when the fragment has no activity.
     */
    private fun showCourseLayout(responseCourse: GcCourseResponse_course, index: Int) {
        activity?.let {
            Navigator.openLayoutDetail(it, responseCourse, index)
        }
    }

    /**
     * A null array notifies emptyListener, hides courseContainer and shows noDataContainer;
     * otherwise the data is wrapped in CourseLayoutTopItem and shown through CourseAdapter.
     */
    private fun bindCourses(responseCourses: Array<GcCourseResponse_course>?) {
        if (responseCourses == null) {
            emptyListener?.onEmpty()
            val courseContain = findCachedView(R.id.courseContainer) as LinearLayout
            courseContain.visibility = View.GONE
            val noDataContain = findCachedView(R.id.noDataContainer) as ConstraintLayout
            noDataContain.visibility = View.VISIBLE
        } else {
            var teeNameWidth = 0
            val item =
                CourseLayoutTopItem(
                    responseCourses
                )
            // Only the tee list of the first layout of the first inout of the first entry is used
            // for measuring; a null at any step throws, as does indexing [0] on an empty
            // collection.
            val courseDetail = item.courseData!!
            val inout = courseDetail[0].inout!!
            val layouts = inout.layout!!

            val teeInfo = layouts[0].tee!!
            teeInfo.forEach {
                // teeNameText serves as a scratch view. Each name is set in bold and measured
                // unconstrained, and the widest measuredWidth wins: widths 80, 120 and 95 give
                // 120. The view is left showing the last name.
                val teeName = findCachedView(R.id.teeNameText) as TextView
                teeName.text = it.name
                teeName.typeface = Typeface.DEFAULT_BOLD
                teeName.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                if (teeNameWidth < teeName.measuredWidth) {
                    teeNameWidth = teeName.measuredWidth
                }
            }
            // The widest measured width goes to CourseAdapter; it stays 0 if the tee list is
            // empty.
            val adapter = CourseAdapter(requireContext(), item, teeNameWidth)
            val courseLayout = findCachedView(R.id.courseLayoutList) as RecyclerView
            // A new adapter and layout manager are set on every bind, so earlier rows are replaced
            // rather than added to.
            courseLayout.adapter = adapter
            courseLayout.layoutManager = LinearLayoutManager(courseLayout.context)
            adapter.notifyDataSetChanged()
            // The listener is set after the adapter is attached. Taps log whether the hole number
            // or the text was tapped, then open the layout detail for the chosen course and index.
            adapter.setListener(object : CourseAdapter.OnCourseClickListener {
                override fun onCourseClick(
                    selectedData: GcCourseResponse_course,
                    index: Int,
                    isHole: Boolean
                ) {
                    if (target == Target.COURCE || target == Target.COMPE) {
                        when {
                            isHole -> {
                                ReserveApplication.sendGaEventWithLabel(getEventCategory(), getString(R.string.screen_track_name_layout_show_layout), getString(R.string.screen_track_name_layout_holenum_tapped))
                            }
                            !isHole -> {
                                ReserveApplication.sendGaEventWithLabel(getEventCategory(), getString(R.string.screen_track_name_layout_show_layout), getString(R.string.screen_track_name_layout_text_tapped))
                            }
                        }
                    }
                    showCourseLayout(selectedData, index)
                }
            })
        }
    }

    // メンテナンス状態・読み込み要求を監視する
    private fun observeProgressState() {
        // The observer is tied to viewLifecycleOwner, so observing stops when the view is
        // destroyed and starts again in the next onCreateView.
        loginViewModel.eventLiveData.observe(viewLifecycleOwner, Observer<Any?> {
            onMaintenanceChanged(it)
        })
    }

    /**
     * Returns the cached view if there is one, otherwise searches the current view and caches only
     * a non-null hit. Lookups before the view exists return null and are tried again later.
     */
    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    /**
     * Runs only while attached and while teeNameText is found. It dismisses the progress dialog
     * first, then either uses up a pending cancel or stores and binds the data.
     */
    fun showCourseDetail(data: GCCourse) {
        if (isAttached()) {
            dismissProgressDelayed()
            val errTapText = findCachedView(R.id.teeNameText) as TextView?
            if (errTapText != null) {
                if (canceled) {
                    canceled = false
                } else {
                    courseDetail = data
                    bindCourses(courseDetail.courseData.course)
                }
            }
        }
    }

    /**
     * A courseDetail kept from an earlier view is re-bound directly; otherwise a LOAD event is
     * emitted and comes back through the observer to loadCourse.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if showPlanButton is not in the current view.
        val showPlan = findCachedView(R.id.showPlanButton) as Button
        showPlan.setOnClickListener { onShowPlanClicked(it) }
        if (!this::courseDetail.isInitialized) {
            requestLoad()
        } else {
            showCourseDetail(courseDetail)
        }
    }

    fun setCourseName(courseName: String) {}
    /**
     * Does not load directly: the event passes through loginViewModel so that onMaintenanceChanged
     * decides what runs.
     */
    fun requestLoad() {
        loginViewModel.emitEvent(CourseViewModel.LoadState.LOAD)
    }

    /**
     * Throws if there is no parent fragment or it is not a CourseTopFragment.
     */
    fun retryApi() {
        (parentFragment!! as CourseTopFragment).retryApi()
    }
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the values written by newInstance; a missing argument makes the cast throw.
        courseId = arguments?.getSerializable(COURSE_ID) as String
        val mCourseName = arguments?.getSerializable(COURSE_NAME) as String
        setCourseName(mCourseName)
        target = arguments?.getSerializable(TARGET_TYPE) as Target
        // Runs after the arguments are read and before onCreateView uses viewModel.
        appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = CourseLayoutBinding.inflate(inflater, container, false)
        // Hands viewModel to the binding, so it must be set before this point.
        binding.setCourse(viewModel)

        // Observing starts here, before onActivityCreated emits the LOAD event.
        observeProgressState()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, findCachedView would return views from the destroyed hierarchy once the
        // view is recreated.
        viewCache.clear()
    }

    /**
     * Passes the state to viewModel if it is set. Disabling also swaps the button's background
     * directly, while enabling leaves the background unchanged here.
     */
    fun updateButtonState(isEnable: Boolean) {
        if (this::viewModel.isInitialized) {
            viewModel.updatePlanButton(isEnable)
        }
        if (!isEnable) {
            val showPlan = findCachedView(R.id.showPlanButton) as Button
            showPlan.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_colored_disable)
        }
    }

    companion object Factory {
        private const val COURSE_ID = "CourseId"
        private const val COURSE_NAME = "CourseName"
        private const val TARGET_TYPE = "targetType"

        /**
         * Stores the id, name and target as Serializable under the keys that onCreate reads back.
         */
        fun newInstance(courseId: String, courseName: String, target: Target) = CourseDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(COURSE_ID, courseId)
                putSerializable(COURSE_NAME, courseName)
                putSerializable(TARGET_TYPE, target)
            }
        }
    }
}
