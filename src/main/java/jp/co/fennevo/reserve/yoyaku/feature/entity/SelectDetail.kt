package jp.co.fennevo.reserve.yoyaku.feature.entity

import java.util.ArrayList

import jp.co.fennevo.reserve.yoyaku.common.SearchSort
import jp.co.fennevo.reserve.yoyaku.common.Target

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
    var exclusion: Exclusion = Exclusion(isOnePoint = target != Target.ONEP && target != Target.DEEPLINK),
    var isIncludeEmpty: Boolean = false,
) {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode, toString
     * and copy. Two instances that differ only in these fields compare equal, and copy() resets
     * them to their initializers.
     */
    var isFavoriteOnly: Boolean = false

    var mapBounds: MapBounds? = null

    var playDateRange: Range? = null

    var selectPlaydate: SelectPlaydate? = null

    var travelTime: TravelTime? = null

    /**
     * Both rows and page start at 1.
     */
    var rows = 1
    var page = 1

    var sort: SearchSort = SearchSort.course_booking_results_desc
    var favoList: ArrayList<String> = arrayListOf()

    /**
     * Checks the target passed in, not this.target. Price, area, course name and ids,
     * isIncludeEmpty, the play date and the body properties are not part of the check.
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

    fun setPrice(minPrice: Int, maxPrice: Int) {
        price = Price(minPrice = minPrice, maxPrice = maxPrice)
    }

    fun setStartTime(
        isAllDay: Boolean,
        beforeNoon: Boolean,
        afternoon: Boolean,
        isEvening: Boolean,
        morning: Boolean,
        noon: Boolean,
        isEarlyMorning: Boolean,
        night: Boolean
    ) {
        // Named arguments keep each flag mapped correctly even though the parameter order differs
        // from the constructor's.
        startTime = StartTime(
            isAllDay = isAllDay,
            isEvening = isEvening,
            isEarlyMorning = isEarlyMorning,
            beforeNoon = beforeNoon,
            afternoon = afternoon,
            morning = morning,
            night = night,
            noon = noon
        )
    }

    /**
     * With no argument, playerStars is reset to 0.0f.
     */
    fun setPlayerStars(value: Float = 0.0f) {
        playerStars = PlayerStars(value)
    }

    fun setPlayerStyle(
        isFirstTime: Boolean,
        isShortHole: Boolean,
        isDayClose: Boolean,
        isWalk: Boolean,
        is18Hole: Boolean,
        isRain: Boolean,
        seeOnly: Boolean,
        walkOk: Boolean,
        cartOk: Boolean,
        isMulti: Boolean,
        isOnTheWay: Boolean,
        isReadyToStart: Boolean,
        isLange: Boolean,
        isSpringCourse: Boolean,
        walkCart: Boolean
    ) {
        // The parameters are passed by name, so reordering them here cannot swap the flags.
        playStyle = PlayStyle(
            isFirstTime = isFirstTime,
            isShortHole = isShortHole,
            isDayClose = isDayClose,
            isWalk = isWalk,
            is18Hole = is18Hole,
            isRain = isRain,
            seeOnly = seeOnly,
            walkOk = walkOk,
            cartOk = cartOk,
            isMulti = isMulti,
            isOnTheWay = isOnTheWay,
            isReadyToStart = isReadyToStart,
            isLange = isLange,
            isSpringCourse = isSpringCourse,
            walkCart = walkCart
        )
    }

    fun setPlayDate(selectPlaydate: SelectPlaydate) {
        this.selectPlaydate = selectPlaydate
    }

    /**
     * Uses the target fixed at construction, so the group rules always match the target this
     * selection was built for.
     */
    fun setNumOfGroup(numOfGroup: Int, playable1ck: Boolean, single: Boolean) {
        this.numOfGroup = NumOfGroup(
            target = target,
            numOfGroup = numOfGroup,
            playable1ck = playable1ck,
            single = single
        )
    }

    fun setHighway(highwayId: String, highwayName: String, icId: String, icName: String, toIcId: String, toIcName: String, directionway: String?) {
        // highway1 holds only the highway and always has empty to-codes. highway2 holds the entry
        // IC and the destination IC.
        highway = Highway(
            highway1 = Highway.HighwayBase(
                selectCode = highwayId,
                selectName = highwayName,
                tocode = "",
                tocodeName = ""
            ),
            highway2 = Highway.HighwayBase(
                selectCode = icId,
                selectName = icName,
                tocode = toIcId,
                tocodeName = toIcName
            ),
            directionway = directionway
        )
    }

    fun setIcDistance(distance: String) {
        icDistance = IcDistance(distance)
    }

    fun setCourseType(
        isFirstTime: Boolean,
        isDayClose: Boolean,
        isShortHole: Boolean,
        is18Hole: Boolean,
        seeOnly: Boolean,
        isMulti: Boolean
    ) {
        courseType = CourseType(
            isFirstTime = isFirstTime,
            isDayClose = isDayClose,
            isShortHole = isShortHole,
            is18Hole = is18Hole,
            seeOnly = seeOnly,
            isMulti = isMulti
        )
    }

    fun setAvailableServices(is9Hole: Boolean, isPractice: Boolean) {
        availableServices = AvailableServices(is9Hole = is9Hole, isPractice = isPractice)
    }

    fun setSpecialPlan(
        isGolfRun: Boolean,
        isKenjo: Boolean,
        isChartered: Boolean,
        isLeFemme: Boolean,
        isCoinCart: Boolean,
        isOnePoint: Boolean,
        isNextHoleExample: Boolean
    ) {
        specialPlan = SpecialPlan(
            isGolfRun = isGolfRun,
            isKenjo = isKenjo,
            isChartered = isChartered,
            isLeFemme = isLeFemme,
            isCoinCart = isCoinCart,
            isOnePoint = isOnePoint,
            isNextHoleExample = isNextHoleExample
        )
    }

    fun setExclusion(
        isFull: Boolean,
        isOver: Boolean,
        isStop: Boolean,
        isPlayed: Boolean,
        isPage: Boolean,
        excludeOnePoint: Boolean,
        isAdObstacle: Boolean,
        is7Day: Boolean,
        isIPower: Boolean
    ) {
        // excludeOnePoint is stored as Exclusion.isOnePoint. The constructor default for that
        // field depends on target, so calling this replaces that default.
        exclusion = Exclusion(
            isFull = isFull,
            isOver = isOver,
            isStop = isStop,
            isPlayed = isPlayed,
            isPage = isPage,
            isOnePoint = excludeOnePoint,
            isAdObstacle = isAdObstacle,
            is7Day = is7Day,
            isIPower = isIPower
        )
    }
}
