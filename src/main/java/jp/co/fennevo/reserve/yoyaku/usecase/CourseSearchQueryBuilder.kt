/*
 * Turns a SelectDetail search form into a course-search query string by filling an Android Bundle
 * and handing it to SearchQueryBuilder.toQueryString. buildQuery writes the fixed format and
 * paging keys, then merges the small Bundles returned by the build* helpers. The collect* helpers,
 * plus buildRegionBundle and buildGroupBundle, append codes to lists held by the instance.
 * buildQuery clears those lists first and writes most of them only after every helper has run.
 * Building can change the passed SelectDetail: a course name that resolves to an area is moved
 * into its area list.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import android.os.Bundle
import android.text.TextUtils
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.CourseTypeCode
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.ExcludeCode
import jp.co.fennevo.reserve.yoyaku.common.FacilitiesCode
import jp.co.fennevo.reserve.yoyaku.common.ICDistanceCode
import jp.co.fennevo.reserve.yoyaku.common.PlayStyleCode
import jp.co.fennevo.reserve.yoyaku.common.RateValueCode
import jp.co.fennevo.reserve.yoyaku.common.SearchAPIKeys
import jp.co.fennevo.reserve.yoyaku.common.SpecialCompePlanCode
import jp.co.fennevo.reserve.yoyaku.common.StartTimeCode
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.util.SearchQueryBuilder
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

/**
 * Builds the search API query string for course searches.
 */
class CourseSearchQueryBuilder {
    /**
     * These code lists are shared by the helpers during one buildQuery call and stay on the object
     * between calls, so buildQuery clears them before filling them again. specialPlans gets codes
     * from both collectPlayStyles and collectSpecialPlans, and compePlans is filled by
     * buildGroupBundle.
     */
    private val startTimes = ArrayList<String>()
    private val playStyles = ArrayList<String>()
    private val specialPlans = ArrayList<String>()
    private val compePlans = ArrayList<String>()
    private val courseTypes = ArrayList<String>()
    private val services = ArrayList<String>()
    private val excludes = ArrayList<String>()
    private val regions = ArrayList<String>()

    /**
     * Adds group, consecutive, and competition constraints.
     */
    private fun buildGroupBundle(selectDetail: SelectDetail): Bundle =
            Bundle().apply {
                // A consecutive count of 1 sends no key; any other value, for example 2, is sent
                // as the text "2".
                if (selectDetail.numOfGroup.consecutive != 1) {
                    putString(SearchAPIKeys.consecutive.name, selectDetail.numOfGroup.consecutive.toString())
                }
                // Competition and party choices are not put into this Bundle; they are appended to
                // compePlans, which buildQuery writes under compeplan at the end.
                if (selectDetail.numOfGroup.compePlan) {
                    compePlans.add(SpecialCompePlanCode.AllCompetition.code)
                }
                if (selectDetail.numOfGroup.withParty) {
                    compePlans.add(SpecialCompePlanCode.Party.code)
                }
            }

    /**
     * Adds region, favorite, and free-word constraints.
     */
    private fun buildRegionBundle(selectDetail: SelectDetail): Bundle =
            Bundle().apply {
                // Each favorite id is followed by a space, so a list of a and b becomes "a b ". An
                // empty favorite list gives an empty qor value.
                if (selectDetail.isFavoriteOnly) {
                    var favoStr = ""
                    for (favo in selectDetail.favoList) {
                        favoStr += "$favo "
                    }
                    putString(SearchAPIKeys.qor.name, favoStr)
                }
                // The course name is first looked up as an area. On a hit, the name is cleared and
                // that area replaces the whole area list on the caller's SelectDetail, so the text
                // search becomes a region filter. Otherwise the name is sent as a free-word query
                // on the name field, unless favorites-only mode already set qor.
                if (!selectDetail.courseName.isNullOrBlank()) {
                    val areaPref = SearchQueryBuilder.findAreaPref(selectDetail.courseName!!)
                    if (areaPref != null) {
                        selectDetail.courseName = ""
                        selectDetail.areaList = listOf(areaPref)
                    } else if (!selectDetail.isFavoriteOnly) {
                        putString(SearchAPIKeys.q.name, selectDetail.courseName)
                        putString(SearchAPIKeys.qf.name, "name")
                        putString("include_empty", "1")
                    }
                }

                // regions must be empty on entry, which buildQuery ensures by clearing it; the
                // region key is written even when the list stays empty.
                for (area in selectDetail.areaList) {
                    regions.add(area.code)
                }
                putStringArrayList(SearchAPIKeys.region.name, regions)
            }

