/*
 * Upgrades the app's Realm database schema one step at a time, starting from the stored version;
 * Realm calls it when it opens a file older than the configured version. migrate walks a chain of
 * if blocks, and each block advances a local version counter, so an old version of 3 runs the
 * steps for 3 through 11 in order. Steps reshape classes through the DynamicRealm schema API,
 * using transform to copy values into new fields before the old ones are removed. Several steps
 * drop whole classes along with their data. Most later steps wrap their changes in try blocks that
 * log failures through ExceptionLogger so the chain can continue, and the last step hands off to
 * createAltJsonSchemas.
 */
package jp.co.fennevo.reserve.yoyaku.api.manager

import android.text.TextUtils

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmObjectSchema

import java.util.Date

import jp.co.fennevo.reserve.yoyaku.common.AreaInfoValues
import jp.co.fennevo.reserve.yoyaku.common.FacilitiesCode
import jp.co.fennevo.reserve.yoyaku.common.PlayStyleCode
import jp.co.fennevo.reserve.yoyaku.common.RateValueCode
import jp.co.fennevo.reserve.yoyaku.common.SpecialCompePlanCode
import jp.co.fennevo.reserve.yoyaku.common.StartTimeCode
import jp.co.fennevo.reserve.yoyaku.common.WeekdayTypeCode
import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

import timber.log.Timber

/**
 * Realm のスキーマを旧バージョンから順に移行する
 */
