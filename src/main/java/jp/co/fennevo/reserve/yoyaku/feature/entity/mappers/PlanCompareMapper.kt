/*
 * Converts plan-comparison data from the API response into PlanCompare objects, and converts
 * PlanCompare to and from RealmPlanCompare rows for local storage. The typical path is
 * parseDataToPlanCompare for fresh API data, parsePlanCompareToRealm before saving, and
 * parseRealmToPlanCompare when reading back. The nested PlanData is not stored field by field; it
 * is written as one JSON string with the caller's Gson and parsed back into PlanData on read, so
 * both directions rely on the same JSON shape. Search dates move between LocalDate and Date
 * through the toDate and toLocalDate helpers.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.mappers

import com.google.gson.Gson
import jp.co.fennevo.reserve.yoyaku.util.toLocalDate
import jp.co.fennevo.reserve.yoyaku.util.toDate
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GetPlanCompareInfoResponse
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare
import jp.co.fennevo.reserve.yoyaku.feature.entity.generatePlanCompareId
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.RealmPlanCompare
import org.threeten.bp.LocalDate
import ralnorex.PlanData

class PlanCompareMapper {
    companion object {
        /**
         * Parse data from API to PlanCompare object
         */
        fun parseDataToPlanCompare(
            couponFlag: String,
            gdoPointFlag: String,
            plan: GetPlanCompareInfoResponse.PlanCompareInfo,
            searchDate: LocalDate
        ): PlanCompare {
            // The id is built from the course id and style id as strings plus the search date, so
            // one plan searched on two dates is passed two different date values.
            val id = generatePlanCompareId(
                plan.courseId.toString(),
                plan.styleId.toString(),
                searchDate
            )
            // Nullable API fields are defaulted to "" or 0 here. region is always an
            // empty array, and courseICDistance is converted with toInt().
            val entity = PlanData(
                aggregationId = plan.aggregationId ?: "",
                courseId = plan.courseId,
                styleId = plan.styleId,
                planTitle = plan.planTitle ?: "",
                planShortTitle = plan.planShortTitle,
                annotation = plan.annotation,
                courseName = plan.courseName,
                courseNameKana = plan.courseNameKana ?: "",
                courseCopy = plan.courseCopy ?: "",
                region = arrayOf(),
                coursePrefecture = plan.coursePrefecture,
                courseHighway = plan.courseHighway,
                courseIC = plan.courseIC,
                courseICDistance = plan.courseICDistance.toInt(),
                accessInfo = plan.accessInfo,
                courseType = plan.courseType ?: 0,
                courseRateTotal = plan.courseRateTotal,
                fieldStatus = plan.fieldStatus ?: 0,
                courseReservationDays = plan.courseReservationDays ?: 0,
                priceHiddenFlag = plan.priceHiddenFlag,
                withCaddy = plan.caddie,
                cartType = plan.cart,
                withLunch = plan.lunch,
                withStay = plan.stay ?: 0,
                playStyle1 = plan.playStyle1 ?: 0,
                with2some = plan.with2some,
                only2some = plan.only2some,
                isGDOLimited = plan.isGDOLimited ?: 0,
                isSpecialDateOnly = plan.isSpecialDateOnly,
                isOpenCompe = plan.isSpecialOpenCompe ?: 0,
                courseRecommended = plan.courseRecommended ?: 0,
                prefecture = plan.prefecture ?: "",
                price = plan.price,
                excludeTaxPrice = plan.excludeTaxPrice,
                priceType = plan.priceType,
                reservationLimit = plan.reservationLimit ?: 0,
                state = plan.state ?: "",
                vacancyCalendars = plan.reservationCalendar,
                startCount = plan.startCount,
                roundType = plan.roundType
            )
            // Arguments are positional and must follow the PlanCompare constructor order. The
            // real-time flag is true only when the value is exactly 1. The request-accept flag is
            // likewise true only when the value is exactly 1. noServerDataMatch, deleted and
            // autoIncrementId are not passed here.
            return PlanCompare(
                id,
                searchDate,
                couponFlag,
                gdoPointFlag,
                plan.address,
                entity,
                plan.price2some,
                plan.price3pack,
                plan.price2someRate,
                plan.price3packRate,
                plan.flagRealTimeOnly == 1,
                plan.flagRequestAccept == 1
            )
        }

        /**
         * Parse from PlanCompare object to Realm
         */
        fun parsePlanCompareToRealm(
            gson: Gson,
            planCompare: PlanCompare
        ): RealmPlanCompare {
            // A new RealmPlanCompare is filled on every call, and every scalar field is copied
            // straight across from the PlanCompare.
            val realm = RealmPlanCompare()
            realm.id = planCompare.id
            // Throws NullPointerException if toDate returns null for the search date.
            realm.searchDate = planCompare.searchDate.toDate()!!
            realm.couponFlag = planCompare.couponFlag
            realm.gdoPointFlag = planCompare.gdoPointFlag
            realm.address = planCompare.address
            // PlanData is stored as a single JSON string, and parseRealmToPlanCompare rebuilds it
            // with gson.fromJson into PlanData.
            realm.planData = gson.toJson(planCompare.planData)
            realm.premium2someStr = planCompare.premium2someStr
            realm.premium3packStr = planCompare.premium3packStr
            realm.premium2someExtra = planCompare.premium2someExtra
            // The PlanCompare value premium3bagExtra is stored in the realm field
            // premium3packExtra, which the read path passes back in the same constructor position.
            realm.premium3packExtra = planCompare.premium3bagExtra
            realm.flgRealtimeOnly = planCompare.flgRealtimeOnly
            realm.flgRequestAccept = planCompare.flgRequestAccept
            realm.noServerDataMatch = planCompare.noServerDataMatch
            realm.deleted = planCompare.deleted
            // autoIncrementId is assigned only when it is non-null, so a PlanCompare built from
            // API data leaves the RealmPlanCompare default in place.
            if (planCompare.autoIncrementId != null) {
                realm.autoIncrementId = planCompare.autoIncrementId!!
            }
            return realm
        }

        /**
         * Parse from RealmPlanCompare  object to PlanCompare
         */
        fun parseRealmToPlanCompare(
            gson: Gson,
            realmObjects: List<RealmPlanCompare>
        ): List<PlanCompare> {
            // Each row maps to one PlanCompare in the same order, and an empty list gives an empty
            // list.
            return realmObjects.map { p ->
                val planData = gson.fromJson(p.planData, PlanData::class.java)
                // Unlike the API path, this call also passes noServerDataMatch, deleted and
                // autoIncrementId from storage. The !! on toLocalDate throws a
                // NullPointerException if the stored date cannot be converted.
                PlanCompare(
                    p.id,
                    p.searchDate.toLocalDate()!!,
                    p.couponFlag,
                    p.gdoPointFlag,
                    p.address,
                    planData,
                    p.premium2someStr,
                    p.premium3packStr,
                    p.premium2someExtra,
                    p.premium3packExtra,
                    p.flgRealtimeOnly,
                    p.flgRequestAccept,
                    p.noServerDataMatch,
                    p.deleted,
                    p.autoIncrementId
                )
            }
        }
    }
}