    /**
     * Collects selected course type flags.
     */
    private fun collectCourseTypes(selectDetail: SelectDetail) {
        // Each checked type adds its own code in this fixed order. If none is checked, courseTypes
        // stays empty and buildQuery omits the key.
        if (selectDetail.courseType.hill) {
            courseTypes.add(CourseTypeCode.Hill.code)
        }
        if (selectDetail.courseType.forest) {
            courseTypes.add(CourseTypeCode.Forest.code)
        }
        if (selectDetail.courseType.mountain) {
            courseTypes.add(CourseTypeCode.Mountain.code)
        }
        if (selectDetail.courseType.seaside) {
            courseTypes.add(CourseTypeCode.SeaSide.code)
        }
        if (selectDetail.courseType.riverBed) {
            courseTypes.add(CourseTypeCode.Rivers.code)
        }
        if (selectDetail.courseType.other) {
            courseTypes.add(CourseTypeCode.Other.code)
        }
    }

    /**
     * Collects exclusion flags.
     */
    private fun collectExclusions(selectDetail: SelectDetail) {
        // Each set flag appends one code to excludes, and the list is sent only when it holds at
        // least one code.
        if (selectDetail.exclusion.compePlan) {
            excludes.add(ExcludeCode.CompePlan.code)
        }
        if (selectDetail.exclusion.openCompe) {
            excludes.add(ExcludeCode.OpenCompe.code)
        }
        if (selectDetail.exclusion.throughPlay) {
            excludes.add(ExcludeCode.ThroughPlay.code)
        }
        if (selectDetail.exclusion.nightGame) {
            excludes.add(ExcludeCode.NightGame.code)
        }
        if (selectDetail.exclusion.fourSomeOnly) {
            excludes.add(ExcludeCode.FourSomeOnly.code)
        }
        if (selectDetail.exclusion.halfPlay) {
            excludes.add(ExcludeCode.HalfPlay.code)
        }
        // The one-reservation exclusion is left out when the one-reservation plan is selected.
        if (selectDetail.exclusion.onepReservation && !selectDetail.specialPlan.soloReserve) {
            excludes.add(ExcludeCode.OnepReservation.code)
        }
        if (selectDetail.exclusion.juniorPlan) {
            excludes.add(ExcludeCode.JuniorPLan.code)
        }
    }

    /**
     * Adds the highway constraint.
     */
    private fun buildHighwayBundle(selectDetail: SelectDetail): Bundle =
            Bundle().apply {
                // TextUtils.isEmpty treats null and "" alike, so either one leaves out
                // course_highway.
                if (!TextUtils.isEmpty(selectDetail.highway.highway.id)) {
                    putString(SearchAPIKeys.course_highway.name, selectDetail.highway.highway.id)
                }
            }

    /**
     * Adds IC endpoint constraints.
     */
    private fun buildIcBundle(selectDetail: SelectDetail): Bundle =
            Bundle().apply {
                // The from and to IC ids are checked separately, so a search may carry only one
                // end.
                if (!TextUtils.isEmpty(selectDetail.highway.ic.id)) {
                    putString(SearchAPIKeys.course_ic_nearby_from.name, selectDetail.highway.ic.id)
                }
                if (!TextUtils.isEmpty(selectDetail.highway.ic.toId)) {
                    putString(SearchAPIKeys.course_ic_nearby_to.name, selectDetail.highway.ic.toId)
                }
            }

