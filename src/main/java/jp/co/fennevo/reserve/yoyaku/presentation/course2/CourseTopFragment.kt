/*
 * Shows one course as five pager pages (detail, calendar, layout, comments, weather), each tied to
 * a tab, and loads the course guide once per view to decide whether plans can be booked.
 * onActivityCreated builds the tabs and pager and then calls loadCourseGuide. Its success callback
 * derives reservable from the first returned doc and passes it to the view model's guide data, the
 * footer button and pages 0, 1 and 2. When the course is not reservable the calendar tab is greyed
 * and disabled, and when the layout page reports it is empty through onEmpty the layout tab is
 * too; onPageSelected then steers swipes past those pages. Tab changes and resumes report the
 * visible page to Repro, GA and Firebase.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.repro.android.Repro
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.CourseTopBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.RalnoRexFragment
import jp.co.fennevo.reserve.yoyaku.presentation.search2.TransitionType
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.regionOfPrefecture

/**
 * Implements CourseEmptyListener so the layout page can tell it to disable the layout tab; the
 * fragment owns the tab strip, the pager and the reservable state that the pages follow.
 */
class CourseTopFragment : BaseFragment(), CourseEmptyListener {

    companion object Factory {
        /**
         * Each key written here is read back in onCreateView under the same name, so renaming one
         * side alone makes the cast there fail. The transition type is stored only when non-null,
         * and it is read with a safe cast, so it comes back null when absent.
         */
        fun newInstance(
            courseName: String,
            courseId: String,
            target: Target,
            prefecture: String,
            defaultTabIndex: Int,
            backCalendarId: String,
            transitionType: TransitionType?
        ) = CourseTopFragment().apply {
            val b = Bundle()
            b.putSerializable("CourseName", courseName)
            b.putSerializable("CourseId", courseId)
            b.putSerializable("prefecture", prefecture)
            b.putSerializable("targetType", target)
            b.putInt("default_tab_index", defaultTabIndex)
            b.putSerializable("backCalendar", backCalendarId)
            transitionType?.let {
                b.putSerializable("KEY_TRANSITION_TYPE", transitionType)
            }

            arguments = b
        }
    }

    /**
     * Filled by appComponent.inject in onCreate, which runs before onCreateView reads guideData.
     */
    @Inject
    lateinit var viewModel: CourseGuideViewModel
    lateinit var courseName: String
    lateinit var courseId: String
    lateinit var prefecture: String
    /**
     * Stays false until a successful response has been applied; a failure leaves it false so
     * retryApi can request again, and onActivityCreated resets it for each new view.
     */
    private var loaded: Boolean = false
    private var transitionType: TransitionType? = null
    lateinit var target: Target
    private var defaultTabIndex = 0
    /**
     * While true, onPageSelected lets the calendar page be shown; it is reset to true before each
     * load.
     */
    private var reservable = true
    /**
     * Page last reported by onTabSelected; onResume reports it again so that returning to the
     * screen counts as a view of the visible page.
     */
    private var currentScreenIndex = 0
    /**
     * Last page that onPageSelected accepted or redirected to, used to tell the swipe direction
     * when skipping a disabled page.
     */
    private var previousTab = 0
    private lateinit var backCalendarId: String
    private var pendingReload = false
    /**
     * Set to false by onEmpty once the layout page has no content; from then on onPageSelected
     * does not settle on page 2.
     */
    private var firstVisit = true

