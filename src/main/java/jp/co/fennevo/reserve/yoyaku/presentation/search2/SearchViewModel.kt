/*
 * Backs a search-condition form: it holds one helper object per group of controls and moves values
 * between those helpers and stored SelectDetail records. loadSearch must run first, because it
 * sets the lateinit type and target that nearly every other method reads. It then loads a
 * SelectDetail asynchronously, and handleSelectDetail pushes it into every helper. getSelectDetail
 * goes the other way: it merges the stored area, course and travel values with the helpers'
 * current values, and searchCourse saves the result under the target. The checkbox handlers keep
 * paired options mutually exclusive across the play-style, special-plan and exclusion helpers,
 * while place and drive-time choices are saved under Target.TEMP and shown through
 * travelTimeHelper only when their callbacks run.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search2

import android.content.Context
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.google.android.libraries.places.api.model.Place
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.AreaInfoValues
import jp.co.fennevo.reserve.yoyaku.common.EnumDriveTime
import jp.co.fennevo.reserve.yoyaku.common.EnumSearchResultMode
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.AreaProvider
import jp.co.fennevo.reserve.yoyaku.usecase.ClearCourseAreaUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.ClearTravelTimeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchCourseCountUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchCourseCountUseCase2
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchResultModeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.HomeMenuBuilder
import jp.co.fennevo.reserve.yoyaku.usecase.IsCacheSelectDetailUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.NumOfGroupUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.PlaydateRangeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.TravelTimeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SavePriceUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SaveSearchModeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader
import jp.co.fennevo.reserve.yoyaku.usecase.SelectPriceLoader
import jp.co.fennevo.reserve.yoyaku.usecase.UpdateTravelTimeUseCase
import jp.co.fennevo.reserve.yoyaku.feature.entity.NumOfGroup
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlayStyle
import jp.co.fennevo.reserve.yoyaku.feature.entity.Price
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseCountRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectPrice
import jp.co.fennevo.reserve.yoyaku.feature.entity.TravelTime
import jp.co.fennevo.reserve.yoyaku.presentation.place.SuggestItem
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.AreaSearchViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.CourseTypeOptions
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.DistanceFilter
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ExclusionOptions
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.GroupLabel
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.HighwaySelection
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.IcDistance2
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.NumOfGroup2
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PlayStyleViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PlayerStarsViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PlaydateViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PriceViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ServiceOptions
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.SpecialPlanFilter
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.StartTimeFilter
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ValuePlanState

/**
 * Each injected use case reads or writes one piece of the stored search condition, usually keyed
 * by a Target. Many calls here pass Target.TEMP rather than the screen's own target, so values
 * move between the two keys explicitly.
 */
