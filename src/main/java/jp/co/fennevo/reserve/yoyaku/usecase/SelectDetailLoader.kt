/*
 * Loads and saves the full set of search conditions for one Target. fetchSelectDetail reads each
 * condition from its own store and builds a SelectDetail from them. It then attaches the play-date
 * range, a SelectPlaydate copied from that range, and the cached travel time. execute returns that
 * result as the success side of Either. saveSelectDetail writes the same fields back to the same
 * stores, handling the range and travel time separately because they may be null.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectPlaydate
import jp.co.fennevo.reserve.yoyaku.repository.AreaPrefStore
import jp.co.fennevo.reserve.yoyaku.repository.AvailableServicesRepository
import jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore
import jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore
import jp.co.fennevo.reserve.yoyaku.repository.CourseTypeStore
import jp.co.fennevo.reserve.yoyaku.repository.ExclusionStore
import jp.co.fennevo.reserve.yoyaku.repository.HighwayStore
import jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore
import jp.co.fennevo.reserve.yoyaku.repository.NumOfGroupStore
import jp.co.fennevo.reserve.yoyaku.repository.PlayStyleStore
import jp.co.fennevo.reserve.yoyaku.repository.PlayerStarsRepository
import jp.co.fennevo.reserve.yoyaku.repository.PriceRepository
import jp.co.fennevo.reserve.yoyaku.repository.RangeStore
import jp.co.fennevo.reserve.yoyaku.repository.SpecialPlanRepository
import jp.co.fennevo.reserve.yoyaku.repository.StartTimeRepository
import jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache
import jp.co.fennevo.reserve.yoyaku.result.Either

// 検索条件詳細読み込み
class SelectDetailLoader(
    private val playdateRangeRepository: RangeStore,
    private val courceNameRepository: CourseNameStore,
    private val courceIdsRepository: CourseIdStore,
    private val areaRepository: AreaPrefStore,
    private val priceRepository: PriceRepository,
    private val startTimeRepository: StartTimeRepository,
    private val playerStarsRepository: PlayerStarsRepository,
    private val playStyleRepository: PlayStyleStore,
    private val numOfGroupRepository: NumOfGroupStore,
    private val highwayRepository: HighwayStore,
    private val icDistanceRepository: IcDistanceStore,
    private val courseTypeRepository: CourseTypeStore,
    private val availableServicesRepository: AvailableServicesRepository,
    private val specialPlanRepository: SpecialPlanRepository,
    private val exclusionRepository: ExclusionStore,
    private val travelTimeRepository: TravelTimeCache
): ApiCall<SelectDetail, Target>() {

    fun fetchSelectDetail(target: Target): SelectDetail {

        // 範囲検索かどうかを取っておく
        val includeRange = true
        // includeRange is fixed at true, so the range is always requested with that option on.
        val playDateRange = playdateRangeRepository.getRange(target, includeRange)
        // The date fields are copied from the stored range, dayOfWeek included.
        val playDate = SelectPlaydate(
            from = playDateRange.from,
            to = playDateRange.to,
            dayOfWeek = playDateRange.dayOfWeek
        )

        // Each store is read independently for the same target, and an exception from any of them
        // ends the call with nothing returned.
        val courseName = courceNameRepository.getCourseName(target)
        val courseIds = courceIdsRepository.getCourseIds(target)
        val areaList = areaRepository.getAreaPrefs(target)
        val price = priceRepository.getPrice(target)
        val startTime = startTimeRepository.getStartTime(target)
        val playerStars = playerStarsRepository.getPlayerStars(target)
        val playStyle = playStyleRepository.getPlayStyle(target)
        val numOfGroup = numOfGroupRepository.getNumOfGroup(target)
        val highway = highwayRepository.getHighway(target)
        val icDistance = icDistanceRepository.getIcDistance(target)
        val courseType = courseTypeRepository.getCourseType(target)
        val availableServices = availableServicesRepository.getAvailableServices(target)
        val specialPlan = specialPlanRepository.getSpecialPlan(target)
        val exclusion = exclusionRepository.getExclusion(target)
        val travelTime = travelTimeRepository.get(target)
        return SelectDetail(
            target = target,
            courseName = courseName,
            courseIds = courseIds,
            areaList = areaList,
            price = price,
            startTime = startTime,
            playerStars = playerStars,
            playStyle = playStyle,
            numOfGroup = numOfGroup,
            highway = highway,
            icDistance = icDistance,
            courseType = courseType,
            availableServices = availableServices,
            specialPlan = specialPlan,
            exclusion = exclusion
        ).apply {
            // These three are set after construction because the constructor does not take them.
            // saveSelectDetail does not write selectPlaydate, so it is rebuilt from the stored
            // range on every fetch and changes made only to it are not kept.
            this.selectPlaydate = playDate
            this.playDateRange = playDateRange
            this.travelTime = travelTime
        }
    }

    /**
     * Never yields a Left here, because a failure inside fetchSelectDetail is thrown rather than
     * wrapped.
     */
    override suspend fun execute(target: Target): Either<AppException, SelectDetail> {
        return Either.Right(fetchSelectDetail(target))
    }

    /**
     * Writes back every field that fetchSelectDetail reads, one store per field, except
     * selectPlaydate.
     */
    fun saveSelectDetail(target: Target, selectDetail: SelectDetail) {
        courceNameRepository.setCourseName(target, selectDetail.courseName)
        courceIdsRepository.setCourseIds(target, selectDetail.courseIds)
        areaRepository.setAreaPrefs(target, selectDetail.areaList)
        priceRepository.setPrice(target, selectDetail.price)
        startTimeRepository.saveStartTime(target, selectDetail.startTime)
        playerStarsRepository.setPlayerStars(target, selectDetail.playerStars)
        playStyleRepository.setPlayStyle(target, selectDetail.playStyle)
        numOfGroupRepository.setNumOfGroup(target, selectDetail.numOfGroup)
        highwayRepository.setHighway(target, selectDetail.highway)
        icDistanceRepository.saveIcDistance(target, selectDetail.icDistance)
        courseTypeRepository.setCourseType(target, selectDetail.courseType)
        availableServicesRepository.setAvailableServices(target, selectDetail.availableServices)
        specialPlanRepository.saveSpecialPlan(target, selectDetail.specialPlan)
        exclusionRepository.setExclusion(target, selectDetail.exclusion)

        // A null range leaves the previously saved range in place. For example, a SelectDetail
        // built with playDateRange null keeps whatever range was stored before.
        if (selectDetail.playDateRange != null) {
            playdateRangeRepository.putRange(target, selectDetail.playDateRange!!)
        }

        // Unlike the range, a null travel time clears the cached value for the target, so the next
        // fetch returns no travel time.
        if (selectDetail.travelTime != null) {
            travelTimeRepository.put(target, selectDetail.travelTime!!)
        } else {
            travelTimeRepository.clear(target)
        }
    }
}
