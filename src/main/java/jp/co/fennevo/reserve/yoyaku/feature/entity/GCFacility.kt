/*
 * Flattens a nested facility response into one flat, read-only set of properties covering the
 * practice range, bath, restaurant, competition room and accommodation. Each property walks the
 * response with safe calls and converts numeric values with toInt(). When any link in the chain is
 * null, a number falls back to -1 and text falls back to an empty string. All values are computed
 * once at construction, so the object is a snapshot and does not see later changes to the
 * response.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcFacilityResponse

/**
 * The response is a plain constructor parameter, not a property, so it is read only during
 * initialization and the instance does not keep it.
 */
class GCFacility(gcFacilityResponse: GcFacilityResponse) {
    /**
     * A null facility, a null practice section or a null type all give -1, so callers cannot tell
     * which level was missing; check for -1 before using the value as a code, count or fee.
     */
    val practiceType = gcFacilityResponse.facility?.practice?.type?.toInt() ?: -1
    val practiceSpaceNo = gcFacilityResponse.facility?.practice?.spaceNo?.toInt() ?: -1
    /**
     * Distance stays text and is not converted, so an absent value reads as "" rather than -1.
     */
    val practiceDistance = gcFacilityResponse.facility?.practice?.distance ?: ""
    /**
     * Ball values sit one level deeper: if ball is null, all three ball properties are -1, while a
     * null count alone leaves fee and type unaffected.
     */
    val practiceBallCount = gcFacilityResponse.facility?.practice?.ball?.count?.toInt() ?: -1
    val practiceBallFee = gcFacilityResponse.facility?.practice?.ball?.fee?.toInt() ?: -1
    val practiceBallType = gcFacilityResponse.facility?.practice?.ball?.type?.toInt() ?: -1
    val practiceOnGrassFlag = gcFacilityResponse.facility?.practice?.onGrassFlag?.toInt() ?: -1
    val practiceDriverFlag = gcFacilityResponse.facility?.practice?.driverFlag?.toInt() ?: -1
    val practiceApploachFlag = gcFacilityResponse.facility?.practice?.apploachFlag?.toInt() ?: -1
    val practiceBunkerFlag = gcFacilityResponse.facility?.practice?.bunkerFlag?.toInt() ?: -1
    /**
     * Bath fields follow the same rule, so with no bath section all five bath properties are -1.
     */
    val bathType = gcFacilityResponse.facility?.bath?.type?.toInt() ?: -1
    val bathHotSpringFlag = gcFacilityResponse.facility?.bath?.hotSpringFlag?.toInt() ?: -1
    val bathOutdoorFlag = gcFacilityResponse.facility?.bath?.outdoorFlag?.toInt() ?: -1
    val bathSaunaFlag = gcFacilityResponse.facility?.bath?.saunaFlag?.toInt() ?: -1
    val bathPowderRoomFlag = gcFacilityResponse.facility?.bath?.powderRoomFlag?.toInt() ?: -1
    val restaurantType = gcFacilityResponse.facility?.restaurant?.type?.toInt() ?: -1
    /**
     * Restaurant times are copied as text unchanged and are not parsed here, so an absent time
     * reads as "".
     */
    val restaurantSalesStart = gcFacilityResponse.facility?.restaurant?.salesStart ?: ""
    val restaurantSalesEnd = gcFacilityResponse.facility?.restaurant?.salesEnd ?: ""
    val restaurantLastOrder = gcFacilityResponse.facility?.restaurant?.lastOrder ?: ""
    val restaurantMorningFlag = gcFacilityResponse.facility?.restaurant?.morningFlag?.toInt() ?: -1
    val restaurantMorningStart = gcFacilityResponse.facility?.restaurant?.morningStart ?: ""
    val restaurantMorningEnd = gcFacilityResponse.facility?.restaurant?.morningEnd ?: ""
    /**
     * Low and high are converted separately, so one may be -1 while the other holds a value.
     */
    val restaurantMorningLow = gcFacilityResponse.facility?.restaurant?.morningLow?.toInt() ?: -1
    val restaurantMorningHigh = gcFacilityResponse.facility?.restaurant?.morningHigh?.toInt() ?: -1
    val restaurantLunchStart = gcFacilityResponse.facility?.restaurant?.lunchStart ?: ""
    val restaurantLunchEnd = gcFacilityResponse.facility?.restaurant?.lunchEnd ?: ""
    val restaurantLunchLow = gcFacilityResponse.facility?.restaurant?.lunchLow?.toInt() ?: -1
    val restaurantLunchHigh = gcFacilityResponse.facility?.restaurant?.lunchHigh?.toInt() ?: -1
    val restaurantFourSeatsTableCount = gcFacilityResponse.facility?.restaurant?.fourSeatsTableCount?.toInt() ?: -1
    val restaurantSpeciality = gcFacilityResponse.facility?.restaurant?.speciality ?: ""
    val restaurantSmorgasbordType = gcFacilityResponse.facility?.restaurant?.smorgasbordType?.toInt() ?: -1
    val restaurantSmokingType = gcFacilityResponse.facility?.restaurant?.smokingType?.toInt() ?: -1
    /**
     * Properties prefixed compe read from the competitionRoom section.
     */
    val compeType = gcFacilityResponse.facility?.competitionRoom?.type?.toInt() ?: -1
    val compePlayerMin = gcFacilityResponse.facility?.competitionRoom?.playerMin?.toInt() ?: -1
    val compePlayerMax = gcFacilityResponse.facility?.competitionRoom?.playerMax?.toInt() ?: -1
    val compeFee = gcFacilityResponse.facility?.competitionRoom?.fee?.toInt() ?: -1
    val compeCount = gcFacilityResponse.facility?.competitionRoom?.count?.toInt() ?: -1
    val accommodationPresenceFlag = gcFacilityResponse.facility?.accommodation?.presenceFlag?.toInt() ?: -1
    /**
     * Text fields within accommodation default to "" while its counts and fees default to -1, so a
     * missing accommodation section yields a mix of both fallback values.
     */
    val accommodationTypeName = gcFacilityResponse.facility?.accommodation?.typeName ?: ""
    val accommodationSingleCount = gcFacilityResponse.facility?.accommodation?.singleCount?.toInt() ?: -1
    val accommodationSingleFee = gcFacilityResponse.facility?.accommodation?.singleFee?.toInt() ?: -1
    val accommodationDoubleCount = gcFacilityResponse.facility?.accommodation?.doubleCount?.toInt() ?: -1
    val accommodationDoubleFee = gcFacilityResponse.facility?.accommodation?.doubleFee?.toInt() ?: -1
    val accommodationTwinCount = gcFacilityResponse.facility?.accommodation?.twinCount?.toInt() ?: -1
    val accommodationTwinFee = gcFacilityResponse.facility?.accommodation?.twinFee?.toInt() ?: -1
    val accommodationEtcName = gcFacilityResponse.facility?.accommodation?.etcName ?: ""
    val accommodationEtcCount = gcFacilityResponse.facility?.accommodation?.etcCount?.toInt() ?: -1
    val accommodationEtcFee = gcFacilityResponse.facility?.accommodation?.etcFee?.toInt() ?: -1
    val accommodationSmokingCount = gcFacilityResponse.facility?.accommodation?.smokingCount?.toInt() ?: -1
    val accommodationNoSmokingCount = gcFacilityResponse.facility?.accommodation?.noSmokingCount?.toInt() ?: -1
    /**
     * Check-in and check-out are kept as raw strings, like the restaurant times.
     */
    val accommodationCheckInStart = gcFacilityResponse.facility?.accommodation?.checkInStart ?: ""
    val accommodationCheckOutEnd = gcFacilityResponse.facility?.accommodation?.checkOutEnd ?: ""
    val accommodationCancelText = gcFacilityResponse.facility?.accommodation?.cancelText ?: ""
    val accommodationBathType = gcFacilityResponse.facility?.accommodation?.bathType?.toInt() ?: -1
    val accommodationBathTax = gcFacilityResponse.facility?.accommodation?.bathTax?.toInt() ?: -1
    val accommodationMorningFlag = gcFacilityResponse.facility?.accommodation?.morningFlag?.toInt() ?: -1
    val accommodationLunchFlag = gcFacilityResponse.facility?.accommodation?.lunchFlag?.toInt() ?: -1
    val accommodationDinnerFlag = gcFacilityResponse.facility?.accommodation?.dinnerFlag?.toInt() ?: -1
    val accommodationKaraokeFlag = gcFacilityResponse.facility?.accommodation?.karaokeFlag?.toInt() ?: -1
    /**
     * Like every other property here, this is a val set once at construction with no setter.
     */
    val accommodationMahjongFlag = gcFacilityResponse.facility?.accommodation?.mahjongFlag?.toInt() ?: -1

}