class SearchViewModel(
    private val searchConditionUseCase: HomeMenuBuilder,
    private val selectDetailUseCase: SelectDetailLoader,
    private val getSearchCourseCountUseCase: GetSearchCourseCountUseCase,
    private val getSelectPriceUseCase: SelectPriceLoader,
    private val saveSelectPriceUseCase: SavePriceUseCase,
    private val selectPlaydateUseCase: PlaydateRangeUseCase,
    private val selecrNumOfGroupUseCase: NumOfGroupUseCase,
    private val getAreaListUseCase: AreaProvider,
    private val clearPlaceUseCase: ClearCourseAreaUseCase,
    private val deleteCacheSelectDetailUseCase: IsCacheSelectDetailUseCase,
    private val getSearchModeUseCase: GetSearchResultModeUseCase,
    private val saveSearchModeUseCase: SaveSearchModeUseCase,
    private val getSearchMapCountUseCase: GetSearchCourseCountUseCase2,
    private val clearTravelTimeUseCase: ClearTravelTimeUseCase,
    private val saveCenterPointUseCase: UpdateTravelTimeUseCase,
    private val saveDriveTimeUseCase: TravelTimeUseCase,
    private val context: Context
) : BaseViewModel() {


    /**
     * Both are set only by loadSearch; calling any predicate or getSelectDetail before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: TransitionType
    lateinit var target: Target
    /**
     * cancelListener is the OnFinishListener and fires only from prepareSearch; finishListener is
     * the OnCancelListener and fires only from handleSelectDetail.
     */
    var cancelListener: OnFinishListener? = null
    var finishListener: OnCancelListener? = null
    /**
     * playDateSet gates updatePlayDateIfNeeded and priceSet gates the price save in searchCourse;
     * the reset methods clear them and prepareSearch or startSearch set them.
     */
    private var playDateSet = false
    private var priceSet = false
    /**
     * True after prepareSearch stores the default group for COMPE, false after resetNumOfGroup;
     * outside code can read it but not write it.
     */
    var numOfGroupSet = false
        private set

    /**
     * Set to true by prepareSearch, startSearch and startNoneSearch; nothing in this class sets it
     * back to false.
     */
    var isCompeSearch = false

    /**
     * isFromDetailTarget makes loadSearch read Target.TEMP and makes handleSelectDetail take
     * highway values from ReserveApplication; isFromDetailCallback makes handleSelectDetail finish
     * with searchCourse.
     */
    var isFromDetailTarget = false
        private set
    private var isFromDetailCallback = false

    var playDateId: Long? = null

    var selectDetail: SelectDetail? = null

    /**
     * The area groups are fetched once, when the view model is built, and not reloaded later.
     */
    val areaCalendar = AreaSearchViewModel(context, getAreaListUseCase.getAreaGroups())
    val playDateHelper = PlaydateViewModel(context)
    val priceHelper = PriceViewModel(context)
    val groupLabelHelper = GroupLabel(context)
    val startTimeHelper = StartTimeFilter()
    val playerStarsHelper = PlayerStarsViewModel(context)
    val playStyleHelper = PlayStyleViewModel()
    val numOfGroupHelper = NumOfGroup2(context)
    val highwaySelection = HighwaySelection()
    val icDistanceHelper = IcDistance2(context)
    val courseTypeHelper = CourseTypeOptions()
    val areaRepository = ServiceOptions()
    val specialPlanHelper = SpecialPlanFilter()
    val travelTimeHelper = DistanceFilter(context)
    val exclusionHelper = ExclusionOptions()
    val valuePlanHelper = ValuePlanState()

    /**
     * searchCount is reset to 0 by loadSearch, and courseFlagFlow is set there to whether the
     * screen came from plan selection.
     */
    val searchCount = ObservableField<Int>()
    val courseFlagFlow2 = ObservableField<Boolean>()
    val courseFlagFlow = ObservableField<Boolean>()

    enum class LoadState {
        LOAD_DATA
    }

    interface OnFinishListener {
        fun onFinish()
    }

    interface OnCancelListener {
        fun onCancel()
    }

    // Builds a Japanese-style address from the place's components, or falls back to its formatted address.
    private fun addressFromPlace(place: Place): String {
        var addressString: String = ""
        // Reversing the component list changes the order in which unmatched components are
        // appended to areaAddress.
        val components = place.addressComponents?.asList()?.reversed()
        if (components != null) {
            var areaAddress = ""
            var sublocality2 = ""
            var sublocality3 = ""
            var sublocality4 = ""
            var premiseNo = ""
            var subpremiseNo = ""
            components.forEach {
                when {
                    // Postal code and country components are dropped from the built address.
                    it.types.contains("postal_code") || it.types.contains("country") -> { }
                    // Each sublocality level keeps only the last component seen for it, and the
                    // levels are appended after areaAddress in the fixed order 2, 3, 4, wherever
                    // they appeared in the list.
                    it.types.contains("sublocality_level_2") -> sublocality2 = it.shortName.orEmpty()
                    it.types.contains("sublocality_level_3") -> sublocality3 = it.shortName.orEmpty()
                    it.types.contains("sublocality_level_4") -> sublocality4 = it.shortName.orEmpty()
                    it.types.contains("premise") -> premiseNo += (if (premiseNo.isEmpty()) "\u2212" else " ") + it.shortName.orEmpty()
                    // Subpremises get no leading separator here; the separator is added when the
                    // final string is assembled.
                    it.types.contains("subpremise") -> subpremiseNo += (if (subpremiseNo.isEmpty()) "" else " ") + it.shortName.orEmpty()
                    else -> areaAddress += it.shortName.orEmpty()
                }
            }
            addressString =
                areaAddress + sublocality2 + sublocality3 + sublocality4 + if (subpremiseNo.isNotEmpty()) (premiseNo + (if (premiseNo.isEmpty()) "\u2212" else " ") + subpremiseNo) else premiseNo
        } else {
            // Without components, the formatted address is used, or an empty string if that is
            // also missing.
            addressString = place.address ?: ""
        }
        return addressString
    }

    /**
     * Returns the text shown as the travel-time centre point: empty for no travel time, the
     * current-place string resource when isCurrentPlace is true, otherwise the stored display
     * address or an empty string.
     */
    private fun displayAddressOf(time: TravelTime?): String {
        if (time == null) {
            return ""
        }
        return if (time.isCurrentPlace == true) {
            context.getString(R.string.search_map_current_place)
        } else {
            time.displayAddress.orEmpty()
        }
    }

    private fun resolveAddressLabel(suggestItem: SuggestItem?, place: Place): String {
        var addressText: String = suggestItem?.address.orEmpty()
        if (addressText.isNotEmpty()) {
            addressText = addressText.replace("日本、", "").replace(" 日本", "")
        }
        val name = suggestItem?.name
        if (name.isNullOrEmpty()) {
            return addressText
        }
        return if (addressText.isNotEmpty()) {
            "$name\u3000$addressText"
        } else {
            addressFromPlace(place)
        }
    }

    /**
     * Success branch of loadSearch. It copies every part of the loaded detail into the matching
     * helper, then may notify finishListener. It runs searchCourse last, so getSelectDetail there
     * reads the values just applied.
     */
    private fun handleSelectDetail(detail: SelectDetail) {
        areaCalendar.applyDetail(detail)
        // When the detail has no play date, playDateHelper keeps whatever it held before.
        if (detail.selectPlaydate != null) {
            playDateHelper.applySelection(detail.selectPlaydate!!)
        }
        priceHelper.applyDetail(detail)
        groupLabelHelper.update(detail)
        startTimeHelper.updateFromDetail(detail)
        playerStarsHelper.applyDetail(detail)
        playStyleHelper.applyDetail(detail)
        numOfGroupHelper.update(detail)
        // For a detail-target load, the seven highway arguments come from ReserveApplication
        // fields chosen by target rather than from the detail; COMPE passes a null list text, and
        // other targets pass empty strings and null.
        if (isFromDetailTarget) {
            val selectedHighwayId: String
            val selectedHighwayName: String
            val selectedIcId: String
            val selectedIcName: String
            val toIcId: String
            val toIcName: String
            val highwayListText: String?
            when (target) {
                Target.COURCE -> {
                    selectedHighwayId = ReserveApplication.getInstance().searchArea
                    selectedHighwayName = ReserveApplication.getInstance().searchCity
                    selectedIcId = ReserveApplication.getInstance().searchPrefecture
                    selectedIcName = ReserveApplication.getInstance().searchCourse
                    toIcId = ReserveApplication.getInstance().screenName
                    toIcName = ReserveApplication.getInstance().lastScreenClass
                    highwayListText = ReserveApplication.getInstance().savedDeepLink
                }
                Target.COMPE -> {
                    selectedHighwayId = ReserveApplication.getInstance().searchDate
                    selectedHighwayName = ReserveApplication.getInstance().searchKeyword
                    selectedIcId = ReserveApplication.getInstance().gcId
                    selectedIcName = ReserveApplication.getInstance().gcName
                    toIcId = ReserveApplication.getInstance().isswitchParam
                    toIcName = ReserveApplication.getInstance().pushNotification
                    highwayListText = null
                }
                else -> {
                    selectedHighwayId = ""
                    selectedHighwayName = ""
                    selectedIcId = ""
                    selectedIcName = ""
                    toIcId = ""
                    toIcName = ""
                    highwayListText = null
                }
            }
            highwaySelection.select(
                selectedHighwayId,
                selectedHighwayName,
                selectedIcId,
                selectedIcName,
                toIcId,
                toIcName,
                highwayListText
            )
        } else {
            // Otherwise highway state is taken from the loaded detail itself.
            highwaySelection.update(detail)
        }
        icDistanceHelper.update(detail)
        courseTypeHelper.update(detail)
        areaRepository.update(detail)
        specialPlanHelper.bindSpecialPlans(detail)
        exclusionHelper.update(detail)
        val time = detail.travelTime
        // The centre point label uses the current-place string when the stored travel time marks
        // one; the drive time is passed as is, including null.
        travelTimeHelper.setCenterPoint(displayAddressOf(time))
        travelTimeHelper.setDistanceText(time?.driveTime)
        // FROM_SELECT_DETAIL and any unlisted transition type skip the onCancel notification.
        if (type == TransitionType.FROM_SEARCH_RESULTS ||
            type == TransitionType.FROM_HOME ||
            type == TransitionType.FROM_SEARCH_MAP ||
            type == TransitionType.FROM_SELECT_PLAN ||
            type == TransitionType.FROM_SEARCH_RESULTS_OF_COUPON
        ) {
            finishListener?.onCancel()
        }
        // Only the detail-callback path saves the condition immediately after loading.
        if (isFromDetailCallback) {
            searchCourse(target)
        }
    }

    /**
     * True for COURCE, NONE, DEEPLINK, CALENDAR_DEEPLINK, COUPON and PLAN_VIEW_CALENDAR; false for
     * COMPE and every other target.
     */
    fun isCourseOrNoneTarget(): Boolean {
        return (target == Target.COURCE || target == Target.NONE || target == Target.DEEPLINK || target == Target.CALENDAR_DEEPLINK || target == Target.COUPON|| target == Target.PLAN_VIEW_CALENDAR)
    }

    /**
     * True only for COMPE reached from search results, home or the search map.
     */
    fun isCompeFromSearch(): Boolean {
        return ((type == TransitionType.FROM_SEARCH_RESULTS ||
                type == TransitionType.FROM_HOME ||
                type == TransitionType.FROM_SEARCH_MAP) &&
                target == Target.COMPE)
    }

    /**
     * Self and caddie are mutually exclusive: checking one clears the other, and unchecking leaves
     * the other as it is.
     */
    fun onCaddieTypeChanged(view: View, checked: Boolean) {
        if ((view.id == R.id.caddie_type_self) && checked) {
            playStyleHelper.caddie2.set(false)
        }
        if (view.id == R.id.caddie_type_caddie && checked) {
            playStyleHelper.self2.set(false)
        }
    }

    /**
     * True for the four search entry types; FROM_SELECT_PLAN and FROM_SELECT_DETAIL give false.
     */
    fun isFromSearchResults(): Boolean {
        return (type == TransitionType.FROM_SEARCH_RESULTS ||
                type == TransitionType.FROM_HOME ||
                type == TransitionType.FROM_SEARCH_MAP) ||
                type == TransitionType.FROM_SEARCH_RESULTS_OF_COUPON
    }

    /**
     * Cart and walk are mutually exclusive in the same way as the caddie pair.
     */
    fun onCartTypeChanged(view: View, checked: Boolean) {
        if ((view.id == R.id.cart_type_cart) && checked) {
            playStyleHelper.walk2.set(false)
        }
        if (view.id == R.id.cart_type_walk && checked) {
            playStyleHelper.cart2.set(false)
        }
    }

    /**
     * Keeps the rule that the no-premium twosome option implies twosome: unchecking twosome also
     * clears no-premium, and checking no-premium also checks twosome.
     */
    fun onTwosomeChanged(view: View, checked: Boolean) {
        if (view.id == R.id.twosomeButton) {
            playStyleHelper.twosome2.set(checked)
            if (!checked) {
                playStyleHelper.twosomeNoPremium2.set(checked)
            }
        }
        if (view.id == R.id.towsomeNoPremiumbutton) {
            playStyleHelper.twosomeNoPremium2.set(checked)
            if (checked) {
                playStyleHelper.twosome2.set(checked)
            }
        }
    }

    /**
     * Same as isFromSearchResults but also true for FROM_SELECT_PLAN.
     */
    fun isFromSearchResultsOrPlan(): Boolean {
        return (type == TransitionType.FROM_SEARCH_RESULTS ||
                type == TransitionType.FROM_HOME ||
                type == TransitionType.FROM_SEARCH_MAP) ||
                (type == TransitionType.FROM_SELECT_PLAN) ||
                type == TransitionType.FROM_SEARCH_RESULTS_OF_COUPON
    }

    /**
     * Saves the current condition under the given target. The detail is built from the form merged
     * with stored values, and the search mode may be copied along with it. It does not run a
     * search itself.
     */
    fun searchCourse(target: Target) {
        // The !== identity check behaves like != for enum constants, so every type except
        // FROM_SELECT_DETAIL may store a price here.
        if (type !== TransitionType.FROM_SELECT_DETAIL) {
            // When priceSet is true, a freshly constructed Price and PlayStyle are stored under
            // the target in place of the form values.
            if (priceSet) {
                val result = Price()
                val playStyle = PlayStyle()
                val price = SelectPrice(result, playStyle)
                saveSelectPriceUseCase.storePriceAndPlayStyle(SavePriceUseCase.SelectPriceParams(target,price))
            }
        }
        // The callback path merges the form with the target's own stored values; the normal path
        // merges with Target.TEMP and then saves the result under the target.
        if (isFromDetailCallback) {
            val detail = getSelectDetail(target)
            selectDetailUseCase.saveSelectDetail(target, detail)
        } else {
            val detail = getSelectDetail(Target.TEMP)
            // A COUPON save clears courseIds unless ReserveApplication.counterT is exactly 1.
            if (target == Target.COUPON &&
                ReserveApplication.getInstance().counterT != 1) {
                detail.courseIds = ""
            }
            selectDetailUseCase.saveSelectDetail(target, detail)
            deleteCacheSelectDetailUseCase.isCached(target)
        }

        // From home with a course target, the search mode stored for Target.TEMP is copied to the
        // target asynchronously; a failed read is ignored and nothing is saved.
        if (type == TransitionType.FROM_HOME && target == Target.COURCE) {
            getSearchModeUseCase.execute({ result ->
                result.fold({}, {searchMode ->
                    saveSearchModeUseCase.execute({
                    }, SaveSearchModeUseCase.SearchModeParams(target, searchMode))
                })
            }, Target.TEMP)
        }
        ReserveApplication.getInstance().isHidden = false
    }

    /**
     * True only for FROM_SEARCH_MAP.
     */
    fun isFromSearchMap(): Boolean {
        return type == TransitionType.FROM_SEARCH_MAP
    }

    /**
     * Half round and 1.5 round exclude each other. Checking half round also clears the exclusion
     * helper's half-play flag, and checking 1.5 round or the exclusion half-play box clears
     * halfPlay3.
     */
    fun onRoundTypeChanged(
        view: View,
        checked: Boolean
    ) {
        if ((view.id == R.id.round_type_half) && checked) {
            playStyleHelper.onePointFiveRound2.set(false)
            exclusionHelper.halfPlay2.set(false)
        }
        if ((view.id == R.id.round_type_onePointFiveRound) && checked) {
            playStyleHelper.halfPlay3.set(false)
        }
        if (view.id == R.id.exclusionHalfPlay && checked) {
            playStyleHelper.halfPlay3.set(false)
        }
    }

    /**
     * True only for FROM_SEARCH_RESULTS_OF_COUPON when ReserveApplication.counterT equals 1.
     */
    fun isCouponSearch(): Boolean {
        return (type == TransitionType.FROM_SEARCH_RESULTS_OF_COUPON && ReserveApplication.getInstance().counterT == 1)
    }

    /**
     * The play-style and exclusion half-play boxes exclude each other: checking either one clears
     * the other.
     */
    fun onHalfPlayChanged(
        view: View,
        checked: Boolean
    ) {
        if ((view.id == R.id.half_play_onep) && checked) {
            exclusionHelper.halfPlay2.set(false)
        }
        if ((view.id == R.id.exclusion_half_play_onep) && checked) {
            playStyleHelper.halfPlay3.set(false)
        }
    }

    /**
     * True only when the screen came from home with target COURCE; searchCourse and prepareSearch
     * use the same condition.
     */
    fun isFromHomeCourse(): Boolean {
        return type == TransitionType.FROM_HOME && target == Target.COURCE
    }

    /**
     * True for the same six targets as isCourseOrNoneTarget.
     */
    fun isTargetCourseOrNoneOrLink(): Boolean {
        return (target == Target.COURCE || target == Target.NONE || target == Target.DEEPLINK || target == Target.CALENDAR_DEEPLINK || target == Target.COUPON|| target == Target.PLAN_VIEW_CALENDAR)
    }

    /**
     * Open competition cannot be both requested as a special plan and excluded; checking one side
     * clears the other.
     */
    fun onOpenCompeChanged(view: View, checked: Boolean) {
        if (view.id == R.id.specialPlanOpenCompe && checked) {
            exclusionHelper.openCompe2.set(false)
        }
        if (view.id == R.id.exclusionOpenCompe && checked) {
            specialPlanHelper.openCompe4.set(false)
        }
    }

    /**
     * Saves the helper's play date range under the target only when coming from search results or
     * the map after prepareSearch or startSearch set playDateSet. playdate and its dayOfWeek must
     * be non-null, because the !! throws otherwise.
     */
    fun updatePlayDateIfNeeded() {
        if ((type == TransitionType.FROM_SEARCH_RESULTS ||
                    type == TransitionType.FROM_SEARCH_MAP) && playDateSet
        ) {
            this.selectPlaydateUseCase.savePlaydateRange(
                this@SearchViewModel.target,
                playDateHelper.playdate?.from,
                playDateHelper.playdate?.to,
                playDateHelper.playdate?.dayOfWeek!!
            )
        }
    }

    /**
     * Forwards the rating value to the stars helper; getSelectDetail reads it back through
     * starsValue.
     */
    fun setPlayerStars(f: Float) {
        playerStarsHelper.updateStars(f)
    }

    /**
     * Solo reservation as a special plan and as an exclusion are mutually exclusive.
     */
    fun onSoloReserveChanged(view: View, checked: Boolean) {
        if ((view.id == R.id.specialPlanSoloReserve) && checked) {
            exclusionHelper.onepReservation2.set(false)
        }
        if (view.id == R.id.exclusionSoloReserve && checked) {
            specialPlanHelper.soloReserve2.set(false)
        }
    }

    /**
     * Through play in play style and in exclusions are mutually exclusive.
     */
    fun onThroughPlayChanged(view: View, checked: Boolean) {
        if (view.id == R.id.throughPlayButton && checked) {
            exclusionHelper.throughPlay2.set(false)
        }
        if (view.id == R.id.exclusionThroughPlay && checked) {
            playStyleHelper.throughPlay3.set(false)
        }
    }

    /**
     * Delegates to HomeMenuBuilder.buildUrl and returns its string unchanged.
     */
    fun getSearchConditionText(): String {
        return searchConditionUseCase.buildUrl()
    }

    /**
     * Junior plan as a special plan and as an exclusion are mutually exclusive.
     */
    fun onFamilyJuniorPlanChanged(view: View, checked: Boolean) {
        if ((view.id == R.id.specialPlanJuniorPlan) && checked) {
            exclusionHelper.juniorPlan2.set(false)
        }
        if (view.id == R.id.exclusionJuniorPlan && checked) {
            specialPlanHelper.juniorPlan3.set(false)
        }
    }

    /**
     * Night play as a special plan and as an exclusion are mutually exclusive.
     */
    fun onNighterPlayChanged(view: View, checked: Boolean) {
        if ((view.id == R.id.specialPlanNighterPlay) && checked) {
            exclusionHelper.nightGame2.set(false)
        }
        if (view.id == R.id.exclusionNighterPlay && checked) {
            specialPlanHelper.nighterPlay2.set(false)
        }
    }

    /**
     * True for the same four transition types as isFromSearchResults.
     */
    fun isFromSearchResultsOrCoupon(): Boolean {
        return (type == TransitionType.FROM_SEARCH_RESULTS ||
                type == TransitionType.FROM_HOME ||
                type == TransitionType.FROM_SEARCH_MAP) ||
                type == TransitionType.FROM_SEARCH_RESULTS_OF_COUPON
    }

    /**
     * Like isCourseOrNoneTarget but without CALENDAR_DEEPLINK, so five targets qualify.
     */
    fun isCourseTargetOrCoupon(): Boolean {
        return (target == Target.COURCE || target == Target.NONE || target == Target.DEEPLINK ||
                target == Target.COUPON || target == Target.PLAN_VIEW_CALENDAR)
    }

    /**
     * True for the same four transition types as isFromSearchResults.
     */
    fun isFromSearchEntry(): Boolean {
        return (type == TransitionType.FROM_SEARCH_RESULTS ||
                type == TransitionType.FROM_HOME ||
                type == TransitionType.FROM_SEARCH_MAP) ||
                type == TransitionType.FROM_SEARCH_RESULTS_OF_COUPON
    }

    /**
     * COURCE counts only when not coming from plan selection, while DEEPLINK and COUPON count for
     * any transition type.
     */
    fun isCourseFromNotPlan(): Boolean {
        return (type != TransitionType.FROM_SELECT_PLAN && target == Target.COURCE) ||
                target == Target.DEEPLINK || target == Target.COUPON
    }

    /**
     * Same condition as isCourseFromNotPlan.
     */
    fun isCourseFromNotPlanOrLink(): Boolean {
        return (type != TransitionType.FROM_SELECT_PLAN && target == Target.COURCE) ||
                target == Target.DEEPLINK || target == Target.COUPON
    }

    /**
     * Does nothing unless the place has a name, an address and coordinates. It then saves the
     * centre point under Target.TEMP and updates the label only after the save completes. If no
     * drive time is stored yet, it also saves and shows the 90-minute default.
     */
    fun handlePlaceSelected(
        isCurrentLocation: Boolean,
        suggestItem: SuggestItem?,
        place: Place
    ) {
        if (place.name != null &&
            place.address != null &&
            place.latLng != null
        ) {
            val name = place.name
            val address = place.address
            val lat = place.latLng!!.latitude
            val lng = place.latLng!!.longitude

            timber.log.Timber.i(
                "isCurrentLocation: " + isCurrentLocation +
                        ", Place{ name=" + name + ", address=" + address + ", lat=" + lat + ", long=" + lng + " }"
            )
            // The stored address is always rebuilt from the place, while the shown label comes
            // from the current-place string or the suggestion.
            val placeAddress = addressFromPlace(place)
            val pickupAddress = if (isCurrentLocation) {
                context.getString(R.string.search_map_current_place)
            } else {
                resolveAddressLabel(suggestItem, place)
            }
            val centerPoint =
                UpdateTravelTimeUseCase.TravelTimeRequest(
                    Target.TEMP,
                    isCurrentLocation,
                    name!!,
                    place.latLng!!.latitude,
                    place.latLng!!.longitude,
                    placeAddress, pickupAddress
                )
            // Inside the save callback, the TEMP detail is re-read so the drive-time check sees
            // what is stored after the centre point was saved.
            saveCenterPointUseCase.execute({
                travelTimeHelper.setCenterPoint(pickupAddress)
                val detail = getSelectDetail(Target.TEMP)
                val time = detail.travelTime
                // The default is applied only when no drive time exists, so an earlier user choice
                // is kept.
                if (time?.driveTime == null) {
                    val driveTime = TravelTimeUseCase.TravelTimeParams(
                        Target.TEMP,
                        EnumDriveTime.WITHIN_90MIN
                    )
                    saveDriveTimeUseCase.execute({
                        travelTimeHelper.setDistanceText(EnumDriveTime.WITHIN_90MIN)
                    }, driveTime)
                }
            }, centerPoint)
        }
    }

    /**
     * Saves the chosen drive time under Target.TEMP; the distance label changes only when the save
     * callback runs.
     */
    fun saveDriveTime(driveTime: EnumDriveTime) {
        val request =
            TravelTimeUseCase.TravelTimeParams(Target.TEMP, driveTime)
        saveDriveTimeUseCase.execute({
            travelTimeHelper.setDistanceText(driveTime)
        }, request)
    }

    /**
     * Passes the seven highway values straight to HighwaySelection.setSelection; getSelectDetail
     * later reads them back through its getters.
     */
    fun saveHighwayInfo(
        selectedHighwayId: String,
        selectedHighwayName: String,
        selectedIcId: String,
        selectedIcName: String,
        toIcId: String,
        toIcName: String,
        highwayListText: String?
    ) {
        highwaySelection.setSelection(
            selectedHighwayId,
            selectedHighwayName,
            selectedIcId,
            selectedIcName,
            toIcId,
            toIcName,
            highwayListText
        )
    }

    /**
     * Clears numOfGroupSet and refreshes only the group label from the TEMP group count.
     * numOfGroupHelper itself is not updated.
     */
    fun resetNumOfGroup() {
        numOfGroupSet = false
        val numOfGroup: NumOfGroup = this.selecrNumOfGroupUseCase.getNumOfGroup(Target.TEMP)
        val detail = getSelectDetail()
        detail.numOfGroup = numOfGroup
        groupLabelHelper.update(detail)
    }

    /**
     * Reapplies the stored TEMP detail to the area helper only, refreshing what it displays.
     */
    fun refreshDisplayAddress() {
        val detail = selectDetailUseCase.fetchSelectDetail(Target.TEMP)
        areaCalendar.applyDetail(detail)
    }

    /**
     * Builds a new SelectDetail for targetType. The play date range, course name, course ids, area
     * list and travel time come from storage, and everything else is read from the helpers. Every
     * !! read needs the helper field to be set already, which the applyDetail and update calls do.
     */
    fun getSelectDetail(targetType: Target = Target.TEMP): SelectDetail {
        val m = SelectDetail(targetType)
        val m1 = selectDetailUseCase.fetchSelectDetail((targetType))
        m.playDateRange = m1.playDateRange
        m.courseName = m1.courseName
        m.courseIds = m1.courseIds
        m.areaList = m1.areaList
        m.travelTime = m1.travelTime
        // If the new detail has no play date of its own, the stored or next play date for
        // targetType is used.
        m.setPlayDate(if (m.selectPlaydate != null) m.selectPlaydate!! else selectPlaydateUseCase.findPlaydateOrNext(targetType, true))
        m.setPrice(priceHelper.minPrice, priceHelper.maxPrice)
        m.setStartTime(
            startTimeHelper.hour5.get(),
            startTimeHelper.hour6.get(),
            startTimeHelper.hour7.get(),
            startTimeHelper.hour8.get(),
            startTimeHelper.hour9.get(),
            startTimeHelper.hour10.get(),
            startTimeHelper.hour11.get(),
            startTimeHelper.hour12.get()
        )
        m.setPlayerStars(playerStarsHelper.starsValue.get()!!.toFloat())
        m.setPlayerStyle(
            playStyleHelper.twosome2.get()!!,
            playStyleHelper.twosomeNoPremium2.get()!!,
            playStyleHelper.withLunch2.get()!!,
            playStyleHelper.self2.get()!!,
            playStyleHelper.caddie2.get()!!,
            playStyleHelper.cart2.get()!!,
            playStyleHelper.walk2.get()!!,
            playStyleHelper.stay2.get()!!,
            playStyleHelper.halfPlay3.get()!!,
            playStyleHelper.onePointFiveRound2.get()!!,
            playStyleHelper.openCompe3.get()!!,
            playStyleHelper.throughPlay3.get()!!,
            playStyleHelper.participant2.get()!!,
            playStyleHelper.twoOrMore2.get()!!,
            playStyleHelper.valuePlan2.get()
        )

        // This branch tests the screen's target property, not targetType. COMPE keeps the stored
        // group count, the four listed targets take the helper's values, and other targets keep
        // the group value SelectDetail was built with.
        if (target == Target.COMPE) {
            m.numOfGroup = m1.numOfGroup
            m.numOfGroup.target = target
        } else if (target == Target.COURCE || target == Target.NONE || target == Target.COUPON || target == Target.PLAN_VIEW_CALENDAR) {
            m.setNumOfGroup(
                numOfGroupHelper.getGroupCount(),
                numOfGroupHelper.compePlan3.get()!!,
                numOfGroupHelper.withParty2.get()!!
            )
            m.numOfGroup.target = target
        }
        m.setHighway(
            highwaySelection.getHighwayId(),
            highwaySelection.getHighwayName(),
            highwaySelection.getIcId(),
            highwaySelection.getIcName(),
            highwaySelection.getToIcId(),
            highwaySelection.getToIcName(),
            highwaySelection.getIcListString()
        )
        // The IC distance text is copied as is; the course type, service, special plan and
        // exclusion flags below are all read through !!.
        m.setIcDistance(icDistanceHelper.distanceText)
        m.setCourseType(courseTypeHelper.hill2.get()!!, courseTypeHelper.forest2.get()!!,
            courseTypeHelper.mountain2.get()!!, courseTypeHelper.seaside2.get()!!, courseTypeHelper.riverBed2.get()!!,
            courseTypeHelper.other2.get()!!
        )
        m.setAvailableServices(
            areaRepository.pointsAndCoupons2.get()!!,
            areaRepository.transferBus2.get()!!
        )
        m.setSpecialPlan(
            specialPlanHelper.discount2.get()!!,
            specialPlanHelper.hospitality2.get()!!,
            specialPlanHelper.dreamCampaign2.get()!!,
            specialPlanHelper.soloReserve2.get()!!, specialPlanHelper.openCompe4.get()!!,
            specialPlanHelper.nighterPlay2.get()!!,
            specialPlanHelper.juniorPlan3.get()!!
        )
        m.setExclusion(exclusionHelper.compePlan2.get()!!,
            exclusionHelper.openCompe2.get()!!, exclusionHelper.throughPlay2.get()!!,
            exclusionHelper.nightGame2.get()!!, exclusionHelper.fourSomeOnly2.get()!!,
            exclusionHelper.halfPlay2.get()!!, exclusionHelper.onepReservation2.get()!!, exclusionHelper.juniorPlan2.get()!!, exclusionHelper.fullReservationsPlan2.get()!!)
        return m
    }

    /**
     * Clears playDateSet and shows the TEMP play date, or the next one, via a detail built by
     * getSelectDetail. If that detail ends up without a play date, the helper is left unchanged.
     */
    fun resetPlayDate() {
        this.playDateSet = false
        val playdate = selectPlaydateUseCase.findPlaydateOrNext(Target.TEMP)
        val m: SelectDetail = getSelectDetail()
        m.setPlayDate(playdate)
        if (m.selectPlaydate != null) {
            playDateHelper.applySelection(m.selectPlaydate!!)
        }
    }

    /**
     * Clears priceSet and shows the TEMP price. The twosome, no-premium and lunch flags come from
     * the stored TEMP detail, while the other play-style flags come from the helpers' current
     * values.
     */
    fun resetPrice() {
        priceSet = false
        val result: SelectPrice = this.getSelectPriceUseCase.loadSelectPrice(Target.TEMP)
        val m: SelectDetail = getSelectDetail()
        m.price = result.price
        m.playStyle.twosome = selectDetailUseCase.fetchSelectDetail(Target.TEMP).playStyle.twosome
        m.playStyle.twosomeNoPremium =
            selectDetailUseCase.fetchSelectDetail(Target.TEMP).playStyle.twosomeNoPremium
        m.playStyle.withLunch =
            selectDetailUseCase.fetchSelectDetail(Target.TEMP).playStyle.withLunch
        priceHelper.applyDetail(m)
        playStyleHelper.applyDetail(m)
    }

    /**
     * Resets the form to a blank SelectDetail for the target and clears or resets the matching
     * TEMP values, then notifies cancelListener. The notification comes right away, or after the
     * travel time is cleared when coming from the map with a course target.
     */
    fun prepareSearch() {
        isCompeSearch = true
        val m = SelectDetail(target)

        // Coming from the detail screen keeps the stored place, price and play date.
        if (type !== TransitionType.FROM_SELECT_DETAIL) {
            areaCalendar.applyDetail(m)
            clearPlaceUseCase.execute({}, Target.TEMP,{})
            priceSet = true
            // From plan selection the play date is left alone. Otherwise the next TEMP date is
            // read before clearTarget, and the helper is then given the target's own stored date.
            if (type !== TransitionType.FROM_SELECT_PLAN) {
                val playdate = selectPlaydateUseCase.findPlaydateOrNext(Target.TEMP,true)
                playDateHelper.playdate = playdate
                selectPlaydateUseCase.clearTarget(Target.TEMP)
                playDateSet = true

                val selectPlayDate = selectPlaydateUseCase.findPlaydate(target)
                playDateHelper.applySelection(selectPlayDate)
                if (target == Target.COMPE) {
                    // For COMPE, the target's stored range and day-of-week values are written to
                    // TEMP.
                    selectPlaydateUseCase.savePlaydateRange(Target.TEMP, selectPlayDate.to, selectPlayDate.from, selectPlayDate.dayOfWeek)
                }
            }
            this.saveSelectPriceUseCase.storePrice(Target.TEMP, Price())
        }
        // COMPE stores a default TEMP group of 3 with both flags false and marks numOfGroupSet.
        if (target == Target.COMPE) {
            groupLabelHelper.update(m)
            this.selecrNumOfGroupUseCase.setNumOfGroup(Target.TEMP, NumOfGroup(Target.TEMP, 3, false, false))
            numOfGroupSet = true
        }
        priceHelper.applyDetail(m)
        startTimeHelper.updateFromDetail(m)
        playerStarsHelper.applyDetail(m)
        playStyleHelper.applyDetail(m)
        numOfGroupHelper.update(m)
        highwaySelection.update(m)
        icDistanceHelper.update(m)
        courseTypeHelper.update(m)
        areaRepository.update(m)
        specialPlanHelper.bindSpecialPlans(m)
        exclusionHelper.update(m)
        startTimeHelper.updateFromDetail(m)

        // The map-and-course case resets travelTimeHelper and notifies only inside the clear
        // callback, so the listener never runs before the reset.
        if (type === TransitionType.FROM_SEARCH_MAP && target == Target.COURCE) {
            clearTravelTimeUseCase.execute({
                travelTimeHelper.reset()
                cancelListener?.onFinish()
            }, Target.TEMP)
        } else {
            cancelListener?.onFinish()
        }

        // From home with a course target, the value plan is switched off and LIST mode is saved
        // for Target.TEMP.
        if (type === TransitionType.FROM_HOME && target == Target.COURCE) {
            valuePlanHelper.setValuePlan(false)
            saveSearchMode(false)
        }
    }

    /**
     * Clears the TEMP travel time and resets the helper only when the clear completes.
     */
    fun clearTravelTime() {
        clearTravelTimeUseCase.execute({
            travelTimeHelper.reset()
        }, Target.TEMP)
    }

    /**
     * Resets the form to a blank detail for the given target and saves that blank detail under the
     * target. The play date helper shows the next date after the target's date is cleared. The
     * group helpers and the area helper are not reset here.
     */
    fun startSearch(target: Target) {
        isCompeSearch = true
        val m = SelectDetail(target)
        val playDate = selectPlaydateUseCase.findPlaydateOrNext(target,true)
        playDateHelper.playdate = playDate
        selectPlaydateUseCase.clearTarget(target)
        playDateSet = true
        val selectedPlayDate = selectPlaydateUseCase.findPlaydateOrNext(target,true)
        playDateHelper.applySelection(selectedPlayDate)
        priceHelper.applyDetail(m)
        startTimeHelper.updateFromDetail(m)
        playerStarsHelper.applyDetail(m)
        playStyleHelper.applyDetail(m)
        highwaySelection.update(m)
        icDistanceHelper.update(m)
        courseTypeHelper.update(m)
        areaRepository.update(m)
        specialPlanHelper.bindSpecialPlans(m)
        exclusionHelper.update(m)
        selectDetailUseCase.saveSelectDetail(target, m)
    }

    /**
     * Returns false when the stored course name is empty, or when its trimmed text equals an
     * AreaInfoValues valName ending in 都, 道, 府 or 県. Example: "X県" matching a valName gives false,
     * and "X県" matching none gives true.
     */
    fun hasCourseName(): Boolean {
        val c: CharSequence = (getSelectDetail()).courseName
        if (c.isNotEmpty()) {
            val str = c.toString().trim()
            AreaInfoValues.values().forEach { info ->
                if ((str == info.valName) &&
                    (str.endsWith("都") ||
                            str.endsWith("道") ||
                            str.endsWith("府") ||
                            str.endsWith("県"))
                ) {
                    return false
                }
            }
        }
        return c.isNotEmpty()
    }

    /**
     * Same steps as startSearch, but only for Target.NONE; any other target leaves everything
     * unchanged.
     */
    fun startNoneSearch(target: Target) {
        if (target == Target.NONE) {
            isCompeSearch = true
            val m = SelectDetail(target)
            val playDate = this.selectPlaydateUseCase.findPlaydateOrNext(target,true)
            playDateHelper.playdate = playDate
            this.selectPlaydateUseCase.clearTarget(target)
            playDateSet = true
            val select = this.selectPlaydateUseCase.findPlaydateOrNext(target,true)
            playDateHelper.applySelection(select)
            priceHelper.applyDetail(m)
            startTimeHelper.updateFromDetail(m)
            playerStarsHelper.applyDetail(m)
            playStyleHelper.applyDetail(m)
            highwaySelection.update(m)
            icDistanceHelper.update(m)
            courseTypeHelper.update(m)
            areaRepository.update(m)
            specialPlanHelper.bindSpecialPlans(m)
            exclusionHelper.update(m)
            selectDetailUseCase.saveSelectDetail(target, m)
        }
    }

    /**
     * Copies the target's stored detail over Target.TEMP; the helpers keep showing their current
     * values.
     */
    fun resetSearchCondition() {
        selectDetailUseCase.saveSelectDetail(Target.TEMP,selectDetailUseCase.fetchSelectDetail(target))
    }

    /**
     * Delegates to HighwaySelection.isChanged.
     */
    fun hasHighwayData(): Boolean {
        return highwaySelection.isChanged()
    }

    /**
     * Counts courses for the given detail; preProcess goes to the use case, and the Either result
     * is folded into failureProcess on the left or postProcess on the right.
     */
    fun countCoursesWithCallbacks(
        selectDetail: SelectDetail,
        preProcess: () -> Unit,
        postProcess: (SearchCourseCountRes) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        this.getSearchCourseCountUseCase.execute({ result: Either<AppException, SearchCourseCountRes> ->
            result.fold(failureProcess, postProcess)
        }, selectDetail, preProcess)
    }

    /**
     * Entry point for the screen. It must run before the other members because it sets the
     * lateinit type and target and the two detail flags. It then loads the detail asynchronously
     * into handleSelectDetail, and sends failures to postFailure.
     */
    fun loadSearch(
        target: Target,
        type: TransitionType,
        fromDetailTarget: Boolean,
        fromDetailCallback: Boolean = false
    ) {
        this.target = target
        this.type = type
        isFromDetailTarget = fromDetailTarget
        isFromDetailCallback = fromDetailCallback

        searchCount.set(0)
        courseFlagFlow.set(type == TransitionType.FROM_SELECT_PLAN)
        // A detail-target load reads Target.TEMP; otherwise it reads the screen's own target.
        selectDetailUseCase.execute({ result: Either<AppException, SelectDetail> ->
            result.fold(::postFailure, ::handleSelectDetail)
        }, if (isFromDetailTarget)  Target.TEMP else target)
    }

    /**
     * True for the same five targets as isCourseTargetOrCoupon.
     */
    fun isCourseTargetOrNone(): Boolean {
        return (target == Target.COURCE || target == Target.NONE || target == Target.DEEPLINK ||
                target == Target.COUPON || target == Target.PLAN_VIEW_CALENDAR)
    }

    /**
     * Same callback shape as countCoursesWithCallbacks but runs GetSearchCourseCountUseCase2.
     */
    fun countCoursesWithRetry(
        selectDetail: SelectDetail,
        preProcess: () -> Unit,
        postProcess: (SearchCourseCountRes) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        this.getSearchMapCountUseCase.execute({ result: Either<AppException, SearchCourseCountRes> ->
            result.fold(failureProcess, postProcess)
        }, selectDetail, preProcess)
    }

    /**
     * Reads the stored search mode for the target and turns the value plan on only for MAP; a
     * failed read leaves the value plan unchanged.
     */
    fun searchCourseForMap(target: Target) {
        this.getSearchModeUseCase.execute({ result: Either<AppException, EnumSearchResultMode> ->
            result.fold({

                }, { searchMode  ->
                    val map: Boolean  = searchMode == EnumSearchResultMode.MAP
                    valuePlanHelper.setValuePlan(map)
                })
        }, target)
    }

    /**
     * Saves MAP or LIST for Target.TEMP; nothing is done when the save completes.
     */
    fun saveSearchMode(isMap: Boolean) {
        val searchMode = if (isMap) {
            EnumSearchResultMode.MAP
        } else {
            EnumSearchResultMode.LIST
        }
        val param = SaveSearchModeUseCase.SearchModeParams(Target.TEMP, searchMode)
        saveSearchModeUseCase.execute({
        }, param)
    }

    /**
     * The place, play-style, price and travel-time helpers get their own callbacks. Every other
     * helper shares callback. valuePlanHelper is not observed here.
     */
    fun bindCallbacks(
        callback: Observable.OnPropertyChangedCallback,
        playStyleCallback: Observable.OnPropertyChangedCallback,
        placeCallback: Observable.OnPropertyChangedCallback,
        priceCallback: Observable.OnPropertyChangedCallback,
        travelTimeCallback: Observable.OnPropertyChangedCallback
    ) {
        areaCalendar.addCallback(placeCallback)
        playDateHelper.addCallback(callback)
        priceHelper.addCallback(priceCallback)
        groupLabelHelper.addCallback(callback)
        startTimeHelper.addCallbacks(callback)
        playerStarsHelper.addCallback(callback)
        playStyleHelper.addCallback(playStyleCallback)
        numOfGroupHelper.addCallback(callback)
        highwaySelection.addCallback(callback)
        icDistanceHelper.addCallback(callback)
        courseTypeHelper.addCallback(callback)
        areaRepository.addCallback(callback)
        specialPlanHelper.addCallbacks(callback)
        exclusionHelper.addCallback(callback)
        travelTimeHelper.addCallbacks(travelTimeCallback)
    }
}
