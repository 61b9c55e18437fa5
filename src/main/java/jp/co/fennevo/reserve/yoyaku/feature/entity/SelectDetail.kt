/*
 * Holds one course search's conditions: free text, area, price, the grouped filters, date, map
 * bounds, paging, sort and favourites. Each setter builds a new object for its filter group and
 * assigns it, so earlier values in that group are not kept. The constructor's target fixes the
 * group-count defaults and whether half play is excluded by default. isDefault compares the
 * grouped filters against their defaults to tell whether anything was changed.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import java.util.ArrayList

import jp.co.fennevo.reserve.yoyaku.common.SearchSort
import jp.co.fennevo.reserve.yoyaku.common.Target

/**
 * target is read-only and feeds two defaults. For example, target ONEP or DEEPLINK builds
 * Exclusion with halfPlay false, and any other target builds it with halfPlay true.
 */
data class SelectDetail(
    val target: Target,
    var courseName: String = "",
    var courseIds: String = "",
    var areaList: List<AreaPref> = mutableListOf(),
    var price: Price = Price(),
    var startTime: StartTime = StartTime(),
    var playerStars: PlayerStars = PlayerStars(),
    var playStyle: PlayStyle = PlayStyle(),
    var numOfGroup: NumOfGroup = NumOfGroup(target),
    var highway: Highway = Highway(),
    var icDistance: IcDistance = IcDistance(),
    var courseType: CourseType = CourseType(),
    var availableServices: AvailableServices = AvailableServices(),
    var specialPlan: SpecialPlan = SpecialPlan(),
    var exclusion: Exclusion = Exclusion(halfPlay = target != Target.ONEP && target != Target.DEEPLINK),
    var isIncludeEmpty: Boolean = false,
) {
    var isFavoriteOnly: Boolean = false

    /**
     * These nullable conditions start as null and have no default object, unlike the grouped
     * filters above.
     */
    var mapBounds: MapBounds? = null

    var playDateRange: Range? = null

    var selectPlaydate: SelectPlaydate? = null

    var travelTime: TravelTime? = null

    /**
     * Paging starts at page 1 with one row.
     */
    var rows = 1
    var page = 1

    var sort: SearchSort = SearchSort.course_booking_results_desc
    var favoList: ArrayList<String> = arrayListOf()

    /**
     * Stops at the first group that is not at its default. The target argument is passed to
     * NumOfGroup and Exclusion, and may differ from the stored target. Price, area, course name
     * and ids, isIncludeEmpty, dates, map bounds, travel time, sort and favourites are not
     * checked. So a search that changes only the price still returns true.
     */
    fun isDefault(target: Target): Boolean {
        return startTime.isDefaultValues()
                && playStyle.isDefaultValues()
                && playerStars.isDefaultValues()
                && numOfGroup.isDefaultValues(target)
                && highway.isDefaultValues()
                && icDistance.isDefaultValues()
                && courseType.isDefaultValues()
                && availableServices.isDefaultValues()
                && specialPlan.isDefaultValues()
                && exclusion.isDefaultValuesFromHome(target)
    }

    /**
     * Replaces the whole Price. Nothing here checks that minPrice is at most maxPrice.
     */
    fun setPrice(minPrice: Int, maxPrice: Int) {
        price = Price(minPrice = minPrice, maxPrice = maxPrice)
    }

    fun setStartTime(
        is5ish: Boolean,
        is6ish: Boolean,
        is7ish: Boolean,
        is8ish: Boolean,
        is9ish: Boolean,
        is10ish: Boolean,
        is11ish: Boolean,
        is12ish: Boolean
    ) {
        startTime = StartTime(is5ish, is6ish, is7ish, is8ish, is9ish, is10ish, is11ish, is12ish)
    }

    /**
     * Calling with no argument resets the star filter to 0.0f.
     */
    fun setPlayerStars(value: Float = 0.0f) {
        playerStars = PlayerStars(value)
    }

    /**
     * Assigns playStyle. Its halfPlay, openCompe and throughPlay flags are separate from the
     * same-named flags in exclusion, and setting them here leaves exclusion unchanged.
     */
    fun setPlayerStyle(
        twosome: Boolean,
        twosomeNoPremium: Boolean,
        withLunch: Boolean,
        self: Boolean,
        caddie: Boolean,
        cart: Boolean,
        walk: Boolean,
        stay: Boolean,
        halfPlay: Boolean,
        onePointFiveRound: Boolean,
        openCompe: Boolean,
        throughPlay: Boolean,
        participant: Boolean,
        twoOrMore: Boolean,
        valuePlan: Boolean
    ) {
        playStyle = PlayStyle(
            twosome = twosome,
            twosomeNoPremium = twosomeNoPremium,
            withLunch = withLunch,
            self = self,
            caddie = caddie,
            cart = cart,
            walk = walk,
            stay = stay,
            halfPlay = halfPlay,
            onePointFiveRound = onePointFiveRound,
            openCompe = openCompe,
            throughPlay = throughPlay,
            participant = participant,
            twoOrMore = twoOrMore,
            valuePlan = valuePlan
        )
    }

    /**
     * Only selectPlaydate changes; playDateRange keeps its current value.
     */
    fun setPlayDate(selectPlaydate: SelectPlaydate) {
        this.selectPlaydate = selectPlaydate
    }

    /**
     * Uses the stored target rather than a parameter, so the group settings always match the
     * target this object was built with.
     */
    fun setNumOfGroup(consecutive: Int, compePlan: Boolean, withParty: Boolean) {
        this.numOfGroup = NumOfGroup(
            target = target,
            consecutive = consecutive,
            compePlan = compePlan,
            withParty = withParty
        )
    }

    /**
     * All values replace the previous highway selection together. directionway may be null and is
     * stored as icListString unchanged.
     */
    fun setHighway(highwayId: String, highwayName: String, icId: String, icName: String, toIcId: String, toIcName: String, directionway: String?) {
        // highway holds only the highway and always has empty to-codes. ic holds the entry IC and
        // the destination IC.
        highway = Highway(
            highway = Highway.HighwayBase(
                id = highwayId,
                name = highwayName,
                toId = "",
                toName = ""
            ),
            ic = Highway.HighwayBase(
                id = icId,
                name = icName,
                toId = toIcId,
                toName = toIcName
            ),
            icListString = directionway
        )
    }

    /**
     * The distance is kept as the string it arrives as. It is not parsed here.
     */
    fun setIcDistance(distance: String) {
        icDistance = IcDistance(distance)
    }

    /**
     * Every terrain flag must be given. Flags left false clear any earlier selection.
     */
    fun setCourseType(
        hill: Boolean,
        forest: Boolean,
        mountain: Boolean,
        seaside: Boolean,
        riverBed: Boolean,
        other: Boolean
    ) {
        courseType = CourseType(
            hill = hill,
            forest = forest,
            mountain = mountain,
            seaside = seaside,
            riverBed = riverBed,
            other = other
        )
    }

    /**
     * Both service flags are replaced together.
     */
    fun setAvailableServices(pointsAndCoupons: Boolean, transferBus: Boolean) {
        availableServices = AvailableServices(pointsAndCoupons = pointsAndCoupons, transferBus = transferBus)
    }

    /**
     * All seven flags are required, so this sets the whole special plan group at once.
     */
    fun setSpecialPlan(
        discount: Boolean,
        hospitality: Boolean,
        dreamCampaign: Boolean,
        soloReserve: Boolean,
        openCompe: Boolean,
        nighterPlay: Boolean,
        juniorPlan: Boolean
    ) {
        specialPlan = SpecialPlan(
            discount = discount,
            hospitality = hospitality,
            dreamCampaign = dreamCampaign,
            soloReserve = soloReserve,
            openCompe = openCompe,
            nighterPlay = nighterPlay,
            juniorPlan = juniorPlan
        )
    }

    /**
     * Every exclusion flag must be passed. None of the earlier values carry over.
     */
    fun setExclusion(
        compePlan: Boolean,
        openCompe: Boolean,
        throughPlay: Boolean,
        nightGame: Boolean,
        fourSomeOnly: Boolean,
        halfPlay: Boolean,
        onepReservation: Boolean,
        juniorPlan: Boolean,
        fullReservationsPlan: Boolean
    ) {
        // The constructor default for halfPlay depends on target, so calling this replaces that
        // default.
        exclusion = Exclusion(
            compePlan = compePlan,
            openCompe = openCompe,
            throughPlay = throughPlay,
            nightGame = nightGame,
            fourSomeOnly = fourSomeOnly,
            halfPlay = halfPlay,
            onepReservation = onepReservation,
            juniorPlan = juniorPlan,
            fullReservationsPlan = fullReservationsPlan
        )
    }
}