    /**
     * Adds distance constraint from IC.
     */
    private fun buildIcDistanceBundle(selectDetail: SelectDetail): Bundle =
            Bundle().apply {
                // This is a linear search for the ICDistanceCode whose valName equals the chosen
                // distance text. The first match's code is sent; text that matches no entry sends
                // nothing.
                if (!TextUtils.isEmpty(selectDetail.icDistance.distance)) {
                    for (distanceCode in ICDistanceCode.values()) {
                        if (distanceCode.valName == selectDetail.icDistance.distance) {
                            putString(SearchAPIKeys.course_ic_nearby_distance.name, distanceCode.code)
                            break
                        }
                    }
                }
            }

    /**
     * Adds date, duration, and weekday constraints.
     */
    private fun buildPlaydateBundle(selectDetail: SelectDetail): Bundle =
            Bundle().apply {
                // Date and duration are sent only when a start date exists. search_date uses the
                // date's toString form, and during is the text of during().
                selectDetail.selectPlaydate?.from?.let { from ->
                    val date = from.toString()
                    putString(SearchAPIKeys.search_date.name, date)
                    putString(SearchAPIKeys.during.name, selectDetail.selectPlaydate?.during().toString())
                }

                val dayOfWeek = selectDetail.selectPlaydate?.dayOfWeek

                // The chosen weekday is mapped to the common DayOfWeek entry with the same name. A
                // null weekday, or a name with no entry, leaves dowCode null, and then no
                // weekday_type key is written.
                var dow: DayOfWeek? = null
                for (d in DayOfWeek.values()) {
                    if (dayOfWeek?.name == d.name) {
                        dow = d
                        break
                    }
                }
                var dowCode: String? = null
                if (dow != null) {
                    dowCode = dow.code
                }

                if (!TextUtils.isEmpty(dowCode)) {
                    putString(SearchAPIKeys.weekday_type.name, dowCode)
                }
            }

    /**
     * Collects round-style flags.
     */
    private fun collectPlayStyles(selectDetail: SelectDetail) {
        // Most flags append to playStyles, but the twosome-without-surcharge and lunch flags
        // append to specialPlans, so they reach the query under specialplan.
        if (selectDetail.playStyle.twosome) {
            playStyles.add(PlayStyleCode.TwoSome.code)
        }
        if (selectDetail.playStyle.twosomeNoPremium) {
            specialPlans.add(SpecialCompePlanCode.TwoSomeNotExtraWage.code)
        }
        if (selectDetail.playStyle.withLunch) {
            specialPlans.add(SpecialCompePlanCode.Lunch.code)
        }
        if (selectDetail.playStyle.throughPlay) {
            playStyles.add(PlayStyleCode.throughPlay.code)
        }
        if (selectDetail.playStyle.stay) {
            playStyles.add(PlayStyleCode.StayPlan.code)
        }
        if (selectDetail.playStyle.self) {
            playStyles.add(PlayStyleCode.Self.code)
        }
        if (selectDetail.playStyle.caddie) {
            playStyles.add(PlayStyleCode.Caddie.code)
        }
        if (selectDetail.playStyle.cart) {
            playStyles.add(PlayStyleCode.Cart.code)
        }
        if (selectDetail.playStyle.walk) {
            playStyles.add(PlayStyleCode.Walk.code)
        }
        if (selectDetail.playStyle.halfPlay) {
            playStyles.add(PlayStyleCode.HalfPlay.code)
        }
        if (selectDetail.playStyle.onePointFiveRound) {
            playStyles.add(PlayStyleCode.OneAndMorePlay.code)
        }
    }

    /**
     * Adds the player rating constraint.
     */
    private fun buildRateBundle(selectDetail: SelectDetail): Bundle =
            Bundle().apply {
                // A rating of 1.5 or less sends no filter. Above that, the star value becomes an
                // index into RateValueCode: 3.5 gives (0.5 × 2) = 1 and 4.0 gives 2. toInt
                // truncates, so 4.25 gives 2.5, which becomes 2.
                val playerStarValue = selectDetail.playerStars.stars
                if (playerStarValue > 1.5f) {
                    val value = ((playerStarValue - 3) * 2).toInt()
                    val rateCode = RateValueCode.values()[value].code
                    putString(SearchAPIKeys.course_rate_total_facet.name, rateCode)
                }
            }

