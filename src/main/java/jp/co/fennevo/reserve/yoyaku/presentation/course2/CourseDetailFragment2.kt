/*
 * Shows one course's detail page inside a parent CourseTopFragment. It requests ten separate
 * sections of course data, binds each into CourseDetailViewModel state as it arrives, and drives
 * the accordions, an analysis bar graph, the images, a footer and favorite toggling. Loading and
 * favorite clicks are not called directly: they are emitted as events on BookmarkSyncViewModel,
 * whose live data is observed in onCreateView and dispatched by onMaintenanceChanged to loadAll or
 * toggleFavorite. Each loader skips its section once the matching lateinit field is set, so a
 * rebuilt view rebinds cached data through bindAllData instead of fetching again. A favorite
 * change that needs a web login is kept in pendingFavorite and resumed in onActivityResult.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.github.chuross.library.ExpandableLayout
import com.google.android.material.tabs.TabLayout
import io.repro.android.Repro
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.binding.FragmentCourseDetailBinding
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import jp.co.fennevo.reserve.yoyaku.util.toSpannedWithImages
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCBasic
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCCancel
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCEtc
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCFacility
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCFeature
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCInformation
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCRental
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCSummary
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc
import jp.co.fennevo.reserve.yoyaku.feature.entity.GcAnalysis
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.presentation.customview.ClickEffect
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcAnalysisViewModel
import kotlinx.android.synthetic.main.fragment_course_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Depends on its parent fragment. The tab layout, footer, favorite toggle and footer plan button
 * are looked up in the parent's view, and most bind and load paths cast the parent to
 * CourseTopFragment with !!, so any other host makes those paths throw.
 */
@SuppressLint("UseRequireInsteadOfGet")
class CourseDetailFragment2 : BaseFragment() {

    /**
     * Injected in onCreate through appComponent.inject. Holds the bindable state of every section
     * and the per-section fetch calls.
     */
    @Inject
    lateinit var viewModel: CourseDetailViewModel

    /**
     * Carries the event stream observed in onCreateView. This class emits LOAD and
     * CLICK_FAVORITE_BUTTON into it and reads them back in onMaintenanceChanged. It also runs the
     * login-state checks.
     */
    @Inject
    lateinit var loginViewModel: BookmarkSyncViewModel

    /**
     * Every loader passes this to Integer.parseInt, so a non-numeric id throws
     * NumberFormatException.
     */
    lateinit var courseId: String
    /**
     * May arrive empty; bindCourseDetail then fills it from the entity.
     */
    lateinit var courseName: String
    /**
     * Set only by bindCourseDetail. addFavorite and removeFavorite read it, so they throw before
     * the course detail has been bound.
     */
    lateinit var courseDetail: Gc
    /**
     * Chooses the analytics category. Most analytics events are logged only for COURCE and COMPE.
     */
    lateinit var target: Target

    /**
     * Radio button id of the chosen analysis segment. -1 means none has been chosen yet, and
     * selectSegmentIndex treats it as the first segment.
     */
    private var selectedSegment = -1
    /**
     * Stays true until the analysis accordion first finishes expanding. It belongs to the fragment
     * instance, so a rebuilt view does not repeat the automatic selection.
     */
    private var autoSelect = true
    /**
     * Favorite change waiting on a login round trip: true to add, false to remove, null when
     * nothing is waiting. The success, failure and decline paths set it back to null.
     */
    private var pendingFavorite: Boolean? = null
    /**
     * Mirrors whether the scroll listener last showed the parent's footer; isTabVisible returns
     * it.
     */
    private var tabVisible = false
    /**
     * Scroll position saved in onDestroyView and applied again when the view is rebuilt; 0 is the
     * top.
     */
    private var scrollOffset: Int = 0
    /**
     * Set when the user cancels the progress dialog of the course detail request. The next
     * bindCourseDetail clears it and drops that result, which leaves courseDetail unset so
     * loadCourseDetail can request again.
     */
    private var skipRefresh = false

    // Data fields (populated as each API call completes)
    lateinit var analysisData: GcAnalysis
    lateinit var featureData: GCFeature
    lateinit var summaryData: GCSummary
    lateinit var facilityData: GCFacility
    lateinit var basicData: GCBasic
    lateinit var rentalData: GCRental
    lateinit var etcData: GCEtc
    lateinit var cancelData: GCCancel
    lateinit var infoData: GCInformation

    companion object {
        /**
         * Stores the three values as serializable arguments. The keys must match the ones onCreate
         * reads back.
         */
        fun newInstance(courseId: String, courseName: String, target: Target) =
            CourseDetailFragment2().apply {
                arguments = Bundle().also {
                    it.putSerializable("CourseId", courseId)
                    it.putSerializable("CourseName", courseName)
                    it.putSerializable("Target", target)
                }
            }

        /** The scroll offset saved in onDestroyView. */
        fun getScrollOffsetOf(fragment: CourseDetailFragment2): Int = fragment.scrollOffset
    }

