/*
 * A condition-editing screen for a course search. Click handlers open sub-pickers,
 * onActivityResult applies what they return to the shared search view model, and the search and
 * plan buttons finish the host activity. When a watched condition changes, loadChangeDetail builds
 * a SelectDetail, stores it with a start timestamp on the view model and emits LOAD_DATA through
 * loginViewModel. observeProgressState sends that event back to onMaintenanceChanged, which
 * requests a hit count and animates the shown number. The flags cancelled, reloadRequested and
 * submitted, plus searchType, are shared by these callbacks. The arguments read in onCreate must
 * be put there by newInstance before the fragment is created.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search2

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout

import androidx.databinding.Observable

import com.google.android.libraries.places.api.model.Place

import io.repro.android.Repro

import java.util.ArrayList

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.SearchConditionBinding
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper
import jp.co.fennevo.reserve.yoyaku.common.EnumDriveTime
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.SearchType
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.AvailableServices
import jp.co.fennevo.reserve.yoyaku.feature.entity.CourseType
import jp.co.fennevo.reserve.yoyaku.feature.entity.Exclusion
import jp.co.fennevo.reserve.yoyaku.feature.entity.Highway
import jp.co.fennevo.reserve.yoyaku.feature.entity.IcDistance
import jp.co.fennevo.reserve.yoyaku.feature.entity.NumOfGroup
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlayStyle
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlayerStars
import jp.co.fennevo.reserve.yoyaku.feature.entity.Price
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.feature.entity.SpecialPlan
import jp.co.fennevo.reserve.yoyaku.feature.entity.StartTime
import jp.co.fennevo.reserve.yoyaku.presentation.common.DebounceHandler
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.ThrottledPropertyCallback
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.place.SuggestItem
import jp.co.fennevo.reserve.yoyaku.presentation.listener.IntRangeListener


class ChangeDetailFragment : SelectConditionFragment() {

    /**
     * Set by the progress dialog's cancel callback. The next successful count response is then
     * dropped instead of shown, and that response clears the flag again.
     */
    private var cancelled: Boolean = false
    /**
     * When true, the pre-step of a count request shows a cancellable progress dialog.
     * requestReload sets it, and most observers in registerObservers clear it, so only explicit
     * reloads show the dialog.
     */
    private var reloadRequested: Boolean = false
    /**
     * Set when the user leaves through the search or plan button. onDetach then keeps the edited
     * conditions instead of resetting them.
     */
    private var submitted: Boolean = false

    /**
     * Filled from the arguments in onCreate, like the other lateinit strings here. An empty value
     * makes setupTitle fall back to the default change-detail title.
     */
    lateinit var title: String

    /**
     * Shown in the coupon label by applyCouponLayout when the screen was opened from coupon search
     * results.
     */
    lateinit var couponNumber: String

    /**
     * Together with courseName: when both are empty, onResume reports the general condition
     * screen; otherwise it reports the plan condition screen.
     */
    lateinit var courseId: String

    lateinit var courseName: String

    /**
     * Either NORMAL or INCLUDE_EMPTY. INCLUDE_EMPTY makes loadChangeDetail blank most filters for
     * one retry. The retry's response sets it back to NORMAL, and so does every onResume.
     */
    private var searchType = SearchType.NORMAL

    /**
     * The screen this one was opened from, read from the arguments. It picks the analytics
     * branches in onSearchClick and onResume and decides whether the coupon layout is applied.
     */
    lateinit var transitionType2: TransitionType

    /**
     * True after the user closed the coupon banner. It is passed to the play-date picker, and
     * together with Target.COUPON it makes onSearchClick set counterT to 0.
     */
    private var couponLabel: Boolean = false

    /**
     * Reloads asked for by the clear observer go through this handler's debounce call rather than
     * calling loadChangeDetail directly.
     */
    val reloadTrigger = DebounceHandler()

    /**
     * onCreate calls appComponent.inject(this) before this is used. Its eventLiveData carries both
     * the system status and the LOAD_DATA event that loadChangeDetail emits.
     */
    lateinit var loginViewModel: BookmarkSyncViewModel

    /**
     * Runs once the view exists: it wires every click, switch and range-bar listener, installs the
     * view model's finish and cancel listeners, and then applies the coupon layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // isHidden is set by the picker handlers before they leave this screen and cleared in
        // onDetach. While it is set, a second pass through here keeps the conditions the user
        // already chose instead of resetting them.
        if (!ReserveApplication.getInstance().isHidden) {
            viewModel.resetSearchCondition()
        }

        // 場所
        (binding as SearchConditionBinding).courseAreaView.root.setOnClickListener { onPlaceClick(it) }

        // Wires the help, center-point, clear and drive-time controls of the travel-time row.
        bindClickListeners()

        // 地図表示
        binding.switchNotify.setOnCheckedChangeListener { button, isChecked ->
            onCouponSwitchChanged(
                button,
                isChecked
            )
        }

        // プレー日
        (binding as SearchConditionBinding).playDateView.root.setOnClickListener { onPlaydateClick(it) }

        // 組数/人数
        (binding as SearchConditionBinding).numOfGroup2View.root.setOnClickListener { onNumOfGroupClick(it) }

        // 検索ボタンクリックイベントリスナ
        binding.thirdButton.setOnClickListener { onSearchClick(it) }

        // プラン絞り込みボタンクリックイベントリスナ
        binding.firstButton.setOnClickListener { onPlanClick(it) }

        // 検索キャンセルリスナ
        viewModel.finishListener = object : SearchViewModel.OnCancelListener {
            // Screens in the search flow reload at once, with the progress dialog, through
            // requestReload. The change observers are registered only here, so field edits cause
            // no count requests until the view model calls this listener.
            override fun onCancel() {
                if (isFromSearchFlow) {
                    requestReload()
                }
                registerObservers()
            }
        }

        viewModel.cancelListener = object : SearchViewModel.OnFinishListener {
            // Reloads without touching reloadRequested, so a progress dialog appears only if an
            // earlier step left that flag set.
            override fun onFinish() {
                loadChangeDetail()
            }
        }

        bindRangeBar()

        applyCouponLayout()

        // キャンセルクリックイベントリスナ
        findCachedView(R.id.btnCouponClose)!!.setOnClickListener { onCouponDismissClick(it) }
    }

    /**
     * Hides the coupon banner and remembers the dismissal in couponLabel. It also clears
     * courseFlagFlow2, which applyCouponLayout had set from counterT.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onCouponDismissClick(view: View) {
        binding.secondContainer.visibility = View.GONE
        couponLabel = true;
        // Cleared first so that, outside the search flow, the flag stays false. Inside the search
        // flow, requestReload sets it again and the reload shows the progress dialog.
        reloadRequested = false

        viewModel.courseFlagFlow2.set(false)
        if (isFromSearchFlow) {
            requestReload()
        }
    }

    /**
     * Request codes match the ones the handlers pass to Navigator: 1 place, 2 play date, 4 number
     * of groups, 9 center point. Code 3 resets the price. Any result other than RESULT_OK changes
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            viewModel.refreshDisplayAddress()
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            viewModel.resetPlayDate()
        }
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            viewModel.resetPrice()
        }
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            viewModel.resetNumOfGroup()
        }
        if (requestCode == 9 && resultCode == Activity.RESULT_OK && data != null) {
            // Without a Place the result is ignored. The current-location flag defaults to false,
            // and the suggest item may be null and is passed on as it is.
            val place = data.getParcelableExtra<Place>("KEY_SEARCH_PLACE")
                ?: return
            val isCurrentPlace = data.getBooleanExtra("KEY_IS_CURRENT_PLACE", false)
            val suggestItem =
                data.getParcelableExtra<SuggestItem>("KEY_SEARCH_PLACE_SUGGEST_ITEM")
            viewModel.handlePlaceSelected(
                isCurrentLocation = isCurrentPlace,
                suggestItem = suggestItem,
                place = place,
            )
        }
    }

    /**
     * Sets isHidden before leaving so that returning does not reset the conditions in
     * onActivityCreated. The activity check avoids navigating once the fragment is no longer
     * attached. The picker answers with request code 1.
     */
    private fun onPlaceClick(view: View) {
        ReserveApplication.getInstance().isHidden = true
        val bundle = Bundle()
        bundle.putBoolean("isArrowBack", true)
        if (activity != null) {
            Navigator.openSelectConditionForResult(
                this,
                "place",
                Target.TEMP,
                1,
                bundle
            )
        }
    }

    /**
     * Like onPlaceClick, with request code 2. It also tells the picker whether the coupon banner
     * was dismissed.
     */
    private fun onPlaydateClick(view: View) {
        ReserveApplication.getInstance().isHidden = true
        val bundle = Bundle()
        bundle.putBoolean("isArrowBack", true)
        bundle.putBoolean("isCouponLabel", couponLabel)
        if (activity != null) {
            Navigator.openSelectConditionForResult(
                this,
                "playdate",
                Target.TEMP,
                2,
                bundle
            )
        }
    }

    /**
     * Opens the group-count picker with request code 4. The view model's numOfGroupSet is passed
     * as "isDefault", and no back-arrow flag is set here.
     */
    private fun onNumOfGroupClick(view: View) {
        ReserveApplication.getInstance().isHidden = true
        val bundle = Bundle()
        bundle.putBoolean("isDefault", viewModel.numOfGroupSet)
        if (activity != null) {
            Navigator.openSelectConditionForResult(
                this,
                "numofgroup",
                Target.TEMP,
                4,
                bundle
            )
        }
    }

    /**
     * Marks the search as submitted, runs the search with the current target, sends analytics
     * chosen by transitionType2, the target and whether an area summary exists, and then finishes
     * the activity with a result.
     */
    private fun onSearchClick(view: View) {
        submitted = true

        // DEEPLINK is turned into COURCE before searching, so the search, the analytics and the
        // result intent all see COURCE.
        if (target == Target.DEEPLINK) {
            target = Target.COURCE
        }
        if (target == Target.COUPON && couponLabel) {
            ReserveApplication.getInstance().counterT = 0;
        }
        viewModel.searchCourse(target)

        // fromSearchMap lives in the companion object, so the flag is visible to all code that
        // reads it, not only to this instance.
        if (transitionType2 == TransitionType.FROM_SEARCH_MAP) {
            fromSearchMap = true
        }

        ReserveApplication.getInstance().isLoggingEnabled = true
        // For FROM_HOME with the switch on, only the map events are sent, whatever the target.
        // Example: FROM_HOME, switch off, target ONEP, summary "A" sends a GA event labelled "A"
        // and a Firebase event with the term "A". With an empty summary it sends an unlabelled GA
        // event and an empty term.
        when (transitionType2) {
            TransitionType.FROM_HOME -> {
                if (binding.switchNotify.isChecked) {
                    ReserveApplication.sendGaEventWithLabel(
                        getString(R.string.screen_track_event_category_normal_reserve),
                        getString(R.string.screen_track_name_condition_search),
                        getString(R.string.screen_track_event_label_show_map)
                    )
                    if (viewModel.areaCalendar.summary.get().orEmpty().isNotEmpty()) {
                        ReserveApplication.logFirebaseEventWithTerm(
                            EventFirebase.SEARCH,
                            getString(R.string.screen_track_event_category_condition_search_normal_reserve_map),
                            viewModel.areaCalendar.summary.get().orEmpty()
                        )
                    } else {
                        ReserveApplication.logFirebaseEventWithTerm(
                            EventFirebase.SEARCH,
                            getString(R.string.screen_track_event_category_condition_search_normal_reserve_map),
                            ""
                        )
                    }
                } else {
                    if (viewModel.areaCalendar.summary.get().orEmpty().isNotEmpty()) {
                        when (target) {
                            Target.ONEP -> {
                                ReserveApplication.sendGaEventWithLabel(
                                    getString(R.string.screen_track_event_category_solo_reserve),
                                    getString(R.string.screen_track_name_search_condition_search),
                                    viewModel.areaCalendar.summary.get().orEmpty()
                                )
                                ReserveApplication.logFirebaseEventWithTerm(
                                    EventFirebase.SEARCH,
                                    getString(R.string.screen_track_event_category_condition_search_solo_reserve),
                                    viewModel.areaCalendar.summary.get().orEmpty()
                                )
                            }
                            Target.COURCE -> {
                                ReserveApplication.sendGaEventWithLabel(
                                    getString(R.string.screen_track_event_category_normal_reserve),
                                    getString(R.string.screen_track_name_condition_search),
                                    viewModel.areaCalendar.summary.get().orEmpty()
                                )
                                ReserveApplication.logFirebaseEventWithTerm(
                                    EventFirebase.SEARCH,
                                    getString(R.string.screen_track_event_category_condition_search_normal_reserve),
                                    viewModel.areaCalendar.summary.get().orEmpty()
                                )
                            }
                            else -> {
                            }
                        }
                    } else {
                        when (target) {
                            Target.ONEP -> {
                                ReserveApplication.sendGaEvent(
                                    getString(R.string.screen_track_event_category_solo_reserve),
                                    getString(R.string.screen_track_name_search_condition_search)
                                )
                                ReserveApplication.logFirebaseEventWithTerm(
                                    EventFirebase.SEARCH,
                                    getString(R.string.screen_track_event_category_condition_search_solo_reserve),
                                    ""
                                )
                            }
                            Target.COURCE -> {
                                ReserveApplication.sendGaEvent(
                                    getString(R.string.screen_track_event_category_normal_reserve),
                                    getString(R.string.screen_track_name_condition_search)
                                )
                                ReserveApplication.logFirebaseEventWithTerm(
                                    EventFirebase.SEARCH,
                                    getString(R.string.screen_track_event_category_condition_search_normal_reserve),
                                    ""
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            TransitionType.FROM_SEARCH_MAP -> {
                // The presence of a drive time in the target's SelectDetail decides whether the
                // travel-time label is added to both events.
                if (viewModel.getSelectDetail(target).travelTime?.driveTime == null) {
                    ReserveApplication.sendGaEvent(
                        getString(R.string.screen_track_event_category_normal_reserve),
                        getString(R.string.screen_track_event_action_search_result_filter_map)
                    )
                    ReserveApplication.logFirebaseEventWithType(
                        EventFirebase.SEARCH,
                        getString(R.string.screen_track_event_category_search_result_button_search_map_reserve_firebase),
                        viewModel.areaCalendar.summary.get().orEmpty(), ""
                    )
                } else {
                    ReserveApplication.sendGaEventWithLabel(
                        getString(R.string.screen_track_event_category_normal_reserve),
                        getString(R.string.screen_track_event_action_search_result_filter_map),
                        getString(R.string.screen_track_event_label_travel_time)
                    )
                    ReserveApplication.logFirebaseEventWithType(
                        EventFirebase.SEARCH,
                        getString(R.string.screen_track_event_category_search_result_button_search_map_reserve_firebase),
                        viewModel.areaCalendar.summary.get().orEmpty(),
                        getString(R.string.screen_track_event_label_travel_time)
                    )
                }
            }
            else -> {
                // Any other transition type lands here. COMPE sends only GA events, never Firebase
                // events, and COURCE reports the result-tapped action instead of the
                // condition-search name.
                if (viewModel.areaCalendar.summary.get().orEmpty().isNotEmpty()) {
                    when (target) {
                        Target.ONEP -> {
                            ReserveApplication.sendGaEventWithLabel(
                                getString(R.string.screen_track_event_category_solo_reserve),
                                getString(R.string.screen_track_name_search_condition_search),
                                viewModel.areaCalendar.summary.get().orEmpty()
                            )
                            ReserveApplication.logFirebaseEventWithTerm(
                                EventFirebase.SEARCH,
                                getString(R.string.screen_track_event_category_condition_search_solo_reserve),
                                viewModel.areaCalendar.summary.get().orEmpty()
                            )
                        }
                        Target.COURCE -> {
                            ReserveApplication.sendGaEvent(
                                getString(R.string.screen_track_event_category_normal_reserve),
                                getString(R.string.screen_track_name_condition_search_result_tapped)
                            )
                            ReserveApplication.logFirebaseEventWithTerm(
                                EventFirebase.SEARCH,
                                getString(R.string.screen_track_event_category_search_result_button_reserve_firebase),
                                viewModel.areaCalendar.summary.get().orEmpty()
                            )
                        }
                        Target.COMPE -> {
                            ReserveApplication.sendGaEventWithLabel(
                                getString(R.string.screen_track_event_category_compe_reserve),
                                getString(R.string.screen_track_name_search_condition_search),
                                viewModel.areaCalendar.summary.get().orEmpty()
                            )
                        }
                        else -> {
                        }
                    }
                } else {
                    when (target) {
                        Target.ONEP -> {
                            ReserveApplication.sendGaEvent(
                                getString(R.string.screen_track_event_category_solo_reserve),
                                getString(R.string.screen_track_name_search_condition_search)
                            )
                            ReserveApplication.logFirebaseEventWithTerm(
                                EventFirebase.SEARCH,
                                getString(R.string.screen_track_event_category_condition_search_solo_reserve),
                                ""
                            )
                        }
                        Target.COURCE -> {
                            ReserveApplication.sendGaEvent(
                                getString(R.string.screen_track_event_category_normal_reserve),
                                getString(R.string.screen_track_name_condition_search_result_tapped)
                            )
                            ReserveApplication.logFirebaseEventWithTerm(
                                EventFirebase.SEARCH,
                                getString(R.string.screen_track_event_category_search_result_button_reserve_firebase),
                                ""
                            )
                        }
                        Target.COMPE -> {
                            ReserveApplication.sendGaEvent(
                                getString(R.string.screen_track_event_category_compe_reserve),
                                getString(R.string.screen_track_name_search_condition_search)
                            )
                        }
                        else -> {
                        }
                    }
                }

                // For COMPE this second GA event follows the one above, so that target always
                // sends two GA events here.
                when (target) {
                    Target.COMPE -> ReserveApplication.sendGaEvent(
                        getString(R.string.screen_track_event_category_compe_reserve),
                        getString(R.string.screen_track_name_condition_search_result_tapped)
                    )
                    else -> {
                    }
                }
            }
        }

        // The result carries the target. For ONEP it also carries the condition text under "url"
        // and a fixed title.
        val intent = Intent()
        intent.putExtra("Target", target)
        if (target == Target.ONEP) {
            intent.putExtra("url", viewModel.getSearchConditionText())
            intent.putExtra("title", "1人予約")
        }
        parentActivity.finishWithResult(intent)
    }

    /**
     * Like onSearchClick, it runs the search and sends analytics for COURCE or COMPE, but it
     * finishes without a result and does not change a DEEPLINK target.
     */
    private fun onPlanClick(view: View) {
        submitted = true
        viewModel.searchCourse(target)

        when (target) {
            Target.COURCE -> {
                ReserveApplication.sendGaEvent(
                    getString(R.string.screen_track_event_category_normal_reserve),
                    getString(R.string.screen_track_name_plan_condition)
                )
                ReserveApplication.logFirebaseEvent(
                    EventFirebase.SEARCH,
                    getString(R.string.screen_track_event_category_name_plan_firebase)
                )
            }
            Target.COMPE -> ReserveApplication.sendGaEvent(
                getString(R.string.screen_track_event_category_compe_reserve),
                getString(R.string.screen_track_name_plan_condition)
            )
            else -> {
            }
        }
        parentActivity.finishWithoutResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The casts need the arguments built by newInstance. With no arguments or a missing key,
        // the value is null and the cast to a non-null type throws. The fields are filled before
        // super.onCreate runs.
        courseId = arguments?.getSerializable(KEY_COURSE_ID) as String
        courseName = arguments?.getSerializable(KEY_COURSE_NAME) as String
        couponNumber = arguments?.getSerializable(KEY_COUPON_NUMBER) as String
        title = arguments?.getSerializable(KEY_TITLE) as String
        transitionType2 = arguments?.getSerializable(KEY_KEY_TRANSITION_TYPE) as TransitionType

        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The progress observer is registered after the view exists because it is tied to
        // viewLifecycleOwner.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        observeProgressState()
        return view
    }

    /**
     * Requests the hit count for selectDetail. playDateId is the timestamp taken when
     * loadChangeDetail started and is used only for the load-time log. Responses that arrive after
     * detaching are ignored.
     */
    private fun fetchCourseCount(
        playDateId: Long,
        selectDetail: SelectDetail
    ) {
        viewModel.countCoursesWithCallbacks(
            selectDetail = selectDetail,
            preProcess = {
                if (reloadRequested) {
                    // The dialog's cancel action only sets cancelled. The request itself still
                    // completes, and its result is then dropped in postProcess.
                    showProgress({
                        timber.log.Timber.d("処理がキャンセルされました")
                        cancelled = true
                    })
                }
            },
            postProcess = { searchCourseRes ->
                if (!isAttached()) return@countCoursesWithCallbacks
                val afterLoadTime = System.currentTimeMillis()
                timber.log.Timber.tag("AoA: ").d("ChangeDetailFragment: load end: %sms", afterLoadTime - playDateId)

                val startRenderingTime = System.currentTimeMillis()
                dismissProgressDelayed()
                if (cancelled) {
                    cancelled = false
                } else {
                    val entry = searchCourseRes.numFound
                    // The non-null assertion throws if searchCount holds null. The bar animates
                    // from the count currently shown.
                    val lastNumFound = viewModel.searchCount.get()!!
                    animateRangeBar(lastNumFound, entry)
                    // 該当なしの場合は空き枠なしを含めて再検索
                    if (entry == 0 && viewModel.hasCourseName() && searchType != SearchType.INCLUDE_EMPTY) {
                        searchType = SearchType.INCLUDE_EMPTY
                        loadChangeDetail()
                    } else if (searchType == SearchType.INCLUDE_EMPTY) {
                        searchType = SearchType.NORMAL
                    }
                    val endRendererTime = System.currentTimeMillis()
                    timber.log.Timber.tag("AoA: ")
                        .d("ChangeDetailFragment: rendering end: %sms", endRendererTime - startRenderingTime)
                }
                viewModel.isCompeSearch = false
            },
            failureProcess = {
                if (!isAttached()) return@countCoursesWithCallbacks
                dismissProgressDelayed()
            },
        )
    }

    /**
     * Same flow as fetchCourseCount, but through countCoursesWithRetry and without the
     * empty-result retry, so searchType is left unchanged here.
     */
    private fun fetchCourseCountFromMap(
        playDateId: Long,
        selectDetail: SelectDetail
    ) {
        viewModel.countCoursesWithRetry(
            selectDetail = selectDetail,
            preProcess = {
                if (reloadRequested) {
                    showProgress({
                        timber.log.Timber.d("処理がキャンセルされました")
                        cancelled = true
                    })
                }
            },
            postProcess = { searchCourseRes ->
                if (!isAttached()) return@countCoursesWithRetry
                val afterLoadTime = System.currentTimeMillis()
                timber.log.Timber.tag("AoA: ").d("ChangeDetailFragment: load end: %sms", afterLoadTime - playDateId)
                val startRenderingTime = System.currentTimeMillis()
                dismissProgressDelayed()
                if (cancelled) {
                    cancelled = false
                } else {
                    val numFound = searchCourseRes.numFound
                    val lastNumFound = viewModel.searchCount.get()!!
                    animateRangeBar(lastNumFound, numFound)
                    val endRendererTime = System.currentTimeMillis()
                    timber.log.Timber.tag("AoA: ")
                        .d("ChangeDetailFragment: rendering end: %sms", endRendererTime - startRenderingTime)
                }
                viewModel.isCompeSearch = false
            },
            failureProcess = {
                if (!isAttached()) return@countCoursesWithRetry
                dismissProgressDelayed()
            },
        )
    }

    override fun setupTitle() {
        super.setupTitle()
        // The title from the arguments wins; an empty one falls back to the string resource.
        val title = if (this.title.isNotEmpty()) this.title else getString(R.string.change_detail_title)
        setActionBarTitle(title)
    }

    override fun onResume() {
        super.onResume()

        // Both identifiers empty means the screen was opened for general conditions rather than
        // for one course's plan. Analytics for screen views are split on that and then on
        // transitionType2.
        val isSelectCourseId = courseId.isEmpty() && courseName.isEmpty()
        if (isSelectCourseId) {
            if (transitionType2 == TransitionType.FROM_HOME) {
                ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_search_condition))
                when (target) {
                    Target.ONEP -> {
                        ReserveApplication.logFirebaseScreenView(
                            getString(R.string.screen_track_name_search_condition_onep_firebase),
                            ChangeDetailFragment::class.java.simpleName
                        )
                        Repro.track(getString(R.string.repro_track_name_select_condition_solo))
                    }
                    Target.COURCE -> {
                        Repro.track(getString(R.string.repro_track_name_select_condition))
                        ReserveApplication.logFirebaseScreenView(
                            getString(R.string.screen_track_name_search_condition),
                            ChangeDetailFragment::class.java.simpleName
                        )
                    }
                    else -> {
                    }
                }
            } else if (transitionType2 == TransitionType.FROM_SEARCH_MAP) {
                ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_condition_search_map))
                ReserveApplication.logFirebaseScreenView(
                    getString(R.string.screen_track_name_condition_search_map),
                    ChangeDetailFragment::class.java.simpleName
                )
                Repro.track(getString(R.string.repro_track_name_search_map_condition))
            } else {
                ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_condition_search_result))
                ReserveApplication.logFirebaseScreenView(
                    getString(R.string.screen_track_name_condition_search_result),
                    ChangeDetailFragment::class.java.simpleName
                )
                Repro.track(getString(R.string.repro_track_name_search_result_condition))
            }
        } else {
            ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_plan_condition))
            ReserveApplication.logFirebaseScreenView(
                getString(R.string.screen_track_name_plan_condition_firebase),
                ChangeDetailFragment::class.java.simpleName
            )
            Repro.track(getString(R.string.repro_track_name_plan_calendar_condition))
        }
        // Resetting on every resume keeps an INCLUDE_EMPTY state from an earlier retry from
        // blanking the next search.
        searchType = SearchType.NORMAL
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        // Leaving without the search or plan button drops the edits by resetting the search
        // conditions.
        if (!submitted) {
            viewModel.resetSearchCondition();
        }
        ReserveApplication.getInstance().isHidden = false
    }

    /**
     * The parameter is untyped because the same stream carries both system status and load-state
     * values; any other value is ignored. For LOAD_DATA it reads what loadChangeDetail stored, and
     * nothing happens if either value is null.
     */
    private fun onMaintenanceChanged(isMaintenance: Any?) {
        timber.log.Timber.d("isMaintenanceLiveData: $isMaintenance")
        when (isMaintenance) {
            SystemStatus.SYSTEM_UNDER_MAINTENANCE -> navigateToSorry()
            SearchViewModel.LoadState.LOAD_DATA -> {
                viewModel.playDateId?.let { playDateId ->
                    viewModel.selectDetail?.let { selectDetail ->
                        if (viewModel.type === TransitionType.FROM_SEARCH_MAP) {
                            fetchCourseCountFromMap(playDateId, selectDetail)
                        } else {
                            fetchCourseCount(playDateId, selectDetail)
                            // When the conditions ask for points and coupons and counterT is not
                            // 1, the coupon banner is hidden.
                            if (selectDetail.availableServices.pointsAndCoupons
                                && ReserveApplication.getInstance().counterT != 1
                            ) {
                                binding.secondContainer.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCouponSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        // Saves the switch state as the search mode; the button argument is not needed.
        viewModel.saveSearchMode(isChecked)
    }

    companion object {

        /**
         * These keys hold the same strings that newInstance writes, so onCreate reads back exactly
         * what was stored.
         */
        private const val KEY_COURSE_ID = "CourseId"
        private const val KEY_COURSE_NAME = "CourseName"
        private const val KEY_COUPON_NUMBER = "KEY_COUPON_NUMBER"
        private const val KEY_TITLE = "title"
        private const val KEY_KEY_TRANSITION_TYPE = "TransitionType"

        /**
         * Set by onSearchClick when the screen was opened from the search map. Nothing here sets
         * it back to false.
         */
        var fromSearchMap: Boolean = false

        /**
         * The defaults are empty strings. With them, onResume treats the screen as the general
         * condition screen and setupTitle uses the default title.
         */
        fun newInstance(
            target: Target,
            type: TransitionType,
            courseId: String = "",
            courseName: String = "",
            title: String = "",
            couponNumber: String = ""
        ): ChangeDetailFragment {
            val args = Bundle()
            args.putSerializable("Target", target)
            args.putSerializable("TransitionType", type)
            args.putSerializable("title", title)
            args.putSerializable("CourseId", courseId)
            args.putSerializable("CourseName", courseName)
            args.putSerializable("KEY_COUPON_NUMBER", couponNumber)
            val fragment = ChangeDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun applyCouponLayout() {
        // The course flag is true only while counterT equals 1.
        viewModel.courseFlagFlow2.set(ReserveApplication.getInstance().counterT == 1)
        // Coupon results get new wrap-content layout params that place the scroll view above the
        // coupon-number row; they replace any earlier params. The label is filled from
        // couponNumber.
        if (transitionType2 == TransitionType.FROM_SEARCH_RESULTS_OF_COUPON) {
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rlCouponNumber)
            findCachedView(R.id.scrollView)!!.layoutParams = layoutParams
            (findCachedView(R.id.txtCouponName) as android.widget.TextView).text = getString(R.string.coupon_item_coupon_number_label, couponNumber)
        }
    }

    /**
     * Runs a 250 ms integer animation and writes each frame's value into searchCount, so bound
     * views count up or down. Example: going from 40 to 12 shows falling values and ends at 12.
     * The next response reads that final value as lastNumFound.
     */
    private fun animateRangeBar(lastNumFound: Int, entry: Int) {
        // 数字の変化をアニメーション
        val fromValue = lastNumFound
        val toValue = entry
        val valueAnimator = ValueAnimator.ofInt(fromValue, toValue)
        valueAnimator.duration = 250
        valueAnimator.start()
        // アニメーションの経過で件数に値をセット
        valueAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            viewModel.searchCount.set(value)
        }
    }

    /**
     * Two-way link between the price helper and the header range bar. The helper moves the pins by
     * index, and user drags send both pin indices and pin values back to the helper.
     */
    private fun bindRangeBar() {
        viewModel.priceHelper.rangeListener = object : IntRangeListener {
            override fun onRangeChanged(leftValue: Int, rightValue: Int) {
                // 左右の距離を設定
                binding.includedHeader.rangeBar.setRangePinsByIndices(leftValue, rightValue)
            }
        }

        binding.includedHeader.rangeBar.setOnRangeBarChangeListener { _, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue ->
            viewModel.priceHelper
                .onPinValuesChanged(leftPinIndex, leftPinValue, rightPinIndex, rightPinValue)
        }
    }

    private fun bindClickListeners() {
        binding.thirdIncluded.nextButton.setOnClickListener { onTravelTimeHelpClick(it) }

        // 中心地点欄
        binding.thirdIncluded.titleText.setOnClickListener { onCenterPointClick(it) }

        // 中心地点クリア
        binding.thirdIncluded.prevButton.setOnClickListener { onClearClick(it) }

        // 移動時間欄
        binding.thirdIncluded.dateText.setOnClickListener { onDriveTimeClick(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onClearClick(view: View) {
        viewModel.clearTravelTime()
    }

    /**
     * Builds five change callbacks and hands them to bindCallbacks in a fixed order; what each
     * position watches is set by bindCallbacks. Edits reload the count without the progress
     * dialog, and while isCompeSearch is true none of them reloads.
     */
    private fun registerObservers() {

        val couponLaeblObserver = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                reloadRequested = false
                if (isFromSearchFlow && !viewModel.isCompeSearch) {
                    loadChangeDetail()
                }
            }
        }

        // Throttled callback; it reloads only when the view model reports that the screen comes
        // from search results.
        val onPlayerClickObserver = object : ThrottledPropertyCallback() {
            override fun onThrottledChanged(sender: Observable, propertyId: Int) {
                reloadRequested = false
                // Reloads only for the search-flow screens.
                if (viewModel.isFromSearchResults() && !viewModel.isCompeSearch) {
                    loadChangeDetail()
                }
            }
        }
        // Unlike the others, this one leaves reloadRequested as it is and reloads on any screen
        // type.
        val isPlayerLiveDataObserver = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (!viewModel.isCompeSearch) {
                    loadChangeDetail()
                }
            }
        }

        val placeNameDataObserver = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The highway choice is reset to its placeholder labels on every place change,
                // even when the reload below is skipped for a compe search or a detail target.
                viewModel.saveHighwayInfo("", "指定なし", "", "指定なし", "", "指定なし", null)
                if (viewModel.isCompeSearch || viewModel.isFromDetailTarget) {
                    return
                }
                loadChangeDetail()
            }
        }

        // Reloads pass through reloadTrigger rather than calling loadChangeDetail directly.
        val isClearLiveDataObserver = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                reloadRequested = false
                if (isFromSearchFlow && !viewModel.isCompeSearch) {
                    reloadTrigger.debounce { loadChangeDetail() }
                }
            }
        }

        viewModel.bindCallbacks(
            couponLaeblObserver,
            isPlayerLiveDataObserver,
            placeNameDataObserver,
            onPlayerClickObserver,
            isClearLiveDataObserver
        )
    }

    /**
     * Routes both maintenance status and LOAD_DATA events to onMaintenanceChanged for as long as
     * the view lives.
     */
    private fun observeProgressState() {
        loginViewModel.eventLiveData.observe(viewLifecycleOwner, { isMaintenance ->
            onMaintenanceChanged(isMaintenance)
        })
    }

    /**
     * Shows the travel-time help text. Both dialog buttons only close it.
     */
    private fun onTravelTimeHelpClick(view: View) {
        DialogHelper.showMessageDialog(
            view.context,
            getString(R.string.change_detail_show_travel_time_help),
            positiveText = getString(R.string.common_message_close),
            onClickPositiveButton = { dialog, which ->
                onHelpDialogClose(dialog, which)
            },
            onClickNegativeButton = { dialog, which ->
                onHelpDialogOk(dialog, which)
            }
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onHelpDialogOk(dialog: DialogInterface, which: Int) {
        // NO-OP
    }

    private fun onCenterPointClick(view: View) {
        openCenterPointPicker()
    }

    /**
     * Setting the flag before loading makes the count request show the cancellable progress
     * dialog.
     */
    private fun requestReload() {
        reloadRequested = true
        loadChangeDetail()
    }

    private fun onDriveTimeClick(view: View) {
        // The drive-time list opens only once a center point is shown in the title text.
        if (binding.thirdIncluded.titleText.text.isNotEmpty()) {
            showDriveTimeDialog()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onHelpDialogClose(dialog: DialogInterface, which: Int) {
        // NO-OP
    }

    private fun openCenterPointPicker() {
        if (activity == null) return
        // Unlike the other pickers, this uses the current target instead of Target.TEMP. Its
        // answer comes back with request code 9.
        Navigator.openSelectConditionForResult(this, "ACTION_SELECT_CENTER_POINT", target, 9, null)
    }

    private fun showDriveTimeDialog() {
        val context = context
            ?: return

        val items = ArrayList<String>()
        // The list comes from a string array, and the tapped index is matched to the EnumDriveTime
        // with the same ordinal. The array order must follow the enum order, and an index beyond
        // the enum saves nothing.
        val driveTimeDistanceArray = resources.getStringArray(R.array.arr_travel_time_distance_by_time)
        items.addAll(driveTimeDistanceArray)

        // setItems takes an array, so the list is copied into one of the same size.
        val charSequences = arrayOfNulls<String>(items.size)
        items.toArray(charSequences)
        AlertDialog.Builder(context, R.style.ReserveAlertDialogStyle)
            .setItems(charSequences) { dialog, which ->
                dialog.dismiss()

                for (enumDriveTime in EnumDriveTime.values()) {
                    if (enumDriveTime.ordinal == which) {
                        viewModel.saveDriveTime(enumDriveTime)
                    }
                }
            }
            .setCancelable(true)
            .create()
            .show()
    }

    private val isFromSearchFlow: Boolean
        private get() {
            // True for the four transition types that count as the search flow; every other type
            // makes the coupon and clear observers skip reloading.
            return type == TransitionType.FROM_SEARCH_RESULTS ||
                    type == TransitionType.FROM_HOME ||
                    type == TransitionType.FROM_SEARCH_MAP ||
                    type == TransitionType.FROM_SEARCH_RESULTS_OF_COUPON
        }

    /**
     * Prepares one count request. It takes the current SelectDetail, adjusts it for the
     * empty-result retry, COMPE or COUPON, stores it with a start timestamp on the view model and
     * emits LOAD_DATA. onMaintenanceChanged reads both values back, so they must be stored before
     * the emit.
     */
    private fun loadChangeDetail() {
        timber.log.Timber.tag("AoA: ").d("ChangeDetailFragment: load start")
        val playDateId = System.currentTimeMillis()
        val selectDetail = viewModel.getSelectDetail()
        // Retry mode: areas are emptied, every boolean flag is set to false, highway and IC
        // distance are blanked, the price spans 0 to 99999, player stars drop to 0 and
        // isIncludeEmpty is set. Fields not assigned here stay as getSelectDetail returned them.
        if (searchType == SearchType.INCLUDE_EMPTY) {
            selectDetail.areaList = mutableListOf()
            selectDetail.availableServices = AvailableServices(false, false)
            selectDetail.courseType = CourseType(false, false, false, false, false, false)
            selectDetail.exclusion = Exclusion(
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false
            )
            selectDetail.highway = Highway(
                Highway.HighwayBase("", "", "", ""),
                Highway.HighwayBase("", "", "", ""),
                null
            )
            selectDetail.icDistance = IcDistance("")
            selectDetail.numOfGroup = NumOfGroup(Target.TEMP, Target.TEMP.ordinal, false, false)
            selectDetail.playStyle = PlayStyle(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false)
            selectDetail.playerStars = PlayerStars(0.0f)
            selectDetail.price = Price(0, 99999)
            selectDetail.specialPlan = SpecialPlan(false, false)
            selectDetail.startTime = StartTime(false, false, false, false, false, false, false, false)
            selectDetail.isIncludeEmpty = true
        }
        // COMPE searches set the group target to COMPE and replace the exclusion with a fixed one
        // whose seventh flag is true. This runs after the retry blanking, so it overrides it.
        if (target == Target.COMPE) {
            selectDetail.numOfGroup.target = Target.COMPE
            selectDetail.exclusion = Exclusion(false, false, false, false, false, false, true, false, false)
        }
        // Outside counterT 1, a coupon search drops its course-id restriction.
        if (target == Target.COUPON && ReserveApplication.getInstance().counterT != 1) {
            selectDetail.courseIds = ""
        }
        viewModel.playDateId = playDateId
        viewModel.selectDetail = selectDetail
        loginViewModel.emitEvent(SearchViewModel.LoadState.LOAD_DATA)
    }
}