    /**
     * Adds price range constraints.
     */
    private fun buildPriceBundle(selectDetail: SelectDetail): Bundle =
            Bundle().apply {
                val minPrice = selectDetail.price.minPrice
                // 0 and 99999 act as the open ends of the range. A minimum of 0 sends no
                // price_lower and a maximum of 99999 sends no price_upper, while a value such as
                // 5000 is sent as "5000".
                if (minPrice != 0) {
                    putString(SearchAPIKeys.price_lower.name, minPrice.toString())
                }
                val maxPrice = selectDetail.price.maxPrice
                if (maxPrice != 99999) {
                    putString(SearchAPIKeys.price_upper.name, maxPrice.toString())
                }
            }

    /**
     * Collects selected service flags.
     */
    private fun collectServices(selectDetail: SelectDetail) {
        // Points/coupons and the transfer bus map to facility codes in the services list, which is
        // sent under service.
        if (selectDetail.availableServices.pointsAndCoupons) {
            services.add(FacilitiesCode.PointCoupon.code)
        }
        if (selectDetail.availableServices.transferBus) {
            services.add(FacilitiesCode.ClubBus.code)
        }
    }

    /**
     * Collects special-plan query values.
     */
    private fun collectSpecialPlans(selectDetail: SelectDetail) {
        // These codes are appended after any codes collectPlayStyles added to specialPlans,
        // because buildQuery calls that helper first.
        if (selectDetail.specialPlan.dreamCampaign) {
            specialPlans.add(SpecialCompePlanCode.DreamCampaign.code)
        }
        if (selectDetail.specialPlan.discount) {
            specialPlans.add(SpecialCompePlanCode.Discount.code)
        }
        if (selectDetail.specialPlan.hospitality) {
            specialPlans.add(SpecialCompePlanCode.JustBefore.code)
        }
        if (selectDetail.specialPlan.nighterPlay) {
            specialPlans.add(SpecialCompePlanCode.NighterPlay.code)
        }
        if (selectDetail.specialPlan.juniorPlan) {
            specialPlans.add(SpecialCompePlanCode.JuniorPlan.code)
        }
    }

    /**
     * Collects preferred start-time bands.
     */
    private fun collectStartTimes(selectDetail: SelectDetail) {
        // Each ticked start-time band adds one code, earliest band first. If no band is ticked, no
        // start_time key is sent.
        if (selectDetail.startTime.is5ish) {
            startTimes.add(StartTimeCode.EarlyMorning.code)
        }
        if (selectDetail.startTime.is6ish) {
            startTimes.add(StartTimeCode.SixOclock.code)
        }
        if (selectDetail.startTime.is7ish) {
            startTimes.add(StartTimeCode.SevenOclock.code)
        }
        if (selectDetail.startTime.is8ish) {
            startTimes.add(StartTimeCode.EightOclock.code)
        }
        if (selectDetail.startTime.is9ish) {
            startTimes.add(StartTimeCode.NineOclock.code)
        }
        if (selectDetail.startTime.is10ish) {
            startTimes.add(StartTimeCode.TenOclock.code)
        }
        if (selectDetail.startTime.is11ish) {
            startTimes.add(StartTimeCode.ElevenOclock.code)
        }
        if (selectDetail.startTime.is12ish) {
            startTimes.add(StartTimeCode.Afternoon.code)
        }
    }

    /**
     * Returns the favorite course ids that occur in the selected course ids.
     */
    private fun buildMatchingFavorites(selectDetail: SelectDetail): String {
        // Keeps, in favoList order, each favorite whose text occurs in the courseIds string, each
        // followed by a space. If nothing matches, the result is an empty string.
        var result = ""

        for (favo in selectDetail.favoList) {
            if (selectDetail.courseIds.contains(favo)) {
                result += "$favo "
            }
        }

        return result
    }