    /**
     * Analytics category for the current target. Any other target gives an empty string, but the
     * callers shown here check for COURCE or COMPE before using it.
     */
    private val trackCategory: String
        get() = when (target) {
            Target.COURCE -> getString(R.string.screen_track_event_category_normal_reserve)
            Target.COMPE -> getString(R.string.screen_track_event_category_compe_reserve)
            else -> ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument makes these casts throw, so the fragment has to be created through
        // newInstance. Injection runs after the reads and before any view callback touches
        // viewModel.
        courseId = arguments?.getSerializable("CourseId") as String
        courseName = arguments?.getSerializable("CourseName") as String
        target = arguments?.getSerializable("Target") as Target
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the injected view model here, so onCreate must have finished injection.
        val binding = FragmentCourseDetailBinding.inflate(inflater, container, false)
        // Observed with the view's lifecycle owner, so events stop arriving once the view is
        // destroyed and start again when it is rebuilt.
        observeProgressState()
        binding.setViewModel(viewModel)

        // Restores the previous scroll position when the view is recreated
        if (scrollOffset != 0) {
            // Goes through the fragment's coroutine launch instead of running inline.
            // setupScrollListener applies the same offset again in onActivityCreated.
            launch {
                binding.scrollView.scrollY = scrollOffset
            }
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The content stays hidden until bindCourseDetail makes it visible.
        contentLayout?.visibility = View.GONE

        // setupCourseNotes also starts loading or rebinding, so the scroll listener and the
        // accordions are wired before any data can arrive.
        setupScrollListener()
        setupAccordions()
        setupCourseNotes()

        mapButton.setOnClickListener { openMap(it) }
        telButton.setOnClickListener { dialTel(it) }
        expressDeliverButton.setOnClickListener { openExpressDelivery(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saved here so the next onCreateView and setupScrollListener can restore it. The
        // companion's getScrollOffsetOf also returns it.
        scrollOffset = scrollView.scrollY
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8 is the request code openCourseWeb uses for its web login screen.
        if (requestCode == 8) {
            val context = requireContext()
            // Acts only when a favorite change is waiting. With a token, the change is sent with
            // isFirstPost true, so the toggle resyncs from stored data. Without one,
            // onFavoriteFailed gets isFirstPost false, shows the failure dialog and clears the
            // favorite state.
            pendingFavorite?.let { shouldAdd ->
                if (AppPreferences.getOrCreate(context).hasAccessToken() == true) {
                    handleFavoriteToggle(shouldAdd, true)
                } else {
                    onFavoriteFailed(shouldAdd, false)
                }
            }
        }
    }

    /**
     * Wires a tappable header to an ExpandableLayout. The arrow's selected state starts at the
     * layout's current expansion and flips on each tap. beforeAction and afterAction run only when
     * the section expands.
     */
    private fun setupAccordion(
        content: View,
        arrow: ImageView,
        view: ExpandableLayout,
        beforeAction: () -> Unit = {},
        afterAction: () -> Unit = {}
    ) {
        arrow.isSelected = view.isExpanded()
        content.setOnClickListener { toggleAccordion(view, arrow, beforeAction, afterAction, it) }
    }

    private fun toggleAccordion(
        view: ExpandableLayout,
        indicator: ImageView,
        beforeAction: () -> Unit,
        afterAction: () -> Unit,
        clickView: View
    ) {
        val isOpened: Boolean
        // Collapsing runs neither hook and leaves any earlier expand listener attached. Expanding
        // replaces the listener every time, so afterAction runs from the layout's onExpanded
        // callback.
        if (view.isExpanded()) {
            view.collapse()
            isOpened = false
        } else {
            // beforeAction runs before the listener is attached and before expand() is called.
            beforeAction()
            view.setOnExpandListener(object : com.github.chuross.library.OnExpandListener {
                override fun onExpanded(expandableLayout: ExpandableLayout?) { afterAction() }
                override fun onCollapsed(expandableLayout: ExpandableLayout?) {}
            })
            view.expand()
            isOpened = true
        }
        // The arrow's selected state follows open versus closed: tapping a closed section selects
        // the arrow, and tapping it again clears it.
        indicator.isSelected = isOpened
    }

    private fun setupAccordions() {
        // The first three sections take no hooks. Only the analysis section gives afterAction a
        // body.
        setupAccordion(coronaTitle, coronaAccordion, coronaExpandableLayout)
        setupAccordion(accessTitle, accessAccordion, accessExpandableLayout)
        setupAccordion(transportationTitle, transportationAccordion, transportationExpandableLayout)
        setupAccordion(analysisTitle, analysisAccordion, analysisExpandableLayout, {}, {
            // The first expansion redraws the graph once its views have been measured
            if (autoSelect) {
                // Cleared first so that this block runs only once. Selecting item 4 and then item
                // 1 applies two segments in a row and ends with item 1's colors and score85 data
                // laid out against the measured graph scale.
                autoSelect = false
                selectSegmentIndex(analysisSegmentItem4.id)
                selectSegmentIndex(analysisSegmentItem1.id)
            }
        })
        // Every check change on the segment group goes to selectSegmentIndex with the checked id,
        // including -1 when the group is cleared.
        analysisSegment.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, checkedId ->
            selectSegmentIndex(checkedId)
        })
        setupAccordion(featureTitle, featureAccordion, featureExpandableLayout, {}, {})
        setupAccordion(summaryTitle, summaryAccordion, summaryExpandableLayout, {}, {})
        setupAccordion(facilityTitle, facilityAccordion, facilityExpandableLayout, {}, {})
        setupAccordion(basicTitle, basicAccordion, basicExpandableLayout, {}, {})
        setupAccordion(rentalTitle, rentalAccordion, rentalExpandableLayout, {}, {})
        setupAccordion(etcTitle, etcAccordion, etcExpandableLayout, {}, {})
        setupAccordion(cancelTitle, cancelAccordion, cancelExpandableLayout, {}, {})
        setupAccordion(noticeTitle, noticeAccordion, noticeExpandableLayout, {}, {})
    }

    /**
     * Besides formatting the notes text, this wires the parent's favorite and footer plan buttons,
     * starts loading or rebinding data and begins the login check. That is why it runs after the
     * scroll and accordion setup.
     */
    private fun setupCourseNotes() {
        val html = getString(R.string.course_notes)
        val text = getString(R.string.course_notes2)

        val imageGetter = Html.ImageGetter { source -> loadPopupIcon(source) }
        // The cast expects toSpannedWithImages to return a Spannable, which the setSpan calls
        // below need.
        val noUnderlineHtml = html.toSpannedWithImages(imageGetter, null) as Spannable
        val spans = noUnderlineHtml.getSpans(0, noUnderlineHtml.length, URLSpan::class.java)
        // Each link gets an extra UnderlineSpan over the same range whose draw state sets
        // isUnderlineText to false. The flags value 0 is passed for each span.
        for (span in spans) {
            noUnderlineHtml.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, noUnderlineHtml.getSpanStart(span), noUnderlineHtml.getSpanEnd(span), 0)
        }

        // Taps on links go to this listener, which opens the URL through Navigator.openUrl with a
        // fixed title and the NOT_FOUND page type.
        val movement = LinkClickMovementMethod()
        movement.setOnLinkClickListener(object : LinkClickMovementMethod.OnLinkClickListener {
            override fun onLinkClick(widget: TextView, uri: Uri) {
                val title = context?.resources?.getString(R.string.activity_home_menu_title13)
                Navigator.openUrl(
                    activity,
                    url = uri.toString(),
                    title = title,
                    webPageType = WebViewActivity.WebPageType.NOT_FOUND
                )
            }
        })

        courseNotes.movementMethod = movement
        courseNotes.text = noUnderlineHtml
        courseNotes2.text = text

        val parent = parentFragment
        // The favorite toggle lives in the parent's view. If the parent or its view is missing, no
        // listener is set. A click only emits an event, and toggleFavorite runs when that event
        // comes back through the observer.
        parent?.view?.findViewById<ToggleButton>(R.id.favoriteButton)
            ?.setOnClickListener { onFavoriteClick(it) }

        // When all ten sections are already held (the view was rebuilt on the same instance), they
        // are bound again from memory. Otherwise a LOAD event is emitted and loadAll fetches the
        // missing ones.
        if (!isDataLoaded()) {
            requestLoad()
        } else {
            bindAllData()
        }

        observeLoginState()

        // Unlike the favorite lookup, this one uses !!, so a parent view without footerPlanButton
        // throws. Both plan buttons end in selectPlanTab.
        parentFragment!!.view?.findViewById<Button>(R.id.footerPlanButton)!!.setOnClickListener { onPlanButtonClick(it) }
        showPlanButton.setOnClickListener { onCourseButtonClick(it) }
    }