    private fun loadCourseGuide() {
        // Once a response has been applied to the current view, loaded stays true, so later calls
        // (including retryApi) send no new request.
        if (!loaded) {
            viewModel.loadCourseGuide(
                Integer.parseInt(courseId),
                preProcess = {
                },
                postProcess = {
                    if (isAttached() && view?.findViewById<ViewPager>(R.id.viewPager) != null) {
                        if (pendingReload) {
                            pendingReload = false
                        } else {
                            // With an empty docs list, reservable keeps its value (true after
                            // onActivityCreated) and only loaded is set.
                            if (it.response!!.response!!.docs!!.isNotEmpty()) {
                                // Partner class 0 or 9 means not reservable; for example, class 0
                                // gives false and class 3 gives true.
                                reservable =
                                    !(it.response!!.response!!.docs!![0].course_partner_class == 0 ||
                                        it.response!!.response!!.docs!![0].course_partner_class == 9)
                                // Pushes the flag into the bound guide data before the views below
                                // are changed.
                                viewModel.guideData.updatePlanAvailability(reservable)
                                if (!reservable) {
                                    val mainTab = requireView().findViewById<TabLayout>(R.id.tabLayout)
                                    // Assumes the tab strip's first child holds one view per tab
                                    // in page order and that each tab view's second child is its
                                    // label; index 1 here is the calendar tab.
                                    val layout =
                                        (mainTab.getChildAt(0)).let { it1 -> it1 as ViewGroup }
                                            .getChildAt(1) as LinearLayout
                                    // A disabled tab view ignores taps, but its page can still be
                                    // reached by swiping, which onPageSelected handles.
                                    layout.isEnabled = false
                                    context?.let { context ->
                                        requireView().findViewById<Button>(R.id.footerPlanButton)
                                            .background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_btn_colored_disable
                                            )
                                        (layout.getChildAt(1) as TextView).setTextColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.gdoGray5
                                            )
                                        )
                                    }
                                }
                                // Pages are told only when the pager has an adapter, which
                                // setupViewPager sets before this load starts.
                                if (requireView().findViewById<ViewPager>(R.id.viewPager).adapter != null) {
                                    val pagerAdapter =
                                        requireView()
                                            .findViewById<ViewPager>(R.id.viewPager).adapter!!
                                    // FragmentPagerAdapter.instantiateItem returns the fragment
                                    // already added for that position and creates one through
                                    // getItem only when none exists; the cast relies on the page
                                    // order in getItem.
                                    val fragment2 =
                                        pagerAdapter.instantiateItem(
                                            requireView()
                                                .findViewById<ViewPager>(
                                                    R.id.viewPager
                                                ), 0
                                        ) as CourseDetailFragment2
                                    fragment2.setPlanButtonEnabled(reservable)

                                    if (!reservable) {
                                        // On the calendar page the calendar card is hidden and the
                                        // plan info is shown instead. This reads that page's view
                                        // directly, so the page's view must already exist.
                                        val ralnoRexFragment =
                                            pagerAdapter.instantiateItem(
                                                requireView().findViewById<ViewPager>(
                                                    R.id.viewPager
                                                ), 1
                                            ) as RalnoRexFragment
                                        val cardCalendar =
                                            (ralnoRexFragment.requireView()
                                                .findViewById<RelativeLayout>(
                                                    R.id.cardCalendar
                                                ))
                                        cardCalendar.visibility = View.GONE
                                        val planInfo =
                                            (ralnoRexFragment.requireView()
                                                .findViewById<ConstraintLayout>(
                                                    R.id.planInfo
                                                ))
                                        planInfo.visibility = View.VISIBLE
                                    }

                                    // The layout page receives the same flag through
                                    // updateButtonState.
                                    val fragment3 =
                                        pagerAdapter.instantiateItem(
                                            requireView()
                                                .findViewById<ViewPager>(
                                                    R.id.viewPager
                                                ), 2
                                        ) as CourseDetailFragment
                                    fragment3.updateButtonState(reservable)
                                }
                            }
                            // Set only on a success that reaches this branch; a failure or a
                            // detached view leaves it false.
                            this.loaded = true
                        }
                    }
                },
                failureProcess = {
                    if (isAttached() && view?.findViewById<ViewPager>(R.id.viewPager) != null) {
                        // The retry action goes through retryApi, which repeats this load while
                        // loaded is still false and asks pages 0 and 2 to load again.
                        showErrDialog(
                            exception = it,
                            retry = {
                                retryApi()
                            }
                        )
                    }
                }
            )
        }
    }

    /**
     * Called by the layout page, which the adapter wires up as its emptyListener. It greys and
     * disables tab 2 in the same way the calendar tab is disabled, and clears firstVisit so that
     * swipes skip page 2.
     */
    override fun onEmpty() {
        firstVisit = false
        val mainTab = requireView().findViewById<TabLayout>(R.id.tabLayout)
        val layout = (mainTab.getChildAt(0)).let { it1 -> it1 as ViewGroup }
            .getChildAt(2) as LinearLayout
        layout.isEnabled = false
        context?.let {
            (layout.getChildAt(1) as TextView).setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.gdoGray5
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = CourseTopBinding.inflate(inflater, container, false)
        // The non-null assertions and casts here throw if a key is missing, so the fragment must
        // be created through newInstance.
        courseName = arguments!!.getSerializable("CourseName") as String
        courseId = arguments!!.getSerializable("CourseId") as String
        // loadCourseGuide parses the id with Integer.parseInt, so an id that is not a plain
        // integer is reduced here.
        if (courseId.toIntOrNull() == null) {
            // keep only the first run of digits
            var digits = ""
            var found = false
            // Digits are collected until the first non-digit that follows a digit; for example,
            // "ab123cd45" gives "123", and "x-07" gives "07", which parses to 7.
            for (c in courseId) {
                if (c in '0'..'9') {
                    digits += c
                    found = true
                } else if (found) {
                    break
                }
            }
            courseId = digits
        }
        prefecture = arguments!!.getSerializable("prefecture") as String
        target = arguments!!.getSerializable("targetType") as Target
        // getInt returns 0 for a missing key, so the detail tab is the default.
        defaultTabIndex = arguments?.getInt("default_tab_index") ?: 0
        backCalendarId = arguments!!.getSerializable("backCalendar") as String
        transitionType = arguments?.getSerializable("KEY_TRANSITION_TYPE") as? TransitionType
        // Binds the layout to the view model's guide data, which loadCourseGuide later updates
        // through updatePlanAvailability.
        binding.setPresenter(viewModel.guideData)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here because onCreateView reads viewModel.
        appComponent.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupTabs()
        setupViewPager()

        // Member values outlive the view, so they are reset before loading; a recreated view
        // therefore fetches again and applies the reservable state to its new tabs and pages.
        loaded = false
        reservable = true
        loadCourseGuide()
    }

    override fun onResume() {
        super.onResume()
        // currentScreenIndex is 0 until a tab is selected, so the first resume reports the detail
        // page unless onActivityCreated already selected another default tab.
        trackScreen(this.currentScreenIndex)
    }

    /**
     * Adds the five titles in page order; the adapter's getPageTitle returns the same titles for
     * the same positions, and the tab index lookups elsewhere depend on that order.
     */
    private fun setupTabs() {
        requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(
            requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
                .setText(getString(R.string.course_top_tab_detail))
        )

        requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(
            requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
                .setText(getString(R.string.course_top_tab_calendar))
        )

        requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(
            requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
                .setText(getString(R.string.course_top_tab_layout))
        )

        requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(
            requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
                .setText(getString(R.string.course_top_tab_comment))
        )

        requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(
            requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
                .setText(getString(R.string.course_top_tab_weather))
        )
    }

    private fun setupViewPager() {
        // The adapter keeps this fragment so the layout page can report back through onEmpty.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
            CoursePagerAdapter(
                context!!,
                this,
                courseId,
                courseName,
                childFragmentManager,
                target,
                prefecture,
                backCalendarId,
                transitionType
            )

        // A limit of 4 with five pages keeps every page alive, which lets the instantiateItem
        // lookups in this class reach the existing page fragments.
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 4
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(
            requireView().findViewById(
                R.id.viewPager
            )
        )

        // This listener is added after setupWithViewPager, so the initial selection of tab 0 made
        // there is not delivered to it; the end of this method covers that case.
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val mainTab = requireView().findViewById<TabLayout>(R.id.tabLayout)

                    // Resets the label of the tab being left to normal weight; onTabSelected makes
                    // the new tab's label bold.
                    val tabLayout =
                        (mainTab.getChildAt(0)).let { it1 -> it1 as ViewGroup }
                            .getChildAt(tab.position) as LinearLayout

                    val tabTextView = tabLayout.getChildAt(1) as TextView
                    tabTextView.setTypeface(null, Typeface.NORMAL)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    trackScreen(tab.position)
                    currentScreenIndex = tab.position
                    // The footer appears on the detail page only when that page reports its tab as
                    // visible; every other page hides it.
                    if (tab.position == 0) {
                        val fragment2 =
                            requireView().findViewById<ViewPager>(R.id.viewPager).adapter?.instantiateItem(
                                requireView().findViewById<ViewPager>(R.id.viewPager),
                                0
                            ) as CourseDetailFragment2
                        if (fragment2.isTabVisible()) {
                            requireView().findViewById<LinearLayout>(R.id.footerLayout).visibility =
                                View.VISIBLE
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.footerLayout).visibility =
                            View.GONE
                    }
                    val mainTab = requireView().findViewById<TabLayout>(R.id.tabLayout)
                    val tabLayout =
                        (mainTab.getChildAt(0)).let { it1 -> it1 as ViewGroup }
                            .getChildAt(tab.position) as LinearLayout
                    val tabTextView = tabLayout.getChildAt(1) as TextView
                    tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)
                }
            })

        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // No redirect is needed here. Page 1 is blocked only when the course is not
                // reservable and the screen was not opened on tab 1.
                if (defaultTabIndex == 1 || reservable || position != 1) {
                    // After onEmpty, landing on page 2 moves on in the swipe direction: coming
                    // back from a later page goes to 1, otherwise to 3.
                    if (!firstVisit && position == 2) {
                        if (position < previousTab) {
                            previousTab = 1
                            requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, true)
                        } else {
                            previousTab = 3
                            requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(3, true)
                        }
                    } else {
                        previousTab = position
                    }
                    return
                }
                // Page 1 is blocked: moving forward goes to 2 and moving back goes to 0.
                // previousTab is set before setCurrentItem so that the next selection is judged
                // against it. For example, with page 2 also empty, 0 to 1 goes to 2, and since 2
                // is not below previousTab 2, it moves on to 3.
                if (position > previousTab) {
                    previousTab = 2
                    requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(2, true)
                } else {
                    previousTab = 0
                    requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0, true)
                }
            }
        })

        // setupWithViewPager has already selected tab 0, before the listener existed, so its label
        // is made bold directly. Any other default is selected through the tab, which runs
        // onTabSelected for bolding, the footer and tracking.
        if (defaultTabIndex == 0) {
            val mainTab = requireView().findViewById<TabLayout>(R.id.tabLayout)
            val tabLayout =
                (mainTab.getChildAt(0)).let { it1 -> it1 as ViewGroup }
                    .getChildAt(defaultTabIndex) as LinearLayout
            val tabTextView = tabLayout.getChildAt(1) as TextView
            tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)
        } else {
            requireView().findViewById<TabLayout>(R.id.tabLayout)
                .getTabAt(defaultTabIndex)?.select()
        }
    }

    /**
     * Sends a Repro event named for the page. The detail, calendar and weather pages carry course
     * id, region and prefecture, while layout and comments are sent without properties; indexes
     * outside 0 to 4 send nothing.
     */
    private fun trackRepro(index: Int) {
        val area = regionOfPrefecture(this.prefecture)
        val properties = hashMapOf(
            "golf_course" to this.courseId,
            "area" to area,
            "prefectures" to this.prefecture

        )
        when (index) {
            0 -> {
                Repro.track(getString(R.string.repro_track_name_course_detail), properties)
            }

            1 -> {
                Repro.track(getString(R.string.repro_track_name_plan_calendar), properties)
            }

            2 -> {
                Repro.track(getString(R.string.repro_track_name_course_layout))
            }

            3 -> {
                Repro.track(getString(R.string.repro_track_name_course_comment))
            }

            4 -> {
                Repro.track(getString(R.string.repro_track_name_course_weather), properties)
            }
        }
    }

    /**
     * Runs trackRepro first, then maps the index to a screen name and sends it with the course id
     * and name to both GA and Firebase; for an index outside 0 to 4 it returns before either call.
     */
    private fun trackScreen(index: Int) {
        this.trackRepro(index)
        var trackName = ""
        when (index) {
            0 -> {
                trackName = getString(R.string.screen_track_name_course_detail)
            }

            1 -> {
                trackName = getString(R.string.screen_track_name_reserve_calendar)
            }

            2 -> {
                trackName = getString(R.string.screen_track_name_layout)
            }

            3 -> {
                trackName = getString(R.string.screen_track_name_reviews)
            }

            4 -> {
                trackName = getString(R.string.screen_track_name_weather)
            }

            else -> return
        }
        ReserveApplication.sendGaScreenViewWithGc(
            trackName,
            courseId,
            courseName
        )
        ReserveApplication.logFirebaseScreenViewWithCourse(
            trackName,
            CourseTopFragment::class.java.simpleName,
            courseId,
            courseName
        )

    }

    /**
     * Builds the five pages by position; this order must match setupTabs, getPageTitle and the
     * casts in loadCourseGuide, onTabSelected and retryApi.
     */
    private class CoursePagerAdapter(
        private val context: Context,
        private val fragment: CourseTopFragment,
        private val courseId: String,
        private val courseName: String,
        fm: FragmentManager,
        private val target: Target,
        private val prefecture: String,
        private val backCalendarId: String,
        private val transitionType: TransitionType?
    ) : FragmentPagerAdapter(fm, 1) { // 1: only the current fragment is resumed
        override fun getCount(): Int {
            // Fixed at five, matching the five tabs.
            return 5
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> CourseDetailFragment2.newInstance(
                    courseId,
                    courseName,
                    target
                )
                1 -> RalnoRexFragment.newInstance(
                    target,
                    courseName,
                    courseId,
                    backCalendarId,
                    prefecture,
                    transitionType
                )
                2 -> {
                    val fragment = CourseDetailFragment.newInstance(
                        courseId,
                        courseName,
                        target
                    )
                    // In this adapter only the layout page is given the listener, which routes its
                    // empty signal to onEmpty.
                    fragment.emptyListener = this.fragment
                    fragment
                }
                3 -> CommentFragment.newInstance(courseId, courseName)
                4 -> WeatherFragment.newInstance(courseId)
                else -> {
                    // ViewPager asks only for positions below getCount, so this fallback to the
                    // weather page is not reached while the count is 5.
                    WeatherFragment.newInstance(courseId)
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> context.getString(R.string.course_top_tab_detail)
                1 -> context.getString(R.string.course_top_tab_calendar)
                2 -> context.getString(R.string.course_top_tab_layout)
                3 -> context.getString(R.string.course_top_tab_comment)
                4 -> context.getString(R.string.course_top_tab_weather)
                else -> context.getString(R.string.course_top_tab_weather)
            }
        }
    }


    /**
     * Retry action for the error dialog. loadCourseGuide sends a request only while loaded is
     * false, whereas pages 0 and 2, found through instantiateItem, are asked to load their own
     * data again every time.
     */
    fun retryApi() {
        loadCourseGuide()
        if (requireView().findViewById<ViewPager>(R.id.viewPager).adapter != null) {
            requireView().findViewById<ViewPager>(R.id.viewPager).adapter?.let { pagerAdapter ->
                (pagerAdapter.instantiateItem(
                    requireView().findViewById<ViewPager>(
                        R.id.viewPager
                    ), 0
                ) as CourseDetailFragment2).requestLoad()
                (pagerAdapter.instantiateItem(
                    requireView().findViewById<ViewPager>(
                        R.id.viewPager
                    ), 2
                ) as CourseDetailFragment).requestLoad()
            }
        }
    }
}
