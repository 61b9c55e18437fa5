/*
 * Holds the editable search-filter state behind the course search screens and turns it into a
 * SelectDetail that the use cases store per Target. The state objects are filled either by the
 * child screens or by applySearchUrl, which parses a deeplink query string into them.
 * buildSelectDetail then reads every filter back into a new SelectDetail. applySearchUrl first
 * calls resetState so that any parameter missing from the URL falls back to the blank DEEPLINK
 * condition. It also runs applyDateParams before the other parameters, because buildSelectDetail
 * takes the play date from the playdate use case rather than from a state object.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course

import android.content.Context
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.util.AreaMapper
import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.usecase.AreaProvider
import jp.co.fennevo.reserve.yoyaku.usecase.ClearCourseAreaUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchResultModeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.PlaydateRangeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SavePriceUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader
import jp.co.fennevo.reserve.yoyaku.feature.entity.Price
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.AreaSearchViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.CourseTypeOptions
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ExclusionOptions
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
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 検索条件（書き込み）のデータアクセス・加工用 ViewModel です
 */
class SearchViewModel(
    private val context: Context,
    private val selectDetailUseCase: SelectDetailLoader,
    getAreaListUseCase: AreaProvider,
    private val clearPlaceUseCase: ClearCourseAreaUseCase,
    private val saveSelectPriceUseCase: SavePriceUseCase,
    getSearchModeUseCase: GetSearchResultModeUseCase,
    private val selectPlaydateUseCase: PlaydateRangeUseCase
) : BaseViewModel()
{
    var page = 0

    enum class LoadMode
    {
        INIT_LOAD,
        LOAD_JUST_BEFORE
    }

    /////////////////////////////// タイトル、背景 ////////////////////////////////////////////////
    /**
     * 各子画面にタイトル・背景部分でバインドさせる変数です
     */
    val titleData = ObservableField<String>()
    /**
     * Set together with titleData by setTabTitle and clearState. A value of 0 is what the tabs
     * that show a title store instead of the background drawable.
     */
    val imageResIdData = ObservableField<Int>()

    /**
     * These objects hold the current filter values. buildSelectDetail reads all of them except
     * placeState, which only resetState updates. The fields declared var can be replaced, and the
     * specialplan branch of applySearchUrl replaces specialPlanState and playerStyleState with the
     * pair returned by the mapper.
     */
    private val areaState       = AreaSearchViewModel           (context, getAreaListUseCase.getAreaGroups())
    private val placeState      = PlaydateViewModel             (context)
    private val priceState      = PriceViewModel                (context)
    private var startTimeState  = StartTimeFilter()
    private var playerStarsState= PlayerStarsViewModel          (context)
    private var playerStyleState= PlayStyleViewModel()
    private var compePlanState  = NumOfGroup2                   (context)
    private val highwayState    = HighwaySelection()
    private var icDistanceState = IcDistance2                   (context)
    private var courseTypeState = CourseTypeOptions()
    private var serviceState    = ServiceOptions()
    private var specialPlanState= SpecialPlanFilter()
    private var exclusionState  = ExclusionOptions()

    /**
     *   指定されたタイトル・背景をセットします
     */
    fun setTabTitle(tabIndex: Int)
    {
        // Index 0 clears the title and shows the background drawable. Indexes 1 to 3 show a
        // string-resource title with image id 0. Any other index leaves both fields as they were.
        when (tabIndex)
        {
            0 -> {
                titleData.set("")
                imageResIdData.set(R.drawable.background)
            }
            1 -> {
                titleData.set(context.getString(R.string.recommend_title))
                imageResIdData.set(0)
            }
            2 -> {
                titleData.set(context.getString(R.string.reservation_information_title))
                imageResIdData.set(0)
            }
            3 -> {
                titleData.set(context.getString(R.string.my_page_title))
                imageResIdData.set(0)
            }
        }
    }
    /////////////////////////////// タイトル、背景 ////////////////////////////////////////////////

    /////////////////////////////// リセット ////////////////////////////////////////////////
    /**
     * 空の検索条件 (Target.DEEPLINK) で各 State をリセットし、場所・日付・料金の保存内容をクリアします
     */
    fun resetState()
    {
        // A freshly constructed detail for DEEPLINK serves as the blank source that every state
        // object below is reset from.
        val selectDetail = SelectDetail(Target.DEEPLINK)

        areaState.applyDetail(selectDetail)                                         /* 場所 */

        // Both callbacks are empty, so whatever the clear operation reports back is ignored.
        clearPlaceUseCase.execute(
            { },
            Target.DEEPLINK,
            { }
        )

        // The stored DEEPLINK range is cleared before it is read back, so placeState receives the
        // cleared value rather than a stale one.
        selectPlaydateUseCase.clearTarget(Target.DEEPLINK)
        val selectPlaydate = selectPlaydateUseCase.findPlaydate(Target.DEEPLINK)
        placeState.applySelection(selectPlaydate)                              /* 日付 */

        // A default Price is stored for DEEPLINK. priceState, however, is reset from the blank
        // detail, not from this stored object.
        val selectPrice = Price()
        saveSelectPriceUseCase.storePrice(Target.DEEPLINK, selectPrice)             /* 料金 */
        priceState.applyDetail(selectDetail)

        startTimeState.updateFromDetail(selectDetail)
        playerStarsState.applyDetail(selectDetail)
        playerStyleState.applyDetail(selectDetail)
        compePlanState.update(selectDetail)
        highwayState.update(selectDetail)
        icDistanceState.update(selectDetail)
        courseTypeState.update(selectDetail)
        serviceState.update(selectDetail)
        specialPlanState.bindSpecialPlans(selectDetail)
        exclusionState.update(selectDetail)

        /* 除外条件をすべて解除する */
        exclusionState.compePlan2.set(false)

        // Each flag is set explicitly after update, so it holds a non-null false. The !! reads of
        // these flags in buildSelectDetail depend on that.
        exclusionState.openCompe2.set(false)
        exclusionState.throughPlay2.set(false)
        exclusionState.nightGame2.set(false)
        exclusionState.fourSomeOnly2.set(false)
        exclusionState.halfPlay2.set(false)
        exclusionState.onepReservation2.set(false)
        exclusionState.juniorPlan2.set(false)
        exclusionState.fullReservationsPlan2.set(false)
    }
    /////////////////////////////// リセット ////////////////////////////////////////////////

    /////////////////////////////// その他 ////////////////////////////////////////////////
    /**
     * タイトル等をクリアします
     */
    fun clearState()
    {
        /* タイトル等を空にする */
        titleData.set("")
        // These are the same values setTabTitle uses for tab 0.
        imageResIdData.set(R.drawable.background)

        // Unlike resetState, which clears only the DEEPLINK range, this clears the stored play
        // dates for all targets.
        selectPlaydateUseCase.clearAll()
    }
    /////////////////////////////// その他 ////////////////////////////////////////////////

    /**
     * 各 State の選択内容と保存済みのプレー日範囲から SelectDetail を構築します
     */
    fun buildSelectDetail(targetType: Target): SelectDetail
    {
        // The result starts empty for targetType and is filled category by category from the state
        // objects.
        val selectDetail = SelectDetail(targetType)

        // Only the play-date range is taken from the stored detail. Every other field comes from
        // the in-memory states.
        val current = selectDetailUseCase.fetchSelectDetail(targetType)
        selectDetail.playDateRange = current.playDateRange

        // Course name and areas are copied only when at least one of them is set, so an empty name
        // with no areas leaves the detail's own defaults in place.
        if (areaState.courseName.length > 0 || !areaState.selectedAreas.isEmpty())
        {
            selectDetail.courseName = areaState.courseName
            selectDetail.areaList = areaState.selectedAreas
        }

        // The play date comes from the use case's stored range for this target, not from
        // placeState. applyDateParams must therefore have saved it before this runs for DEEPLINK.
        val selectPlaydate = selectPlaydateUseCase.findPlaydateOrNext(targetType, true)
        selectDetail.setPlayDate(selectPlaydate)

        selectDetail.setPrice(priceState.minPrice, priceState.maxPrice)
        selectDetail.setStartTime(
            startTimeState.hour5.get(),
            startTimeState.hour6.get(),
            startTimeState.hour7.get(),
            startTimeState.hour8.get(),
            startTimeState.hour9.get(),
            startTimeState.hour10.get(),
            startTimeState.hour11.get(),
            startTimeState.hour12.get())

        // Every filter read with !! here and below throws a NullPointerException if that
        // observable was never set. valuePlan2 is passed without !!, so a null value there is
        // handed on unchanged.
        selectDetail.setPlayerStars(playerStarsState.starsValue.get()!!.toFloat())
        selectDetail.setPlayerStyle(
            playerStyleState.twosome2.get()!!,
            playerStyleState.twosomeNoPremium2.get()!!,
            playerStyleState.withLunch2.get()!!,
            playerStyleState.self2.get()!!,
            playerStyleState.caddie2.get()!!,
            playerStyleState.cart2.get()!!,
            playerStyleState.walk2.get()!!,
            playerStyleState.stay2.get()!!,
            playerStyleState.halfPlay3.get()!!,
            playerStyleState.onePointFiveRound2.get()!!,
            playerStyleState.openCompe3.get()!!,
            playerStyleState.throughPlay3.get()!!,
            playerStyleState.participant2.get()!!,
            playerStyleState.twoOrMore2.get()!!,
            playerStyleState.valuePlan2.get())

        // The target is written onto numOfGroup after setNumOfGroup, so that it carries the same
        // target as the outer detail.
        selectDetail.setNumOfGroup(compePlanState.consecutive, compePlanState.compePlan3.get()!!, compePlanState.withParty2.get()!!)

        selectDetail.numOfGroup.target = targetType

        // The highway selection is passed as ids and names for the highway, the from-IC and the
        // to-IC, with null in the last position.
        val classId = highwayState.getHighwayId()
        val factherId = null

        selectDetail.setHighway(classId, highwayState.getHighwayName(), highwayState.getIcId(), highwayState.getIcName(), highwayState.getToIcId(), highwayState.getToIcName(), factherId)
        // The IC distance is taken as the state's text value, not as a number.
        selectDetail.setIcDistance(icDistanceState.distanceText)

        selectDetail.setCourseType(courseTypeState.hill2.get()!!, courseTypeState.forest2.get()!!, courseTypeState.mountain2.get()!!, courseTypeState.seaside2.get()!!, courseTypeState.riverBed2.get()!!, courseTypeState.other2.get()!!)
        selectDetail.setAvailableServices(serviceState.pointsAndCoupons2.get()!!, serviceState.transferBus2.get()!!)
        selectDetail.setSpecialPlan(
            specialPlanState.discount2.get()!!,
            specialPlanState.hospitality2.get()!!,
            specialPlanState.dreamCampaign2.get()!!,
            specialPlanState.soloReserve2.get()!!,
            specialPlanState.openCompe4.get()!!,
            specialPlanState.nighterPlay2.get()!!,
            specialPlanState.juniorPlan3.get()!!)

        // Exclusion flags are the last category set before the completed detail is returned.
        selectDetail.setExclusion(
            exclusionState.compePlan2.get()!!,
            exclusionState.openCompe2.get()!!,
            exclusionState.throughPlay2.get()!!,
            exclusionState.nightGame2.get()!!,
            exclusionState.fourSomeOnly2.get()!!,
            exclusionState.halfPlay2.get()!!,
            exclusionState.onepReservation2.get()!!,
            exclusionState.juniorPlan2.get()!!,
            exclusionState.fullReservationsPlan2.get()!!)

        // The returned object is not saved here. applySearchUrl saves it, and any other caller
        // must do the same if it needs it stored.
        return selectDetail
    }

    /* 保存済みの検索条件を読み込み、そのまま保存し直す */
    fun updateSelectDetail(target: Target)
    {
        // Round-trips the stored detail for target through the use case, writing back exactly what
        // fetchSelectDetail returned.
        val current = selectDetailUseCase.fetchSelectDetail(target)
        selectDetailUseCase.saveSelectDetail(target, current)
    }

    /**
     * deeplink の URL を解析して Target.DEEPLINK の検索条件を生成・保存します
     */
    fun applySearchUrl(url: String): Boolean
    {
        var ret = true
        // Resetting first means every filter the URL does not mention ends up at the blank
        // DEEPLINK value, and this holds even when the method returns false.
        resetState()

        val params = url.split("?")
        // Without a "?", split returns a single element, so the method returns false without
        // saving a new search condition.
        if (params.isEmpty() || params.size < 2)
        {
            ret = false
        }
        else
        {
            /* 検索 API の URL を保存する */
            AppPreferences.getOrCreate(context).setDeeplinkSearchParams("https://search.api.example/api/s/search/course/?sort=course_booking_results_desc&get_vacancies=true&fmt=json&page=1&rows=10&plan_per_course=3&planall=1&ver=2013sp&from_app=1&" + params[1])

            // The query is split into key=value pieces, and the date-related pieces are applied
            // first.
            val temp = params[1].split("&")

            // When the date and period do not both parse, applyDateParams clears the DEEPLINK
            // range. The method then returns false before the other filters are read or saved,
            // though the search URL above is already stored.
            if (!applyDateParams(temp))
            {
                return false
            }

            val list = ArrayList<String>()

            for (i in temp.indices)
            {
                // A piece such as "q=abc" splits into ["q", "abc"], and value[1] is used as its
                // value. A piece with no "=" is skipped.
                val value = temp[i].split("=")
                if (value.size < 2)
                {
                    continue
                }
                for (j in value.indices)
                {
                    // Numeric keys use toIntOrNull, so "price_lower=abc" leaves minPrice at its
                    // reset value. Code lists for star ratings, play styles, start times and
                    // similar keys are decoded by AreaMapper directly into the given state object.
                    when (value[j])
                    {
                        "q"     -> areaState.courseName             = value[1]/* コース名(コース検索条件) */

                        "region"-> if (!list.contains(value[1]))      /* 地方コードと配下の都道府県コードを追加する */
                        {
                            // The region code is added first, then expandRegionCodes appends its
                            // prefecture codes in place. The contains check prevents the same
                            // region from being expanded twice.
                            list.add(value[1])
                            expandRegionCodes(value[1],list)
                        }

                        "course_highway" -> highwayState.setHighwayId(value[1])
                        "course_ic_nearby_from" -> highwayState.setIcId(value[1])
                        "course_ic_nearby_to" -> highwayState.setToIcId(value[1])
                        "course_ic_nearby_distance" -> AreaMapper.getOrCreateInstance().setValueForCode(value[1], icDistanceState)

                        "consecutive" -> value[1].toIntOrNull()?.let { compePlanState.consecutive = it }

                        "price_lower" -> value[1].toIntOrNull()?.let { priceState.minPrice = it }
                        "price_upper" -> value[1].toIntOrNull()?.let { priceState.maxPrice = it }

                        "course_rate_total_facet" -> AreaMapper.getOrCreateInstance().setRatingForCode(value[1], playerStarsState)
                        "playstyle" -> AreaMapper.getOrCreateInstance().applyPlayStyle(value[1], playerStyleState)
                        "start_time" -> AreaMapper.getOrCreateInstance().applyStartTime(value[1], startTimeState)
                        "compeplan" -> AreaMapper.getOrCreateInstance().applyCompePlan(value[1], compePlanState)
                        "specialplan" -> {
                            // The mapper may rebuild both the special-plan state and the
                            // play-style state, so both fields are replaced with the returned
                            // pair.
                            val (updatedState, updatedState2) = AreaMapper.getOrCreateInstance().applySpecialPlan(value[1], specialPlanState, playerStyleState)
                            specialPlanState = updatedState
                            playerStyleState = updatedState2
                        }

                        "exclude" -> AreaMapper.getOrCreateInstance().applyExclusion(value[1], exclusionState)
                        "course_course_type" -> AreaMapper.getOrCreateInstance().applyCourseType(value[1], courseTypeState)
                        "service" -> AreaMapper.getOrCreateInstance().applyService(value[1], serviceState)
                    }
                }
            }
            if (!list.isEmpty())/* 地方・都道府県コードがあればエリアに設定する */
            {
                // The collected region and prefecture codes are converted into area selections
                // only once, after every parameter has been read.
                areaState.selectedAreas = AreaMapper.getOrCreateInstance().toAreaPrefs(list)
            }
            // The detail is built from the states the URL just filled and saved as the DEEPLINK
            // search condition.
            selectDetailUseCase.saveSelectDetail(Target.DEEPLINK, buildSelectDetail(Target.DEEPLINK))
        }
        // The result is true whenever the query was present and the date step succeeded.
        return ret
    }

    /* 日付・期間・曜日のパラメータがあれば拾う (日付と期間が揃わなければクリアして false を返す) */
    private fun applyDateParams(params: List<String>): Boolean
    {
        // Stays false unless both a start date and a numeric period are found.
        var ret = false
        var vSearchDate: Date? = null
        var vDuring: String? = null
        var vWeekdayType = DayOfWeek.ALL

        for (param in params)
        {
            // A parameter matches when its text contains the key anywhere. If a key appears more
            // than once, the last match wins.
            if (param.contains("search_date"))
            {
                val items = param.split("=")
                if (items.size > 1)
                {
                    vSearchDate = ReserveCalendar.parseDate(items[1])
                }
            }

            if (param.contains("during"))
            {
                val items =param.split("=")

                if (items.size > 1)
                {
                    vDuring = items[1]
                }
            }

            // The weekday type stays DayOfWeek.ALL unless the value equals the code of one of the
            // enum's entries.
            if (param.contains("weekday_type"))
            {
                val items = param.split("=")

                for (dayOfWeek in DayOfWeek.values())
                {
                    if (items.getOrNull(1) == dayOfWeek.code)
                    {
                        vWeekdayType = dayOfWeek
                    }
                }

            }
        }

        // A period that is not an integer counts as absent. For example, "during=abc" leads to the
        // clear branch below.
        val during = vDuring?.toIntOrNull()
        if (vSearchDate != null && during != null)
        {
            // The period counts the start day itself. A start date of the 10th with during=3 gives
            // an end date of the 12th, while during of 1 or less makes the end date equal to the
            // start date.
            val endDate = if (during > 1)
            {
                // The day is added in the GMT+09:00 time zone, so day boundaries follow that
                // offset rather than the device's zone.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+09:00"))
                calendar.time = vSearchDate                                         /* 開始日を設定 */
                calendar.add(Calendar.DATE, (during-1))    /* 期間の日数分を追加 */

                calendar.time
            } else  vSearchDate

            // The saved range is what buildSelectDetail later reads through findPlaydateOrNext for
            // DEEPLINK.
            selectPlaydateUseCase.savePlaydate(Target.DEEPLINK, vSearchDate, endDate,
                vWeekdayType)
            ret = true
        }
        else  selectPlaydateUseCase.clearTarget(Target.DEEPLINK)

        return ret
    }

    /**
     * Appends the consecutive code range that belongs to a recognised region code to codes. It
     * mutates and returns the caller's list, and applySearchUrl ignores the return value. For
     * example, "1186" appends the seven codes "1187" through "1193".
     */
    private fun expandRegionCodes(regionCode: String, codes: ArrayList<String>): ArrayList<String> {

        // A code that matches none of these branches adds nothing, so only the region code itself
        // remains in the list.
        when (regionCode) {
            "1186" -> {
                for (i in 1187..1193) {
                    codes.add(i.toString())
                }

            }

            "1194" -> {
                for (i in 1195..1205) {
                    codes.add(i.toString())
                }
            }

            "1206" -> {
                for (i in 1207..1212) {
                    codes.add(i.toString())
                }
            }

            "1213" -> {
                for (i in 1214..1219) {
                    codes.add(i.toString())
                }
            }

            "1220" -> {
                for (i in 1221..1229) {
                    codes.add(i.toString())
                }
            }

            "4619" -> {
                for (i in 1230..1237) {
                    codes.add(i.toString())
                }
            }

        }
        // The same list instance that was passed in is returned.
        return codes
    }

}