    /**
     * The source is ignored, so every image tag in the notes gets the same popup icon. The bounds
     * are set to the intrinsic size because Html draws an ImageGetter drawable inside its bounds,
     * and unset bounds are empty.
     */
    private fun loadPopupIcon(source: String?): Drawable? {
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_popup)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    /**
     * Only emits the event; the observer then calls toggleFavorite.
     */
    private fun onFavoriteClick(view: View) {
        loginViewModel.emitEvent(CourseDetailViewModel.CourseDetailEvent.CLICK_FAVORITE_BUTTON)
    }

    /**
     * The footer handler and the in-page handler differ only in the label sent to analytics:
     * footer versus in-plan.
     */
    private fun onPlanButtonClick(view: View) {
        if (target == Target.COURCE || target == Target.COMPE) {
            ReserveApplication.sendGaEventWithLabel(
                trackCategory,
                getString(R.string.screen_track_name_course_detail_show_plan),
                getString(R.string.screen_track_name_course_detail_footer)
            )
            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                getString(R.string.screen_track_event_category_course_detail_normal_reserve_firebase),
                getString(R.string.screen_track_event_action_search_show_plan_firebase),
                getString(R.string.screen_track_name_course_detail_footer)
            )
        }
        selectPlanTab()
    }

    private fun onCourseButtonClick(view: View) {
        if (target == Target.COURCE || target == Target.COMPE) {
            ReserveApplication.sendGaEventWithLabel(
                trackCategory,
                getString(R.string.screen_track_name_course_detail_show_plan),
                getString(R.string.screen_track_name_course_detail_in_plan)
            )
            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                getString(R.string.screen_track_event_category_course_detail_normal_reserve_firebase),
                getString(R.string.screen_track_event_action_search_show_plan_firebase),
                getString(R.string.screen_track_name_course_detail_in_plan)
            )
        }
        selectPlanTab()
    }

    /**
     * The first callback resyncs the toggle from stored data and the third clears cookies and
     * tokens. The second does nothing here.
     */
    private fun observeLoginState() {
        val context = requireContext()
        loginViewModel.checkLoginState(context, { syncFavoriteButton() }, {}, { clearLocalData() })
    }

    /**
     * Unchecks only the view model's favorite state. The parent's toggle view is not touched here.
     */
    private fun clearFavoriteStatus() {
        viewModel.featureState.isFavorite.set(false)
    }

    /**
     * Selects tab index 1 of the parent's TabLayout. Nothing happens when there is no activity or
     * the parent is not a CourseTopFragment.
     */
    private fun selectPlanTab() {
        if (activity != null) {
            val courseTop = parentFragment as? CourseTopFragment
            if (courseTop != null) {
                courseTop.view?.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1)?.select()
            }
        }
    }

    /**
     * Needs the parent's view to hold tabLayout and footerLayout. Both are read with !! and throw
     * if they are absent.
     */
    private fun setupScrollListener() {
        scrollView.scrollY = scrollOffset
        val tabLayout = parentFragment!!.view?.findViewById<TabLayout>(R.id.tabLayout)
        val footerLayout = parentFragment!!.view?.findViewById<LinearLayout>(R.id.footerLayout)
        var tabPosition = 0

        // tabPosition is refreshed only on window focus changes. Until the first change it stays
        // 0, so the footer shows only once the plan button's top reaches screen Y 0 or above.
        tabLayout!!.viewTreeObserver.addOnWindowFocusChangeListener {
            val loc = IntArray(2)
            tabLayout.getLocationOnScreen(loc)
            tabPosition = loc[1]
        }

        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val location = IntArray(2)
            showPlanButton.getLocationOnScreen(location)
            val planBottomOutY = location[1]

            // The footer is shown once the in-page plan button has scrolled up to the tabs
            if (tabPosition >= planBottomOutY) {
                if (footerLayout!!.visibility != View.VISIBLE) {
                    footerLayout.visibility = View.VISIBLE
                    tabVisible = true
                }
            } else if (footerLayout!!.visibility != View.GONE) {
                footerLayout.visibility = View.GONE
                tabVisible = false
            }
        })
    }

    /**
     * Stores the segment (item 1's id stands in for -1), then applies the label colors, the
     * average icon, the view model's average and the graph for that segment. Item 1 and -1 share
     * the green branch with score85; items 2, 3 and 4 map to score86, score96 and score106. An
     * unknown id is stored and the method returns, leaving the previous colors.
     */
    private fun selectSegmentIndex(segment: Int) {
        selectedSegment = if (segment != -1) segment else analysisSegmentItem1.id
        if (segment != -1 && segment != analysisSegmentItem1.id) {
            val drawable: Int
            val color: Int
            val data: GcAnalysisViewModel.Average
            when (segment) {
                analysisSegmentItem2.id -> {
                    drawable = R.drawable.icon_average_orange
                    setSegmentColors(R.color.analysisSegmentItem2LabelColor, R.drawable.icon_average_orange)
                    viewModel.bookMarkState.setAverage(viewModel.bookMarkState.score86)
                    color = R.color.analysisSegmentItem2GraphColor
                    data = viewModel.bookMarkState.score86
                }
                analysisSegmentItem3.id -> {
                    drawable = R.drawable.icon_average_purple
                    setSegmentColors(R.color.analysisSegmentItem3LabelColor, R.drawable.icon_average_purple)
                    viewModel.bookMarkState.setAverage(viewModel.bookMarkState.score96)
                    color = R.color.analysisSegmentItem3GraphColor
                    data = viewModel.bookMarkState.score96
                }
                analysisSegmentItem4.id -> {
                    drawable = R.drawable.icon_average_blue
                    setSegmentColors(R.color.analysisSegmentItem4LabelColor, R.drawable.icon_average_blue)
                    viewModel.bookMarkState.setAverage(viewModel.bookMarkState.score106)
                    color = R.color.analysisSegmentItem4GraphColor
                    data = viewModel.bookMarkState.score106
                }
                else -> return
            }
            setAnalysisColors(color, drawable, data)
        } else {
            setSegmentColors(R.color.analysisSegmentItem1LabelColor, R.drawable.icon_average_green)
            viewModel.bookMarkState.setAverage(viewModel.bookMarkState.score85)
            setAnalysisColors(
                R.color.analysisSegmentItem1GraphColor,
                R.drawable.icon_average_green,
                viewModel.bookMarkState.score85
            )
        }
    }

    /**
     * isChecked true adds and false removes. isFirstPost is true only on the retry from
     * onActivityResult; it makes a success resync the toggle from stored data.
     */
    private fun handleFavoriteToggle(isChecked: Boolean, isFirstPost: Boolean = false) {
        if (isChecked) {
            addFavorite(isFirstPost)
        } else {
            removeFavorite(isFirstPost)
        }
    }

    private fun addFavorite(isFirstPost: Boolean) {
        // The attachment check is repeated inside the callback because the server response may
        // arrive after the fragment has detached.
        if (!isAttached()) return
        showProgress()
        // Sends courseDetail, so bindCourseDetail must already have run. The failure callback
        // always passes isFirstPost true, so any server failure resyncs the toggle from stored
        // data instead of clearing it.
        viewModel.updateBookMarkServer(courseDetail, {}, { _ ->
            if (!isAttached()) return@updateBookMarkServer
            hideProgress()
            if (target == Target.COURCE || target == Target.COMPE) {
                ReserveApplication.sendGaEvent(trackCategory, getString(R.string.screen_track_name_course_detail_bookmark))
            }
            // A successful add is also logged to AppsFlyer, Firebase and Repro; Repro gets the
            // course id under golf_course.
            AppsFlyerLib.getInstance().logEvent(context, "af_add_to_favorite", null)
            ReserveApplication.logFirebaseEvent(EventFirebase.ADD_TO_FAVORITE, getString(R.string.screen_track_name_course_detail_bookmark_firebase))
            val reproParams = HashMap<String, Any>()
            reproParams["golf_course"] = courseId
            Repro.track(getString(R.string.repro_track_name_favorite_tapped), reproParams)
            if (isFirstPost) syncFavoriteButton()
            // Clearing it keeps a later login result from sending the same change again.
            pendingFavorite = null
        }, { _ ->
            onFavoriteFailed(true, true)
        })
    }

    /**
     * Shows a non-retry error with add or delete wording. With isFirstPost the toggle resyncs from
     * stored data; without it, the favorite state is simply cleared. Either way nothing is left
     * pending.
     */
    private fun onFavoriteFailed(isAdd: Boolean, isFirstPost: Boolean) {
        if (!isAttached()) return
        hideProgress()
        val message = getString(
            if (isAdd) R.string.common_message_failure_add_favorite
            else R.string.common_message_failure_delete_favorite
        )
        val close = getString(R.string.common_message_close)
        showErrDialogNotRetry(message, close)
        if (isFirstPost) syncFavoriteButton() else clearFavoriteStatus()
        pendingFavorite = null
    }

    /**
     * Removes by the course's gcId as a string, so it also needs courseDetail. Unlike adding, a
     * success logs only the analytics event for a matching target. The failure callback again
     * passes isFirstPost true.
     */
    private fun removeFavorite(isFirstPost: Boolean) {
        if (!isAttached()) return
        showProgress()
        viewModel.removeBookMark(courseDetail.gcId().toString(), {}, { _ ->
            if (!isAttached()) return@removeBookMark
            hideProgress()
            if (target == Target.COURCE || target == Target.COMPE) {
                ReserveApplication.sendGaEvent(trackCategory, getString(R.string.screen_track_name_course_detail_bookmark))
            }
            if (isFirstPost) syncFavoriteButton()
            pendingFavorite = null
        }, { _ ->
            onFavoriteFailed(false, true)
        })
    }

    /**
     * Looks up a stored CourseItem for courseId: a non-null item means the course is a favorite.
     * The view model state is set first, then the parent's toggle if it can be found. The second
     * callback ignores errors.
     */
    private fun syncFavoriteButton() {
        viewModel.findCourseItem(courseId, { item: CourseItem? ->
            if (!isAttached()) return@findCourseItem
            val isFavorite = item != null
            viewModel.featureState.isFavorite.set(isFavorite)
            val button = parentFragment?.view?.findViewById<ToggleButton>(R.id.favoriteButton)
                ?: return@findCourseItem
            button.isChecked = isFavorite
        }, {})
    }

    /**
     * Order matters here. Progress is dismissed even for a dropped result, a pending cancel
     * consumes this result, and a missing contentLayout (view gone) stops before courseDetail is
     * stored, so a later loadCourseDetail can request again.
     */
    fun bindCourseDetail(entity: Gc) {
        if (!isAttached()) return
        (parentFragment!! as CourseTopFragment).dismissProgressDelayed()

        if (skipRefresh) {
            skipRefresh = false
            return
        }

        if (contentLayout == null) return

        courseDetail = entity
        (parentFragment!! as CourseTopFragment).prefecture = entity.gcStateName()

        // An empty name from the arguments is replaced by the entity's name and passed to the
        // parent as well.
        if (courseName.isEmpty()) {
            courseName = entity.gcName()
            (parentFragment!! as CourseTopFragment).courseName = courseName
        }
        viewModel.featureState.bind(entity)
        viewModel.courseListState.bind(entity, context!!)
        viewModel.courseDetailEventState.bindGc(entity)

        contentLayout?.visibility = View.VISIBLE

        // Only the first picture is shown. In these Glide listeners, returning true claims the
        // result, so on failure the white logo set here stays. Returning false on success lets
        // Glide place the image after the scale type becomes CENTER_CROP.
        if (viewModel.featureState.pictures.isNotEmpty()) {
            val req = Glide.with(context).load(viewModel.featureState.pictures[0])
            // Neither image is written to the disk cache.
            req.diskCacheStrategy(DiskCacheStrategy.NONE)
            req.listener(object : RequestListener<String, GlideDrawable> {
                override fun onException(e: Exception?, model: String?, target: com.bumptech.glide.request.target.Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                    if (!isAttached()) return true
                    courseImage.setImageDrawable(context!!.getDrawable(R.drawable.icon_logo_white))
                    return true
                }

                override fun onResourceReady(resource: GlideDrawable?, model: String?, target: com.bumptech.glide.request.target.Target<GlideDrawable>?, isFirstResource: Boolean, isAnimator: Boolean): Boolean {
                    if (!isAttached()) return false
                    courseImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    return false
                }
            })
            req.dontAnimate()
            req.into(courseImage)
        } else {
            if (!isAttached()) return
            courseImage.setImageDrawable(context!!.getDrawable(R.drawable.icon_logo_white))
        }

        // The banner is shown and made clickable only after it loads. A failed load or an empty
        // URL hides it.
        val bannerUrl: CharSequence? = viewModel.featureState.bannerUrl.get()
        if (!bannerUrl.isNullOrEmpty()) {
            val req = Glide.with(context).load(viewModel.featureState.bannerUrl.get())
            req.diskCacheStrategy(DiskCacheStrategy.NONE)
            req.listener(object : RequestListener<String, GlideDrawable> {
                override fun onException(e: Exception?, model: String?, target: com.bumptech.glide.request.target.Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                    if (!isAttached()) return true
                    bannerImage.setImageDrawable(null)
                    bannerImage.visibility = View.GONE
                    return true
                }

                override fun onResourceReady(resource: GlideDrawable?, model: String?, target: com.bumptech.glide.request.target.Target<GlideDrawable>?, isFirstResource: Boolean, isAnimator: Boolean): Boolean {
                    if (!isAttached()) return false
                    bannerImage.visibility = View.VISIBLE
                    bannerImage.setOnClickListener { openSearchMapWith(it) }
                    return false
                }
            })
            req.dontAnimate()
            req.into(bannerImage)
        } else {
            if (!isAttached()) return
            bannerImage.setImageDrawable(null)
            bannerImage.visibility = View.GONE
        }

        // Browsing history is saved on the main dispatcher after the page is bound, with empty
        // callbacks.
        launch(Dispatchers.Main) {
            bindCourseDetailFrom(courseDetail)
        }
    }

    /**
     * Opens transferUrl, not the banner's own URL. A null or empty link does nothing.
     */
    private fun openSearchMapWith(view: View) {
        val link: CharSequence? = viewModel.featureState.transferUrl.get()
        if (!link.isNullOrEmpty()) {
            Navigator.openUrl(
                activity,
                url = viewModel.featureState.transferUrl.get() ?: "",
                webPageType = WebViewActivity.WebPageType.NOT_FOUND
            )
        }
    }

    private fun bindCourseDetailFrom(gc: Gc) {
        viewModel.saveBrowsingHistory(gc, {}, {}, {})
    }

    fun bindAnalysis(entity: GcAnalysis) {
        if (!isAttached()) return
        // Storing the entity marks the section as loaded for loadAnalysis and isDataLoaded. The
        // stored segment is then applied again so the graph and average follow the new data, with
        // -1 falling back to item 1.
        analysisData = entity
        context
        viewModel.bookMarkState.setAnalysis(entity, context!!)
        selectSegmentIndex(selectedSegment)
        (parentFragment!! as CourseTopFragment).dismissProgressDelayed()
    }

    fun bindBasic(entity: GCBasic) {
        if (!isAttached()) return
        // Setting basicData makes later loadBasic calls return at once and counts toward
        // isDataLoaded. The data goes into updateBookMarkState.
        basicData = entity
        context
        viewModel.updateBookMarkState.populate(entity, context!!)
        (parentFragment!! as CourseTopFragment).dismissProgressDelayed()
    }

    fun bindCancel(entity: GCCancel) {
        if (!isAttached()) return
        // Setting cancelData stops later loadCancel requests. The data goes into
        // deleteBookMarkState.
        cancelData = entity
        context
        viewModel.deleteBookMarkState.populate(entity, context!!)
        (parentFragment!! as CourseTopFragment).dismissProgressDelayed()
    }

    fun bindEtc(entity: GCEtc) {
        if (!isAttached()) return
        // Setting etcData stops later loadEtc requests. The data goes into courseItemState.
        etcData = entity
        context
        viewModel.courseItemState.bind(entity, context!!)
        (parentFragment!! as CourseTopFragment).dismissProgressDelayed()
    }

    fun bindFacility(entity: GCFacility) {
        if (!isAttached()) return
        // Each of the four blocks below fills its word view only when its section flag is 1, so
        // for any other value that view keeps what it showed before. For example, practiceType 1
        // with bunker and driver flags 1 and approach 0 gives the words bunker, then driver.
        facilityData = entity
        context
        viewModel.gcState.bind(entity, context!!)
        viewModel.notifyChange()

        if (entity.practiceType == 1) {
            val list = ArrayList<String>()
            if (entity.practiceApploachFlag == 1) list.add(getString(R.string.facility_practice_apploach))
            if (entity.practiceBunkerFlag == 1) list.add(getString(R.string.facility_practice_bunker))
            if (entity.practiceDriverFlag == 1) list.add(getString(R.string.facility_practice_driver))
            facilityPracticeSplitWordView.setWords(list)
        }
        if (entity.bathType == 1) {
            val list = ArrayList<String>()
            if (entity.bathHotSpringFlag == 1) list.add(getString(R.string.facility_bath_hotspring))
            if (entity.bathOutdoorFlag == 1) list.add(getString(R.string.facility_bath_icon_outdoor))
            if (entity.bathSaunaFlag == 1) list.add(getString(R.string.facility_bath_sauna))
            if (entity.bathPowderRoomFlag == 1) list.add(getString(R.string.facility_bath_powderroom))
            facilityBathSplitWordView.setWords(list)
        }
        if (entity.restaurantType == 1) {
            val list = ArrayList<String>()
            // The restaurant values accept 1 or 2, unlike the single-value flags in the other
            // blocks.
            if (entity.restaurantSmorgasbordType == 1 || entity.restaurantSmorgasbordType == 2) list.add(getString(R.string.facility_restaurant_icon_smorgasbord_type))
            if (entity.restaurantMorningFlag == 1 || entity.restaurantMorningFlag == 2) list.add(getString(R.string.facility_restaurant_icon_morning))
            if (entity.restaurantSmokingType == 1 || entity.restaurantSmokingType == 2) list.add(getString(R.string.facility_restaurant_icon_smoking_type))
            facilityRestaurantSplitWordView.setWords(list)
        }
        if (entity.accommodationPresenceFlag == 1) {
            val list = ArrayList<String>()
            if (entity.accommodationMorningFlag == 1) list.add(getString(R.string.facility_accommodation_icon_morning))
            if (entity.accommodationLunchFlag == 1) list.add(getString(R.string.facility_accommodation_icon_lunch))
            if (entity.accommodationDinnerFlag == 1) list.add(getString(R.string.facility_accommodation_icon_dinner))
            if (entity.accommodationBathType == 1) list.add(getString(R.string.facility_accommodation_icon_bath_type))
            if (entity.accommodationKaraokeFlag == 1) list.add(getString(R.string.facility_accommodation_icon_karaoke))
            if (entity.accommodationMahjongFlag == 1) list.add(getString(R.string.facility_accommodation_icon_mahjong))
            facilityAccommodationSplitWordView.setWords(list)
        }

        (parentFragment!! as CourseTopFragment).dismissProgressDelayed()
    }

    fun bindFeature(entity: GCFeature) {
        if (!isAttached()) return
        // Setting featureData stops later loadFeature requests. The data goes into analysisState.
        featureData = entity
        context
        viewModel.analysisState.bind(entity, context!!)
        (parentFragment!! as CourseTopFragment).dismissProgressDelayed()
    }

    fun bindInformation(entity: GCInformation) {
        if (!isAttached()) return
        // Setting infoData stops later loadInformation requests. Unlike the other binds, no
        // context is passed.
        infoData = entity
        context
        viewModel.informationState.bind(entity)
        (parentFragment!! as CourseTopFragment).dismissProgressDelayed()
    }

    fun bindRental(entity: GCRental) {
        if (!isAttached()) return
        // Setting rentalData stops later loadRental requests. The data goes into rentalState.
        rentalData = entity
        context
        viewModel.rentalState.bindRental(entity, context!!)
        (parentFragment!! as CourseTopFragment).dismissProgressDelayed()
    }

    fun bindSummary(entity: GCSummary) {
        if (!isAttached()) return
        summaryData = entity
        context
        viewModel.courseDetailState.bindSummary(entity, context!!)

        // The cart words are always replaced, so an entity with no matching flags empties the
        // view. cartInCourseType 1 or 2 both add the cart word.
        val list = ArrayList<String>()
        if (entity.cartInCourseType == 1 || entity.cartInCourseType == 2) list.add(getString(R.string.summary_cart_possible))
        if (entity.cartScoreFlag == 1) list.add(getString(R.string.summary_cart_score))
        if (entity.cartGpsFlag == 1) list.add(getString(R.string.summary_cart_gps))
        summarySplitWordView.setWords(list)

        (parentFragment!! as CourseTopFragment).dismissProgressDelayed()
    }

    fun loadAnalysis() {
        // Returns at once when the data is already held, so retries and repeated LOAD events fetch
        // nothing new. On failure the graph resets to item 1 before the parent's error dialog
        // opens; that dialog's retry calls this method again, and finishOnClose is passed as true.
        if (::analysisData.isInitialized) return
        viewModel.getGcAnalysis(Integer.parseInt(courseId), {}, { bindAnalysis(it) }) { failure ->
            if (!isAttached()) return@getGcAnalysis
            selectedSegment = -1
            selectSegmentIndex(selectedSegment)
            (parentFragment!! as CourseTopFragment).showErrDialog(
                failure, this::loadAnalysis, finishOnClose = true
            )
        }
    }

    fun loadBasic() {
        // Same pattern as loadAnalysis, without the graph reset. The other section loaders below
        // follow it too, each with its own retry target.
        if (::basicData.isInitialized) return
        viewModel.getGcBasic(Integer.parseInt(courseId), {}, { bindBasic(it) }) { failure ->
            if (!isAttached()) return@getGcBasic
            (parentFragment!! as CourseTopFragment).showErrDialog(
                failure, this::loadBasic, finishOnClose = true
            )
        }
    }

    fun loadInformation() {
        if (::infoData.isInitialized) return
        viewModel.getGcInformation(Integer.parseInt(courseId), {}, { bindInformation(it) }) { failure ->
            if (!isAttached()) return@getGcInformation
            (parentFragment!! as CourseTopFragment).showErrDialog(
                failure, this::loadInformation, finishOnClose = true
            )
        }
    }

    fun loadCourseDetail() {
        // Its start callback shows the parent's cancelable progress dialog. Cancelling sets
        // skipRefresh, so a late result is dropped in bindCourseDetail. On failure the error
        // dialog appears only while the view still has contentLayout.
        if (::courseDetail.isInitialized) return
        viewModel.getCourseDetail(Integer.parseInt(courseId), {
            val parent = parentFragment as? CourseTopFragment
            parent?.showProgress(DialogInterface.OnCancelListener {
                Timber.d("\u51e6\u7406\u304c\u30ad\u30e3\u30f3\u30bb\u30eb\u3055\u308c\u307e\u3057\u305f")
                skipRefresh = true
            })
        }, { bindCourseDetail(it) }) { failure ->
            if (isAttached() && contentLayout != null) {
                val parent = parentFragment as? CourseTopFragment
                parent?.showErrDialog(failure, this::loadCourseDetail, finishOnClose = true)
            }
        }
    }

    fun loadRental() {
        if (::rentalData.isInitialized) return
        viewModel.getGcRental(Integer.parseInt(courseId), {}, { bindRental(it) }) { failure ->
            if (!isAttached()) return@getGcRental
            (parentFragment!! as CourseTopFragment).showErrDialog(
                failure, this::loadRental, finishOnClose = true
            )
        }
    }

    fun loadSummary() {
        if (::summaryData.isInitialized) return
        viewModel.getGcSummary(Integer.parseInt(courseId), {}, { bindSummary(it) }) { failure ->
            if (!isAttached()) return@getGcSummary
            (parentFragment!! as CourseTopFragment).showErrDialog(
                failure, this::loadSummary, finishOnClose = true
            )
        }
    }

    fun loadEtc() {
        if (::etcData.isInitialized) return
        viewModel.getGcEtc(Integer.parseInt(courseId), {}, { bindEtc(it) }) { failure ->
            if (!isAttached()) return@getGcEtc
            (parentFragment!! as CourseTopFragment).showErrDialog(
                failure, this::loadEtc, finishOnClose = true
            )
        }
    }

    fun loadFacility() {
        if (::facilityData.isInitialized) return
        viewModel.getGcFacility(Integer.parseInt(courseId), {}, { bindFacility(it) }) { failure ->
            if (!isAttached()) return@getGcFacility
            (parentFragment!! as CourseTopFragment).showErrDialog(
                failure, this::loadFacility, finishOnClose = true
            )
        }
    }

    fun loadFeature() {
        if (::featureData.isInitialized) return
        viewModel.getGcFeature(Integer.parseInt(courseId), {}, { bindFeature(it) }) { failure ->
            if (!isAttached()) return@getGcFeature
            (parentFragment!! as CourseTopFragment).showErrDialog(
                failure, this::loadFeature, finishOnClose = true
            )
        }
    }

    fun loadCancel() {
        if (::cancelData.isInitialized) return
        viewModel.getGcCancel(Integer.parseInt(courseId), {}, { bindCancel(it) }) { failure ->
            if (!isAttached()) return@getGcCancel
            (parentFragment!! as CourseTopFragment).showErrDialog(
                failure, this::loadCancel, finishOnClose = true
            )
        }
    }

    /** Loads every section that has not been loaded yet. */
    fun loadAll() {
        // Course detail is requested first, but every result arrives on its own, and each bind
        // calls dismissProgressDelayed.
        loadCourseDetail()
        loadAnalysis()
        loadFeature()
        loadSummary()
        loadFacility()
        loadBasic()
        loadRental()
        loadEtc()
        loadCancel()
        loadInformation()
    }

    /**
     * Goes through the event stream rather than calling loadAll directly, so loading starts once
     * the view's observer is active.
     */
    fun requestLoad() {
        loginViewModel.emitEvent(CourseDetailViewModel.CourseDetailEvent.LOAD)
    }

    private fun openMap(view: View) {
        // Formats the map template with latitude, longitude, address and name. If no app can
        // handle the view intent, it returns quietly before any analytics is logged.
        if (!isAttached()) return
        val latitude = viewModel.courseDetailEventState.latitude
        val longitude = viewModel.courseDetailEventState.longitude
        val address = viewModel.courseDetailEventState.address.get()
        val gcName = viewModel.featureState.gcName.get()
        val url = String.format(context!!.getString(R.string.map_template, latitude, longitude, address, gcName))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (intent.resolveActivity(context!!.packageManager) == null) return

        if (target == Target.COURCE || target == Target.COMPE) {
            ReserveApplication.sendGaEvent(trackCategory, getString(R.string.screen_track_name_course_detail_map))
            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                getString(R.string.screen_track_event_category_course_detail_normal_reserve_firebase),
                getString(R.string.screen_track_event_action_course_detail_map_firebase),
                ""
            )
        }
        startActivity(intent)
    }

    private fun dialTel(view: View) {
        // Logs first, then opens the dialer with the number formatted into the tel template.
        if (target == Target.COURCE || target == Target.COMPE) {
            ReserveApplication.sendGaEvent(trackCategory, getString(R.string.screen_track_name_course_detail_phone))
            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                getString(R.string.screen_track_event_category_course_detail_normal_reserve_firebase),
                getString(R.string.screen_track_event_action_course_detail_tel_firebase),
                ""
            )
        }
        val url = String.format(context!!.getString(R.string.tel_template, viewModel.courseDetailEventState.tel.get()))
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun openExpressDelivery(view: View) {
        // Logs under the normal reserve category whatever the target, then opens a fixed external
        // page.
        ClickEffect.play(view)
        ReserveApplication.sendGaEvent(
            getString(R.string.screen_track_event_category_normal_reserve),
            getString(R.string.screen_track_name_course_detail_express_deliver)
        )
        ReserveApplication.logFirebaseEventWithType(
            EventFirebase.SELECT_CONTENT,
            getString(R.string.screen_track_event_category_course_detail_normal_reserve_firebase),
            getString(R.string.screen_track_event_action_course_detail_express_deliver_firebase),
            ""
        )
        Navigator.openExternalUrl(activity, "https://sp-send.kuronekoyamato.co.jp/smpTaqWeb/Viwb1010Action_doInit.action?cid=YOUR_CLIENT_ID")
    }

    private fun toggleFavorite() {
        // pendingFavorite takes the view model's favorite value at this moment. The first login
        // callback sends that value to handleFavoriteToggle. The second offers a login screen, and
        // declining drops the change. The third clears cookies and tokens and asks for login
        // again, worded for adding or deleting.
        showProgress()
        pendingFavorite = isFavoriteSaved()
        val context = requireContext()
        loginViewModel.checkLoginState(context, {
            handleFavoriteToggle(isFavoriteSaved())
        }, {
            hideProgress()
            DialogHelper.showLoginConfirmDialog(
                context,
                DialogInterface.OnClickListener { _, _ -> openCourseWeb() },
                DialogInterface.OnClickListener { _, _ ->
                    clearFavoriteStatus()
                    pendingFavorite = null
                }
            )
        }, {
            hideProgress()
            clearLocalData()
            val isFavorite = pendingFavorite
            if (isFavorite != null) {
                val message = if (isFavorite) getString(R.string.common_message_add_favorite_token_error)
                else getString(R.string.common_message_delete_favorite_token_error)
                DialogHelper.showLoginRequiredDialog(
                    context,
                    DialogInterface.OnClickListener { _, _ ->
                        openCourseWeb()
                        // The pending value stays set here so onActivityResult can send the change
                        // once the login screen returns.
                        clearFavoriteStatus()
                    },
                    DialogInterface.OnClickListener { _, _ ->
                        clearFavoriteStatus()
                        // Declining clears both the favorite state and the pending change.
                        pendingFavorite = null
                    },
                    message
                )
            }
        })
    }

    private fun isDataLoaded(): Boolean {
        // All ten lateinit fields must be set. A single missing section sends setupCourseNotes
        // down the loading path.
        return ::courseDetail.isInitialized && ::analysisData.isInitialized &&
            ::featureData.isInitialized && ::summaryData.isInitialized &&
            ::facilityData.isInitialized && ::basicData.isInitialized &&
            ::rentalData.isInitialized && ::etcData.isInitialized &&
            ::cancelData.isInitialized && ::infoData.isInitialized
    }

    private fun isFavoriteSaved(): Boolean {
        // Reads the view model's favorite flag, not the toggle view.
        return viewModel.featureState.isFavorite.get()
    }

    fun isTabVisible(): Boolean {
        return tabVisible
    }

    fun bindAllData() {
        // Reads every lateinit field, so it throws unless isDataLoaded is true; setupCourseNotes
        // calls it only after that check. bindCourseDetail may still drop its part if skipRefresh
        // is set.
        bindCourseDetail(courseDetail)
        bindAnalysis(analysisData)
        bindFeature(featureData)
        bindSummary(summaryData)
        bindFacility(facilityData)
        bindBasic(basicData)
        bindRental(rentalData)
        bindEtc(etcData)
        bindCancel(cancelData)
        bindInformation(infoData)
    }

    fun setPlanButtonEnabled(enabled: Boolean) {
        // The isInitialized check lets callers use this before onCreate has injected the view
        // model. Only disabling changes the button background; enabling leaves it unchanged.
        if (::viewModel.isInitialized) {
            viewModel.featureState.updatePlanAvailability(enabled)
        }
        if (!enabled) {
            showPlanButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_colored_disable)
        }
    }

    private fun setSegmentColors(labelColorRes: Int, iconRes: Int) {
        // One color is applied to the segment tint, the legend and the label, and the average icon
        // is swapped.
        val color = ContextCompat.getColor(context!!, labelColorRes)
        analysisSegment.setTintColor(color)
        analysisLegend.setTextColor(color)
        analysisLabel.setTextColor(color)
        analysisIconAverage.setImageResource(iconRes)
    }

    private fun setAnalysisColors(graphColorRes: Int, iconRes: Int, data: GcAnalysisViewModel.Average) {
        val color = ContextCompat.getColor(context!!, graphColorRes)
        // Width on the graph that stands for 10 percent
        val scaleWidth = graphScale10.left - graphScale0.left

        // Rates are fractions turned into percentages. The text shows the unclamped value while
        // the bar stops at 50. With a scale width of 60 px, fairway 0.34 gives 34.0 and a 204 px
        // bar; 0.7 gives 70, which is clamped to 50 for a 300 px bar.
        val firstRate = data.fairway * 100
        firstRateText.text = String.format(context!!.getString(R.string.ratio_format), firstRate)
        val firstBarParams = firstBar.layoutParams
        firstBarParams.width = (clampRatio(firstRate) * scaleWidth / 10).toInt()
        firstBar.layoutParams = firstBarParams
        firstBar.setBackgroundColor(color)
        val firstMarkParams = firstAverageMark.layoutParams as ViewGroup.MarginLayoutParams
        // The national mark is centered on its value by subtracting half its measured width:
        // national 0.25 with a 20 px mark gives 150 - 10 = 140 px. Before measurement the width is
        // 0, so the mark's left edge sits on the value.
        firstMarkParams.leftMargin =
            (clampRatio(data.nationalFairway * 100) * scaleWidth / 10).toInt() - firstAverageMark.measuredWidth / 2
        firstMarkParams.setMargins(
            firstMarkParams.leftMargin, firstMarkParams.topMargin,
            firstMarkParams.rightMargin, firstMarkParams.bottomMargin
        )
        firstAverageMark.setImageResource(iconRes)

        // Same steps for birdie, compared against nationalBirdie.
        val secondRate = data.birdie * 100
        secondRateText.text = String.format(context!!.getString(R.string.ratio_format), secondRate)
        val secondBarParams = secondBar.layoutParams
        secondBarParams.width = (clampRatio(secondRate) * scaleWidth / 10).toInt()
        secondBar.layoutParams = secondBarParams
        secondBar.setBackgroundColor(color)
        val secondMarkParams = secondAverageMark.layoutParams as ViewGroup.MarginLayoutParams
        secondMarkParams.leftMargin =
            (clampRatio(data.nationalBirdie * 100) * scaleWidth / 10).toInt() - secondAverageMark.measuredWidth / 2
        secondMarkParams.setMargins(
            secondMarkParams.leftMargin, secondMarkParams.topMargin,
            secondMarkParams.rightMargin, secondMarkParams.bottomMargin
        )
        secondAverageMark.setImageResource(iconRes)

        // Same steps for parOn, compared against nationalParOn.
        val thirdRate = data.parOn * 100
        thirdRateText.text = String.format(context!!.getString(R.string.ratio_format), thirdRate)
        val thirdBarParams = thirdBar.layoutParams
        thirdBarParams.width = (clampRatio(thirdRate) * scaleWidth / 10).toInt()
        thirdBar.layoutParams = thirdBarParams
        thirdBar.setBackgroundColor(color)
        val thirdMarkParams = thirdAverageMark.layoutParams as ViewGroup.MarginLayoutParams
        thirdMarkParams.leftMargin =
            (clampRatio(data.nationalParOn * 100) * scaleWidth / 10).toInt() - thirdAverageMark.measuredWidth / 2
        thirdMarkParams.setMargins(
            thirdMarkParams.leftMargin, thirdMarkParams.topMargin,
            thirdMarkParams.rightMargin, thirdMarkParams.bottomMargin
        )
        thirdAverageMark.setImageResource(iconRes)
    }

    private fun observeProgressState() {
        loginViewModel.eventLiveData.observe(viewLifecycleOwner, Observer { status ->
            onMaintenanceChanged(status)
        })
    }

    private fun onMaintenanceChanged(status: Any?) {
        Timber.d("isMaintenanceLiveData: $status")
        // Any value other than the three listed is ignored. SYSTEM_UNDER_MAINTENANCE calls
        // navigateToSorry.
        when (status) {
            SystemStatus.SYSTEM_UNDER_MAINTENANCE -> navigateToSorry()
            CourseDetailViewModel.CourseDetailEvent.LOAD -> loadAll()
            CourseDetailViewModel.CourseDetailEvent.CLICK_FAVORITE_BUTTON -> toggleFavorite()
        }
    }

    /**
     * Delegates to the parent's retryApi and throws if the parent is not a CourseTopFragment.
     */
    fun refreshParentTab() {
        (parentFragment!! as CourseTopFragment).retryApi()
    }

    private fun openCourseWeb() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.extraTypeWebviewPage, WebViewActivity.WebPageType.COURSE_DETAIL.ordinal)
        // Request code 8 ties the result to onActivityResult. The page type is passed as its
        // ordinal.
        startActivityForResult(intent, 8)
    }

    private fun clearLocalData() {
        // Returns when detached. Otherwise cookies, the access token and the login access token
        // are all cleared.
        val context = context ?: return
        ShareHelper.clearCookiesInBackground()
        AppPreferences.getOrCreate(context).clearAccessToken()
        AppPreferences.getOrCreate(context).clearLoginAccessToken()
    }

    /** Caps a percentage at 50, the end of the graph scale. */
    private fun clampRatio(ratio: Double): Double = if (ratio >= 50.0) 50.0 else ratio
}