    /**
     * Builds the full request query.
     */
    fun buildQuery(
        rows: Int,
        selectDetail: SelectDetail
    ): String {
        val paramBundle: Bundle

        // A named search that includes empty results takes a reduced path. It sends only the
        // format, date and region keys plus include_empty, with no paging, sort or other filters.
        // The test reads courseName before buildRegionBundle may clear it.
        if ((!selectDetail.courseName.isNullOrEmpty()) && selectDetail.isIncludeEmpty) {
            paramBundle =
                    Bundle().apply {
                        putString(SearchAPIKeys.fmt.name, ApiManager.tag)
                        putAll(buildPlaydateBundle(selectDetail))
                        // Only regions is cleared here, because buildRegionBundle is the only
                        // helper on this path that fills a list.
                        regions.clear()
                        putAll(buildRegionBundle(selectDetail))
                        putString("include_empty", "1")
                    }
        } else {
            paramBundle =
                    Bundle().apply {
                        putString(SearchAPIKeys.fmt.name, ApiManager.tag)
                        putString(SearchAPIKeys.page.name, selectDetail.page.toString())
                        putString(SearchAPIKeys.rows.name, rows.toString())
                        putString(SearchAPIKeys.sort.name, selectDetail.sort.name)

                        // The helpers only append, so clearing first drops codes left over from
                        // the previous call on this instance.
                        startTimes.clear()
                        playStyles.clear()
                        specialPlans.clear()
                        compePlans.clear()
                        courseTypes.clear()
                        services.clear()
                        excludes.clear()
                        regions.clear()

                        // The lists are complete only after collectExclusions has run, so the
                        // putStringArrayList calls below must stay after this block.
                        putAll(buildRegionBundle(selectDetail))
                        putAll(buildPlaydateBundle(selectDetail))
                        putAll(buildPriceBundle(selectDetail))
                        collectStartTimes(selectDetail)
                        putAll(buildRateBundle(selectDetail))
                        collectPlayStyles(selectDetail)
                        putAll(buildGroupBundle(selectDetail))
                        putAll(buildHighwayBundle(selectDetail))
                        putAll(buildIcBundle(selectDetail))
                        putAll(buildIcDistanceBundle(selectDetail))
                        collectCourseTypes(selectDetail)
                        collectServices(selectDetail)
                        collectSpecialPlans(selectDetail)
                        collectExclusions(selectDetail)

                        // For coupon searches with counterT equal to 1, qor is set here. Because
                        // putString on the same key overwrites, this replaces any favorites qor
                        // from buildRegionBundle. In favorites-only mode it keeps the favorites
                        // that also appear in courseIds; otherwise courseIds "10,20" becomes "10
                        // 20".
                        if (selectDetail.target == Target.COUPON &&
                            ReserveApplication.getInstance().counterT == 1
                        ) {
                            if (selectDetail.isFavoriteOnly) {
                                putString(
                                        SearchAPIKeys.qor.name,
                                        buildMatchingFavorites(selectDetail)
                                )
                            } else {
                                putString(
                                        SearchAPIKeys.qor.name,
                                        selectDetail.courseIds.replace(',', ' ')
                                )
                            }
                        }

                        // Empty lists add no key, so an unselected filter group is absent from the
                        // query rather than sent empty.
                        if (startTimes.isNotEmpty()) {
                            putStringArrayList(SearchAPIKeys.start_time.name, startTimes)
                        }
                        if (playStyles.isNotEmpty()) {
                            putStringArrayList(SearchAPIKeys.playstyle.name, playStyles)
                        }
                        if (specialPlans.isNotEmpty()) {
                            putStringArrayList(SearchAPIKeys.specialplan.name, specialPlans)
                        }
                        if (compePlans.isNotEmpty()) {
                            putStringArrayList(SearchAPIKeys.compeplan.name, compePlans)
                        }
                        if (courseTypes.isNotEmpty()) {
                            putStringArrayList(SearchAPIKeys.course_course_type.name, courseTypes)
                        }
                        if (services.isNotEmpty()) {
                            putStringArrayList(SearchAPIKeys.service.name, services)
                        }
                        if (excludes.isNotEmpty()) {
                            putStringArrayList(SearchAPIKeys.exclude.name, excludes)
                        }
                        // These two values are sent on every full search, whatever the form holds.
                        putString(SearchAPIKeys.get_vacancies.name, "true")

                        putString(SearchAPIKeys.plan_per_course.name, "3")
                    }
        }
        // Both paths end here, turning the Bundle into the query text.
        return SearchQueryBuilder.toQueryString(paramBundle)
    }
}