class ReserveRealmMigration : RealmMigration {
    /**
     * newVersion is only logged; the chain runs from oldVersion through the final step whatever
     * target was requested.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        Timber.d("Realm Migration Ver %d to Ver %d", oldVersion, newVersion)

        // 各段階で一つずつ進め、後続の移行処理も続けて実行する
        var version = oldVersion

        // Version 0 to 1 reshapes bookmarks, history and both search parameter classes. Each
        // transform reads old fields before the removeField calls that follow it, so moving a
        // removeField above its transform would lose that data.
        if(version == 0L) {
            // The pre-increment inside the log call is what advances version, and every later if
            // tests the new value, so this ++ must stay even if the logging changes; the same
            // holds for each step below.
            Timber.d("Migration Process of Ver %d", ++version)
            val schema = realm.schema

            // Bookmarks drop their row identifiers and become keyed by courseId.
            schema.get("CourseBookMark")!!
                .removeField("rowId")
                .removeField("aggregationId")
                .addPrimaryKey("courseId")

            // No older date is stored, so every existing history row gets the moment of migration
            // as its browse date.
            schema.get("CourseHistory")!!
                .addField("courseBrowseDate", Date::class.java)
                .transform(RealmObjectSchema.Function() { obj ->
                obj.setDate("courseBrowseDate", Date())
            })

            // The old golfKeySearch text is carried over as courseName before golfKeySearch is
            // removed below.
            schema.get("Params")!!
                .addField("courseName", String::class.java)
                .transform(RealmObjectSchema.Function() { obj ->
                    obj.set("courseName", obj.getString("golfKeySearch"))
                })
                .removeField("isDelete")
                .removeField("golfKeySearch")
                .removeField("resourceId")

            // HistoryParams gains five string fields. The transform below fills them and rewrites
            // the stored code lists from the old position, value and check fields, which the chain
            // removes after it.
            schema.get("HistoryParams")!!
                .addField("weekdayType", String::class.java)
                .addField("serviceCode", String::class.java)
                .addField("highwayName", String::class.java)
                .addField("during", String::class.java)
                .addField("interchangeName", String::class.java)
                .transform(RealmObjectSchema.Function() { obj ->
                    if(obj.getBoolean("weekenChecked")){
                        // weekenChecked wins when both flags are set; if neither is set,
                        // weekdayType is not written.
                        obj.set("weekdayType", WeekdayTypeCode.Weekday.code)
                    }else if(obj.getBoolean("holidayChecked")){
                        obj.set("weekdayType", WeekdayTypeCode.Holiday.code)
                    }
                    // 検索エリアコードを組み立て直す
                    val areaOldCode = obj.getString("areaCode")
                    // An empty or null areaCode is left untouched. Otherwise the list is filtered
                    // so that a detailed code is kept only when the region-wide code for its
                    // region is absent.
                    if(!TextUtils.isEmpty(areaOldCode)) {
                        val codes = ShareHelper.splitCommaList(areaOldCode)
                        val somes = ArrayList<String>()

                        // Each flag records whether one region's region-wide code appears anywhere
                        // in the list, so the order of codes in the list does not affect the
                        // result.
                        val isTohokuAll = codes.contains(AreaInfoValues.AllTohoku.code)
                        val isKantoAll = codes.contains(AreaInfoValues.AllKanto.code)
                        val isChubuAll = codes.contains(AreaInfoValues.AllChubu.code)
                        val isKinkiAll = codes.contains(AreaInfoValues.AllKinki.code)
                        val isShikokuAll = codes.contains(AreaInfoValues.AllShikoku.code)
                        val isKyusyuAll = codes.contains(AreaInfoValues.AllKyushu.code)

                        // A code that matches no AreaInfoValues entry never reaches the inner
                        // test, so it is dropped from the result.
                        for(code in codes) {
                            for(value in AreaInfoValues.values()) {
                                if(value.code == code){
                                    // 一地方や更に上位の値が選択されている場合は個別に詳細都道府県が選択されても無視
                                    val isInvalid =
                                        AreaInfoValues.AllTohoku.code == code
                                                || AreaInfoValues.AllKanto.code == code
                                                || AreaInfoValues.AllChubu.code == code
                                                || AreaInfoValues.AllKinki.code == code
                                                || AreaInfoValues.AllShikoku.code == code
                                                || AreaInfoValues.AllKyushu.code == code
                                                || AreaInfoValues.World.code == code
                                    // The ordinal places the code by declaration order, and
                                    // detailed codes are grouped by the region-wide entries around
                                    // them. For example, an ordinal between AllKanto and AllChubu
                                    // counts as a Kanto code.
                                    val isDetailLevel = value.ordinal

                                    // Despite its name, isInvalid marks codes that are kept:
                                    // region-wide and World codes always stay, and a detailed code
                                    // stays only when its region's flag is false. Example: for
                                    // [AllKanto, K], where K's ordinal lies between AllKanto and
                                    // AllChubu, isKantoAll is true, so K fails every clause and
                                    // the result is just AllKanto; [K] on its own keeps K. A code
                                    // ordered after World matches no clause and is dropped.
                                    if( isInvalid
                                                || (!isTohokuAll && isDetailLevel < AreaInfoValues.AllKanto.ordinal)
                                                || (!isKantoAll
                                                    && (   isDetailLevel > AreaInfoValues.AllKanto.ordinal
                                                                    && isDetailLevel < AreaInfoValues.AllChubu.ordinal))
                                                || (!isChubuAll
                                                    && (   isDetailLevel > AreaInfoValues.AllChubu.ordinal
                                                                    && isDetailLevel < AreaInfoValues.AllKinki.ordinal))
                                                || (!isKinkiAll
                                                    && (   isDetailLevel > AreaInfoValues.AllKinki.ordinal
                                                                    && isDetailLevel < AreaInfoValues.AllShikoku.ordinal))
                                                || (!isShikokuAll
                                                    && (   isDetailLevel > AreaInfoValues.AllShikoku.ordinal
                                                                    && isDetailLevel < AreaInfoValues.AllKyushu.ordinal))
                                                || (!isKyusyuAll
                                                    && (   isDetailLevel > AreaInfoValues.AllKyushu.ordinal
                                                                    && isDetailLevel < AreaInfoValues.World.ordinal))) {
                                        //処理する
                                        somes.add(code)
                                        // In both branches the break ends the enum scan after the
                                        // first match, so each input code is added at most once.
                                        break
                                    }else{
                                        //無視する
                                        break
                                    }
                                }
                            }
                        }

                        // The filtered codes are joined with commas and replace the original list.
                        obj.set("areaCode", ShareHelper.joinCommaList(somes))
                    }

                    val hourCode = obj.getString("hourCode")
                    // hourCode moves down by one into the new during field, so "3" becomes "2". A
                    // non-numeric value makes toInt throw, and the exception propagates out of
                    // migrate.
                    if(!TextUtils.isEmpty(hourCode)) {
                        obj.set("during", (hourCode.toInt() - 1).toString())
                    }

                    // These lists are edited in place below and joined back into their fields
                    // afterwards; serviceArray collects the codes moved out of the amenities list.
                    val startArray = ShareHelper.splitCommaList(obj.getString("startTimeCode"))
                    val planArray = ShareHelper.splitCommaList(obj.getString("playStyleCode"))
                    val compeArray = ShareHelper.splitCommaList(obj.getString("specPlanCode"))
                    val amenitiesArray = ShareHelper.splitCommaList(obj.getString("incidentalCode"))
                    val serviceArray = ArrayList<String>()

                    // Iterating over a copy lets the loop append to startArray without disturbing
                    // the iteration, and codes appended here are not visited again.
                    for(old in ArrayList(startArray)){
                        // Old codes stay, and a mapped code is added beside them: SixOclock adds
                        // EarlyMorning, while Afternoon and ElevenOclock each add the other unless
                        // it is already present. Example: [Afternoon, Afternoon] adds ElevenOclock
                        // only once, because the second pass finds it already in startArray.
                        val new = if(StartTimeCode.SixOclock.code == old){
                            StartTimeCode.EarlyMorning.code
                        }else if(StartTimeCode.Afternoon.code == old && !startArray.contains(StartTimeCode.ElevenOclock.code)){
                            StartTimeCode.ElevenOclock.code
                        }else if(StartTimeCode.ElevenOclock.code == old && !startArray.contains(StartTimeCode.Afternoon.code)){
                            StartTimeCode.Afternoon.code
                        }else{
                            continue
                        }

                        startArray.add(new)
                    }

                    // サービスを引っこ抜く
                    for(facilities in FacilitiesCode.values()) {
                        var ifPos = amenitiesArray.indexOf(facilities.code)
                        if((FacilitiesCode.ClubBus.code == facilities.code
                                        || FacilitiesCode.PointCoupon.code == facilities.code)
                                && ifPos > -1) {

                            amenitiesArray.removeAt(ifPos)
                            serviceArray.add(facilities.code)
                        }
                    }

                    // playStylePosition is split on commas with trailing empty entries dropped; it
                    // is used only by the "3" check further down.
                    val positionListOld = obj.getString("playStylePosition")
                    val positionList = ArrayList<String>()
                    if(!TextUtils.isEmpty(positionListOld)){
                        val separator = Regex(",")
                        val list = positionListOld.split(separator)
                        val subtractList = list.dropLastWhile{ it.isEmpty()}
                        positionList.addAll(subtractList)
                    }

                    // チェック済みのもの
                    if(obj.getBoolean("twoSamuCheck")){
                        planArray.add(PlayStyleCode.TwoSome.code)
                    }

                    if(obj.getBoolean("caddieCheck")) {
                        planArray.add(PlayStyleCode.Caddie.code)
                    }

                    if(obj.getBoolean("specialCheck")) {
                        compeArray.add(SpecialCompePlanCode.Lunch.code)
                    }

                    if(positionList.contains("3")) {
                        compeArray.add(SpecialCompePlanCode.TwoSomeNotExtraWage.code)
                    }

                    // Positions 1 to 4 map to RateValueCode indices 3 down to 0, so 1 gives
                    // values()[3]. Zero or below leaves evaluationCode unset, and a position above
                    // 4 gives a negative index, which throws.
                    if(obj.getInt("evaluationPosition") > 0){
                        obj.set("evaluationCode", RateValueCode.values()[4 - obj.getInt("evaluationPosition")].code)
                    }

                    // Each list is joined back in its edited order, with any appended codes at the
                    // end.
                    obj.set("startTimeCode", ShareHelper.joinCommaList(startArray))
                    obj.set("playStyleCode", ShareHelper.joinCommaList(planArray))
                    obj.set("specPlanCode", ShareHelper.joinCommaList(compeArray))
                    obj.set("incidentalCode", ShareHelper.joinCommaList(amenitiesArray))
                    obj.set("serviceCode", ShareHelper.joinCommaList(serviceArray))

                    // The highway names are copied from the value fields, which the removeField
                    // chain below deletes.
                    obj.set("highwayName", obj.getString("highwayValue"))
                    obj.set("interchangeName", obj.getString("subHighwayValue"))

                })
                .removeField("allParamsValue")
                .removeField("holidayChecked")
                .removeField("weekenChecked")
                .removeField("page")
                .removeField("format")
                .removeField("rows")
                .removeField("sort")
                .removeField("hourCode")

                .removeField("dayPosition")
                .removeField("monthPosition")
                .removeField("areaPosition")
                .removeField("minPricePosition")
                .removeField("maxPricePosition")
                .removeField("playStylePosition")
                .removeField("specPlanPosition")
                .removeField("comPlanPosition")
                .removeField("highwayPosition")
                .removeField("subHighwayPosition")
                .removeField("icDistancePosition")
                .removeField("startTimePosition")
                .removeField("evaluationPosition")
                .removeField("courseTypePosition")
                .removeField("incidentalPosition")
                .removeField("hourPosiiton")

                .removeField("dayValue")
                .removeField("monthValue")
                .removeField("areaValue")
                .removeField("minPriceValue")
                .removeField("maxPriceValue")
                .removeField("consecutiveValue")
                .removeField("consecutivePosition")
                .removeField("playStyleValue")
                .removeField("specPlanValue")
                .removeField("comPlanValue")
                .removeField("highwayValue")
                .removeField("subHighwayValue")
                .removeField("icDistanceValue")
                .removeField("startTimeValue")
                .removeField("evaluationValue")
                .removeField("courseTypeValue")
                .removeField("incidentalValue")
                .removeField("hourValue")

                .removeField("unlock")
                .removeField("specialCheck")
                .removeField("caddieCheck")
                .removeField("twoSamuCheck")
                .removeField("cartPosition")

                .removeField("typeSetDate")
                .removeField("typeDayDate")
                .removeField("minRangeDate")
                .removeField("maxRangeDate")

        }

        // Version 1 to 2 rebuilds Notification around dealId. The old primary key is dropped
        // first, the transform copies values into the new fields, and dealId becomes the primary
        // key only after every row has a value in it.
        if(version == 1L) {
            Timber.d("Migration Process of Ver %d", ++version)

            val schema = realm.schema

            schema.get("Notification")!!
                    .removePrimaryKey()
                    .addField("dealId", Int::class.java)
                    .addField("isDealReaded", Boolean::class.java)
                    .addField("isLogicDeleted", Boolean::class.java)
                    .transform(RealmObjectSchema.Function() { obj ->
                        obj.setInt("dealId", obj.getInt("notificationId"))
                        obj.setBoolean("isDealReaded", obj.getBoolean("isRead"))
                        // Only the string "1" counts as deleted; any other value, including null,
                        // becomes false.
                        obj.setBoolean("isLogicDeleted", "1" == obj.getString("isDeleted"))
                    })
                    .removeField("isNew")
                    .removeField("isRead")
                    .removeField("isDeleted")
                    .removeField("url")
                    .removeField("imageUrl")
                    .removeField("title")
                    .removeField("date")
                    .removeField("notificationId")
                    .removeField("startTime")
                    .removeField("endTime")
                    .removeField("androidMin")
                    .removeField("androidMax")
                    .addPrimaryKey("dealId")

        }

        // From here on, most steps catch IllegalArgumentException from the schema calls and log
        // it. Because version has already advanced, a failed step still lets the later steps run.
        if(version == 2L) {
            Timber.d("Migration Process of Ver %d", ++version)

            val schema = realm.schema

            try {
                // The transform is empty, so existing rows get no value written into the new
                // dealType field.
                schema.get("Notification")!!
                        .addField("dealType", Int::class.java)
                        .transform(RealmObjectSchema.Function() { obj ->

                        })
            } catch (e: IllegalArgumentException) {
                ExceptionLogger.logException(e)
            }

        }

        if(version == 3L) {
            Timber.d("Migration Process of Ver %d", ++version)

            val schema = realm.schema

            // Notification and its rows are dropped outright. The Deal class created next starts
            // empty with a String dealId, so nothing carries over from the removed class.
            if(schema.contains("Notification")) {
                schema.remove("Notification")
            }

            schema.create("Deal")
                ?.addField("dealId", String::class.java)
                ?.addField("isDealReaded", Boolean::class.java)
                ?.addField("isLogicDeleted", Boolean::class.java)
                ?.addField("dealType", String::class.java)
                ?.addPrimaryKey("dealId")


            // A failure while removing golfValue is logged, and the step still goes on to create
            // HistoryCourseName.
            try {
                schema.get("HistoryParams")!!
                    .removeField("golfValue")
            } catch (e: IllegalArgumentException) {
                ExceptionLogger.logException(e)
            }

            // HistoryCourseName requires gcName and searchDate but lets gcId be null.
            schema.create("HistoryCourseName")
                    ?.addField("gcId", String::class.java)
                    ?.addField("gcName", String::class.java, FieldAttribute.REQUIRED)
                    ?.addField("searchDate", Date::class.java, FieldAttribute.REQUIRED)

        }

        if(version == 4L) {
            Timber.d("Migration Process of Ver %d", ++version)

            val schema = realm.schema
            try {
                // Existing history rows start with a browse count of 1.
                schema.get("CourseHistory")!!
                    .addField("courseBrowseCount", Int::class.java)
                    .transform(RealmObjectSchema.Function() { obj ->
                        obj.setInt("courseBrowseCount", 1)
                    })
            } catch (e: IllegalArgumentException) {
                ExceptionLogger.logException(e)
            }
        }

        // Notification is created again here after its removal in version 3 to 4. The Deal change
        // sits in its own try, so a failure while creating Notification does not skip it.
        if(version == 5L) {
            Timber.d("Migration Process of Ver %d", ++version)

            val schema = realm.schema

            try {

                schema.create("Notification")
                        ?.addField("objectId", String::class.java, FieldAttribute.PRIMARY_KEY)
                        ?.addField("createDate", Date::class.java,)
                        ?.addField("updateDate", Date::class.java)

                        ?.addField("title", String::class.java)
                        ?.addField("lastUpdate", Date::class.java)
                        ?.addField("detail", String::class.java)
                        ?.addField("showableStartDate", Date::class.java)
                        ?.addField("showableEndDate", Date::class.java)
                        ?.addField("isPublishing", Boolean::class.java)

                        ?.addField("isCheckediOS", Boolean::class.java)
                        ?.addField("isCheckedAndroid", Boolean::class.java)
                        ?.addField("isCheckedNewBadge", Boolean::class.java)
                        ?.addField("isNotificationReaded", Boolean::class.java)

            } catch (e: IllegalArgumentException) {
                ExceptionLogger.logException(e)
            }

            try {

                // Existing deals are marked not new and not deleted before the fields they replace
                // are removed.
                schema.get("Deal")!!
                        .addField("isNew", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("deletedFlag", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("contentsHash", String::class.java)
                        .transform(RealmObjectSchema.Function() { obj ->
                            obj.setBoolean("isNew",false)
                            obj.setBoolean("deletedFlag",false)
                        })
                        .removeField("isLogicDeleted")
                        .removeField("dealType")

            } catch (e: IllegalArgumentException) {
                ExceptionLogger.logException(e)
            }
        }

        if(version == 6L) {
            Timber.d("Migration Process of Ver %d", ++version)

            val schema = realm.schema

            try {
                 // url is added as a required field of the Notification class created in version 5
                 // to 6.
                 schema.get("Notification")!!
                     .addField("url", String::class.java, FieldAttribute.REQUIRED)

            } catch (e: IllegalArgumentException) {
                ExceptionLogger.logException(e)
            }
        }

        if(version == 7L) {
            Timber.d("Migration Process of Ver %d", ++version)

            val schema = realm.schema

            try {
                 // The safe calls skip this step without error if CourseBookMark is absent;
                 // existing bookmarks get hopePushFlg set to true.
                 schema.get("CourseBookMark")
                     ?.addField("hopePushFlg", Boolean::class.java)
                     ?.transform(RealmObjectSchema.Function() { obj ->
                         obj.setBoolean("hopePushFlg", true)
                     })

            } catch (e: IllegalArgumentException) {
                ExceptionLogger.logException(e)
            }
        }

        // HistoryParams is dropped, including the data rebuilt in version 0 to 1, and saved
        // searches move to two new classes that each hold an Int id and a content string.
        if(version == 8L) {
            Timber.d("Migration Process of Ver %d", ++version)

            val schema = realm.schema
            try {
                // All three calls share one try, so if this removal throws, the two creates below
                // are skipped.
                schema.remove("HistoryParams")

                schema.create("SearchHistory")
                        ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                        ?.addField("content", String::class.java)

                schema.create("SearchSaved")
                     ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                     ?.addField("content", String::class.java)

            } catch (e: IllegalArgumentException) {
                ExceptionLogger.logException(e)
            }
        }

        if(version == 9L) {
            Timber.d("Migration Process of Ver %d", ++version)

            val schema = realm.schema
            try {
                // Removes the flag that version 7 to 8 added, along with its stored values.
                schema.get("CourseBookMark")?.removeField("hopePushFlg")
            } catch (e: IllegalArgumentException) {
                ExceptionLogger.logException(e)
            }
        }

        // Both new classes share one try, so if creating RealmPlanCompare throws,
        // RealmRecommendBanner is not created either.
        if(version == 10L) {
            Timber.d("Migration Process of Ver %d", ++version)
            val schema = realm.schema

            try {
                schema.create("RealmPlanCompare")
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("autoIncrementId", Int::class.java)
                .addField("searchDate", Date::class.java,FieldAttribute.REQUIRED)
                .addField("couponFlag", String::class.java,FieldAttribute.REQUIRED)
                .addField("gdoPointFlag", String::class.java,FieldAttribute.REQUIRED)
                .addField("address", String::class.java,FieldAttribute.REQUIRED)
                .addField("planData", String::class.java,FieldAttribute.REQUIRED)
                .addField("premium2someStr", String::class.java,FieldAttribute.REQUIRED)
                .addField("premium3packStr", String::class.java,FieldAttribute.REQUIRED)
                .addField("premium2someExtra", Int::class.java)
                .addField("premium3packExtra", Int::class.java)
                .addField("flgRealtimeOnly", Boolean::class.java)
                .addField("flgRequestAccept", Boolean::class.java)
                .addField("noServerDataMatch", Boolean::class.java)
                .addField("deleted", Boolean::class.java)
                .addField("expireTime", Long::class.java)

             schema.create("RealmRecommendBanner")
                     .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                     .addField("campaignId", String::class.java,FieldAttribute.REQUIRED)
                     .addField("availableDate", String::class.java,FieldAttribute.REQUIRED)
                     .addField("endDate", Date::class.java,FieldAttribute.REQUIRED)
        } catch (e: IllegalArgumentException) {
                 ExceptionLogger.logException(e)
        }
    }

        // There is no ++ here, so this last step leaves version at 11. It runs both when the
        // stored version was 11 and when the chain above has reached 11.
        if(version == 11L) {
            createAltJsonSchemas(realm)
        }
    }

    /**
     * Replaces Notification and Deal with NotificationAltJson and DealAltJson, whose fields match
     * the final shapes those classes reach in the steps above. Rows are not copied, so the stored
     * notifications and deals are discarded. Unlike the other steps it catches any Exception, and
     * a failure while building NotificationAltJson skips the Deal replacement.
     */
    private fun createAltJsonSchemas(realm: DynamicRealm) {

        try {
             val schema = realm.schema

             // The contains checks let this step run even when either old class is already gone.
             if(schema.contains("Notification")) {
                 schema.remove("Notification")
             }
             schema.create("NotificationAltJson")
                     ?.addField("objectId", String::class.java, FieldAttribute.PRIMARY_KEY)
                     ?.addField("createDate", Date::class.java,)
                     ?.addField("updateDate", Date::class.java)

                     ?.addField("title", String::class.java)
                     ?.addField("lastUpdate", Date::class.java)
                     ?.addField("detail", String::class.java)
                     ?.addField("showableStartDate", Date::class.java)
                     ?.addField("showableEndDate", Date::class.java)
                     ?.addField("isPublishing", Boolean::class.java)

                     ?.addField("isCheckediOS", Boolean::class.java)
                     ?.addField("isCheckedAndroid", Boolean::class.java)
                     ?.addField("isCheckedNewBadge", Boolean::class.java)
                     ?.addField("isNotificationReaded", Boolean::class.java)

                     ?.addField("url", String::class.java, FieldAttribute.REQUIRED)

            if(schema.contains("Deal")) {
                schema.remove("Deal")
            }
            schema.create("DealAltJson")
                    ?.addField("dealId", String::class.java, FieldAttribute.PRIMARY_KEY)
                    ?.addField("isDealReaded", Boolean::class.java)
                    ?.addField("isNew", Boolean::class.java, FieldAttribute.REQUIRED)
                    ?.addField("deletedFlag", Boolean::class.java, FieldAttribute.REQUIRED)
                    ?.addField("contentsHash", String::class.java)

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

}
