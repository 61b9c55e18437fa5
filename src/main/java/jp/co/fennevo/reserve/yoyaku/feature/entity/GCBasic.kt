/*
 * Copies the nested basic section of a GcBasicResponse into flat read-only properties, each
 * evaluated once when the object is built. Every chain uses safe calls, so a null basic or a null
 * intermediate object yields a default instead of throwing. Strings default to empty, arrays to
 * empty, and ints to -1, except isPremium, which defaults to 0.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcBasicResponse

class GCBasic(gcBasicResponse: GcBasicResponse) {

    val holidayDetail: String = gcBasicResponse.basic?.holidayDetail ?: ""
    /**
     * Defaults to 0 rather than -1, so a missing basic section reads the same as an explicit 0.
     */
    val isPremium: Int = gcBasicResponse.basic?.isPremium ?:0
    val openDate: String = gcBasicResponse.basic?.openDate ?: ""
    /**
     * If openTime is null, all three open time strings are empty together.
     */
    val openTimeNormal: String = gcBasicResponse.basic?.openTime?.normal ?: ""
    val openTimeSummer: String = gcBasicResponse.basic?.openTime?.summer ?: ""
    val openTimeWinter: String = gcBasicResponse.basic?.openTime?.winter ?: ""
    /**
     * Example: with basic present but reservationStartDate null, this workday pair and the
     * saturday and holiday pairs below all become -1.
     */
    val reservationStartDateWorkdayType: Int = gcBasicResponse.basic?.reservationStartDate?.workday?.type ?: -1
    val reservationStartDateWorkdayValue: Int = gcBasicResponse.basic?.reservationStartDate?.workday?.value ?: -1
    val reservationStartDateSaturdayType: Int = gcBasicResponse.basic?.reservationStartDate?.saturday?.type ?: -1
    val reservationStartDateSaturdayValue: Int = gcBasicResponse.basic?.reservationStartDate?.saturday?.value ?: -1
    val reservationStartDateHolidayType: Int = gcBasicResponse.basic?.reservationStartDate?.holiday?.type ?: -1
    val reservationStartDateHolidayValue: Int = gcBasicResponse.basic?.reservationStartDate?.holiday?.value ?: -1
    /**
     * A null winterClose gives flag -1 and both month strings empty.
     */
    val winterCloseFlag: Int = gcBasicResponse.basic?.winterClose?.flag ?: -1
    val winterCloseStartMonth: String = gcBasicResponse.basic?.winterClose?.startMonth ?: ""
    val winterCloseEndMonth: String = gcBasicResponse.basic?.winterClose?.endMonth ?: ""
    /**
     * The response array is stored as is, not copied.
     */
    val creditCard: Array<String> = gcBasicResponse.basic?.creditCard ?: emptyArray()
    val delivery: Array<String> = gcBasicResponse.basic?.delivery ?: emptyArray()
    /**
     * A null juniorPlay gives -1 for the flag, fee and withParentsFlag, and an empty
     * applicationCondition.
     */
    val juniorPlayFlag: Int = gcBasicResponse.basic?.juniorPlay?.flag ?: -1
    val juniorPlayApplicationCondition: String = gcBasicResponse.basic?.juniorPlay?.applicationCondition ?: ""
    val juniorPlayFee: Int = gcBasicResponse.basic?.juniorPlay?.fee ?:-1
    val juniorPlayWithParentsFlag: Int = gcBasicResponse.basic?.juniorPlay?.withParentsFlag ?: -1
    val competitionHolidayFlag: Int = gcBasicResponse.basic?.competition?.holidayFlag ?: -1
    val competitionHolidayCondition: String =  gcBasicResponse.basic?.competition?.holidayCondition ?: ""
    val competitionBuspackFlag: Int = gcBasicResponse.basic?.competition?.buspackFlag ?: -1
    val competitionPartyFee: Int = gcBasicResponse.basic?.competition?.partyFee ?: -1
    val competitionScoreFlag: Int = gcBasicResponse.basic?.competition?.scoreFlag ?: -1
    /**
     * Falls back to an empty array when either basic or competition is null.
     */
    val competitionTotalMethod: Array<String> = gcBasicResponse.basic?.competition?.totalMethod ?: emptyArray()
    val ruleClubHouse: String = gcBasicResponse.basic?.rule?.clubHouse ?: ""
    val ruleRound: String = gcBasicResponse.basic?.rule?.round ?: ""
    val ruleShoeSoftspike: Int = gcBasicResponse.basic?.rule?.shoeSoftspike ?: -1
    val ruleShoeMetalspike: Int = gcBasicResponse.basic?.rule?.shoeMetalspike ?: -1
    val ruleShoeSpikeless: Int = gcBasicResponse.basic?.rule?.shoeSpikeless ?: -1
}
