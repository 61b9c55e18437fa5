/*
 * Turns a SelectDetail search selection into a query string for the search API. Entry point
 * convert clears eight list fields that are kept between calls. It then runs the converters in a
 * fixed order. Some converters return a Bundle of key/value pairs that convert merges with putAll.
 * Others only append labels to the shared lists, which convert then adds under their API keys if
 * non-empty. convertCourseOrArea also rewrites the caller's SelectDetail, and the finished Bundle
 * is handed to SearchQueryBuilder.toQueryString.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.mappers

import android.os.Bundle
import android.text.TextUtils

import jp.co.fennevo.reserve.yoyaku.util.SearchQueryBuilder
import jp.co.fennevo.reserve.yoyaku.common.AreaInfoValues
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.SearchAPIKeys
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class SearchMapParamsConverter {
    /**
     * These lists collect label values during one convert call; they live on the instance, so
     * convert must clear them first and then attach them to the Bundle.
     */
    private var startTimes = ArrayList<String>()
    private var playStyles = ArrayList<String>()
    private var specialplans = ArrayList<String>()
    private var compeplans = ArrayList<String>()
    private var courseTypes = ArrayList<String>()
    private var services = ArrayList<String>()
    private var excludes = ArrayList<String>()
    private var areas = ArrayList<String>()

    private fun convertCompe(detail: SelectDetail): Bundle {
        val params = Bundle()
        // A consecutive count of 1 is left out; 3, for example, is sent as consecutive=3.
        if (detail.numOfGroup.consecutive != 1) {
            params.putString(SearchAPIKeys.consecutive.name, detail.numOfGroup.consecutive.toString())
        }
        // Compe labels go to the shared compeplans list, which convert emits under the compeplan
        // key only when it is non-empty.
        if (detail.numOfGroup.compePlan) {
            createParamList(compeplans, "コンペプラン全て")
        }
        if (detail.numOfGroup.withParty) {
            createParamList(compeplans, "パーティー付コンペ")
        }
        return params
    }

    private fun convertCourseOrArea(detail: SelectDetail): Bundle {
        val params = Bundle()
        // A non-blank course name that findAreaPref resolves to a prefecture becomes an area
        // filter: the name is blanked and areaList replaced on the caller's object, so the change
        // stays after convert returns. Any other name is sent as a free-text query on the name
        // field.
        if (!detail.courseName.isBlank()) {
            val prefName = SearchQueryBuilder.findAreaPref(detail.courseName)
            if (prefName != null) {
                detail.courseName = ""
                detail.areaList = arrayListOf(prefName)
            } else {
                params.putString(SearchAPIKeys.q.name, detail.courseName)
                params.putString(SearchAPIKeys.qf.name, "name")
            }
        }

        // Entries named "すべて" are skipped, except the one whose code equals World's code, which
        // adds World's valName instead.
        detail.areaList.forEach {
            if (it.areaName != "すべて") {
                createParamList(areas, it.areaName)
            } else if (it.code == AreaInfoValues.World.code) {
                createParamList(areas, AreaInfoValues.World.valName)
            }
        }

        // Unlike the lists handled in convert, region is put even when areas is empty.
        params.putStringArrayList(SearchAPIKeys.region.name, areas)

        return params
    }

    /**
     * Appends one label per true flag in a fixed order, so several course types can be sent
     * together.
     */
    private fun convertCourseType(detail: SelectDetail) {
        if (detail.courseType.hill) {
            createParamList(courseTypes, "丘陵")
        }
        if (detail.courseType.forest) {
            createParamList(courseTypes, "林間")
        }
        if (detail.courseType.mountain) {
            createParamList(courseTypes, "山岳")
        }
        if (detail.courseType.seaside) {
            createParamList(courseTypes, "シーサイド")
        }
        if (detail.courseType.riverBed) {
            createParamList(courseTypes, "河川敷")
        }
        if (detail.courseType.other) {
            createParamList(courseTypes, "その他")
        }
    }

    /**
     * The exclusions come from the user's flags.
     */
    private fun convertExclusion(detail: SelectDetail) {
        if (detail.exclusion.compePlan) {
            createParamList(excludes, "コンペプランを除く")
        }
        if (detail.exclusion.openCompe) {
            createParamList(excludes, "オープンコンペを除く")
        }
        if (detail.exclusion.throughPlay) {
            createParamList(excludes, "スループレーを除く")
        }
        if (detail.exclusion.nightGame) {
            createParamList(excludes, "ナイタープレーを除く")
        }
        if (detail.exclusion.fourSomeOnly) {
            createParamList(excludes, "4サム限定を除く")
        }
        if (detail.exclusion.halfPlay) {
            createParamList(excludes, "ハーフプレーを除く")
        }
        // Added when the user excludes solo reservations, unless the solo-reservation plan is
        // selected, so the two never conflict.
        if (detail.exclusion.onepReservation && !detail.specialPlan.soloReserve) {
            createParamList(excludes, "1人予約を除く")
        }
        if (detail.exclusion.juniorPlan) {
            createParamList(excludes, "ジュニアプランを除く")
        }
    }

    private fun convertHighway(detail: SelectDetail): Bundle {
        val params = Bundle()
        // The check is on the id, but the name is what is sent; an empty id drops the key even if
        // a name is set.
        if (!TextUtils.isEmpty(detail.highway.highway.id)) {
            params.putString(SearchAPIKeys.course_highway.name, detail.highway.highway.name)
        }
        return params
    }

    private fun convertIC(detail: SelectDetail): Bundle {
        val params = Bundle()
        if (!TextUtils.isEmpty(detail.highway.ic.id)) {
            params.putString(SearchAPIKeys.course_ic_nearby_from.name, detail.highway.ic.name)
        }
        // The from and to interchanges are checked separately, so either may be sent alone.
        if (!TextUtils.isEmpty(detail.highway.ic.toId)) {
            params.putString(SearchAPIKeys.course_ic_nearby_to.name, detail.highway.ic.toName)
        }
        return params
    }

    private fun convertICDisdance(detail: SelectDetail): Bundle {
        val params = Bundle()
        var distance = ""
        if (!TextUtils.isEmpty(detail.icDistance.distance)) {
            // Only 5 to 30 in steps of 5 map to a label. For example "12" maps to "", so no
            // distance key is added.
            distance = when (detail.icDistance.distance) {
                "5" -> "5km以内"
                "10" -> "10km以内"
                "15" -> "15km以内"
                "20" -> "20km以内"
                "25" -> "25km以内"
                "30" -> "30km以内"
                else -> ""
            }
        }
        if (distance.isNotEmpty()) {
            params.putString(SearchAPIKeys.course_ic_nearby_distance.name, distance)
        }
        return params
    }

    private fun convertMapBounds(detail: SelectDetail): Bundle {
        val params = Bundle()
        // Without bounds an empty Bundle is returned, so putAll in convert adds nothing; these
        // keys are literals, not SearchAPIKeys names.
        val mapBounds = detail.mapBounds ?: return params
        params.putString("course_wgs_latitude_from", mapBounds.latitudeFrom.toString())
        params.putString("course_wgs_longitude_from", mapBounds.longitudeFrom.toString())
        params.putString("course_wgs_latitude_to", mapBounds.latitudeTo.toString())
        params.putString("course_wgs_longitude_to", mapBounds.longitudeTo.toString())
        return params
    }

    private fun convertPlayDate(detail: SelectDetail): Bundle {
        val params = Bundle()
        // Only month and day are sent, with during defaulting to 1 when no value is given.
        val from = detail.selectPlaydate?.from
        if (from != null) {
            params.putString(SearchAPIKeys.month.name, from.monthValue.toString())
            params.putString(SearchAPIKeys.day.name, from.dayOfMonth.toString())
            val during = detail.selectPlaydate?.during() ?: 1L
            params.putString(SearchAPIKeys.during.name, during.toString())
        }
        // The weekday filter is applied even when no start date is set; any other dayOfWeek value
        // adds nothing.
        when (detail.selectPlaydate?.dayOfWeek) {
            DayOfWeek.WEEKDAY_ONLY -> params.putString(SearchAPIKeys.weekday_type.name, "平日")
            DayOfWeek.WEEKEND_ONLY -> params.putString(SearchAPIKeys.weekday_type.name, "土日祝")
            else -> {}
        }
        return params
    }

    /**
     * Most flags feed playStyles, but twosomeNoPremium and withLunch go into specialplans.
     */
    private fun convertPlayStyle(detail: SelectDetail) {
        if (detail.playStyle.twosome) {
            createParamList(playStyles, "2サム保証")
        }
        if (detail.playStyle.twosomeNoPremium) {
            createParamList(specialplans, "2サム保証・割増なし")
        }
        if (detail.playStyle.withLunch) {
            createParamList(specialplans, "昼食付")
        }
        if (detail.playStyle.throughPlay) {
            createParamList(playStyles, "スループレー")
        }
        if (detail.playStyle.stay) {
            createParamList(playStyles, "宿泊付")
        }
        if (detail.playStyle.self) {
            createParamList(playStyles, "セルフ")
        }
        if (detail.playStyle.caddie) {
            createParamList(playStyles, "キャディ付")
        }
        if (detail.playStyle.cart) {
            createParamList(playStyles, "乗用カート")
        }
        if (detail.playStyle.walk) {
            createParamList(playStyles, "歩き")
        }
        if (detail.playStyle.halfPlay) {
            createParamList(playStyles, "ハーフプレー（0.5Ｒ）")
        }
        if (detail.playStyle.onePointFiveRound) {
            createParamList(playStyles, "1.5ラウンド可")
        }
    }

    private fun convertPlayerStars(detail: SelectDetail): Bundle {
        val params = Bundle()
        // This is exact float equality, so only 3.0, 3.5, 4.0 and 4.5 produce a rating key; 3.2 or
        // 0 adds nothing.
        val star = when (detail.playerStars.stars) {
            3.0f -> "3.0以上"
            3.5f -> "3.5以上"
            4.0f -> "4.0以上"
            4.5f -> "4.5以上"
            else -> ""
        }
        if (star.isNotEmpty()) {
            params.putString(SearchAPIKeys.course_rate_total_facet.name, star)
        }
        return params
    }

    private fun convertPrice(detail: SelectDetail): Bundle {
        val params = Bundle()
        val minPrice = detail.price.minPrice
        // 0 and 99999 act as "no bound". For min 5000 and max 99999, only price_lower=5000 is
        // sent.
        if (minPrice != 0) {
            params.putString(SearchAPIKeys.price_lower.name, minPrice.toString())
        }
        val maxPrice = detail.price.maxPrice
        if (maxPrice != 99999) {
            params.putString(SearchAPIKeys.price_upper.name, maxPrice.toString())
        }
        return params
    }

    private fun convertService(detail: SelectDetail) {
        if (detail.availableServices.pointsAndCoupons) {
            createParamList(services, "ポイント＆クーポン利用可能コース")
        }
        if (detail.availableServices.transferBus) {
            createParamList(services, "クラブバス送迎")
        }
    }

    /**
     * soloReserve and openCompe are appended to playStyles, not specialplans. convertExclusion,
     * which runs after this, also reads soloReserve.
     */
    private fun convertSpecialPlan(detail: SelectDetail) {
        if (detail.specialPlan.dreamCampaign) {
            createParamList(specialplans, "＜ｺﾞﾙﾌｧｰｽﾞﾄﾞﾘｰﾑｷｬﾝﾍﾟｰﾝ＞予約者ﾎﾞｰﾙ付")
        }
        if (detail.specialPlan.discount) {
            createParamList(specialplans, "早割でお得")
        }
        if (detail.specialPlan.hospitality) {
            createParamList(specialplans, "超！直前")
        }
        if (detail.specialPlan.soloReserve) {
            createParamList(playStyles, "1人予約")
        }
        if (detail.specialPlan.openCompe) {
            createParamList(playStyles, "オープンコンペ")
        }
        if (detail.specialPlan.nighterPlay) {
            createParamList(specialplans, "ナイタープレー")
        }
        if (detail.specialPlan.juniorPlan) {
            createParamList(specialplans, "ジュニアプラン")
        }
    }

    /**
     * Each flag adds one hour band; the first and last bands are open-ended.
     */
    private fun convertStartTime(detail: SelectDetail) {
        if (detail.startTime.is5ish) {
            createParamList(startTimes, "～5時台")
        }
        if (detail.startTime.is6ish) {
            createParamList(startTimes, "6時台")
        }
        if (detail.startTime.is7ish) {
            createParamList(startTimes, "7時台")
        }
        if (detail.startTime.is8ish) {
            createParamList(startTimes, "8時台")
        }
        if (detail.startTime.is9ish) {
            createParamList(startTimes, "9時台")
        }
        if (detail.startTime.is10ish) {
            createParamList(startTimes, "10時台")
        }
        if (detail.startTime.is11ish) {
            createParamList(startTimes, "11時台")
        }
        if (detail.startTime.is12ish) {
            createParamList(startTimes, "12時台～")
        }
    }

    private fun convertTravelTime(detail: SelectDetail): Bundle {
        val params = Bundle()
        // Each travel-time field is added on its own when present; drive_time carries the value of
        // driveTime.
        val travelTime = detail.travelTime ?: return params
        if (!travelTime.centerPointName.isNullOrEmpty()) {
            params.putString("center_point_name", travelTime.centerPointName)
        }
        if (!travelTime.address.isNullOrEmpty()) {
            params.putString("address", travelTime.address)
        }
        if (travelTime.driveTime != null) {
            params.putString("drive_time", travelTime.driveTime!!.value.toString())
        }
        if (travelTime.centerPointLatitude != null) {
            params.putString("start_latitude", travelTime.centerPointLatitude.toString())
        }
        if (travelTime.centerPointLongitude != null) {
            params.putString("start_longitude", travelTime.centerPointLongitude.toString())
        }
        return params
    }

    /**
     * Appends without checking for duplicates; each converter adds a given label at most once per
     * call.
     */
    private fun createParamList(list: ArrayList<String>, value: String) {
        list.add(value)
    }

    /**
     * The lists must be filled by convertStartTime through convertExclusion before they are read
     * at the end. Map bounds and travel time are merged last, so on a shared key their values win.
     */
    fun convert(selectDetail: SelectDetail): String {
        var params = Bundle()
        // The format key is set first, so it is present in every query.
        params.putString(SearchAPIKeys.fmt.name, ApiManager.tag)

        // Without these clears, a second convert on the same instance would repeat labels from the
        // previous selection.
        startTimes.clear()
        playStyles.clear()
        specialplans.clear()
        compeplans.clear()
        courseTypes.clear()
        services.clear()
        excludes.clear()
        areas.clear()

        // putAll overwrites on key clashes, so the order of these merges decides which value is
        // kept for a shared key.
        params.putAll(convertPlayDate(selectDetail))
        // This call can change selectDetail.courseName and areaList before the later converters
        // read selectDetail.
        params.putAll(convertCourseOrArea(selectDetail))
        params.putAll(convertPrice(selectDetail))
        convertStartTime(selectDetail)
        params.putAll(convertPlayerStars(selectDetail))
        convertPlayStyle(selectDetail)
        params.putAll(convertCompe(selectDetail))
        params.putAll(convertHighway(selectDetail))
        params.putAll(convertIC(selectDetail))
        params.putAll(convertICDisdance(selectDetail))
        convertCourseType(selectDetail)
        convertService(selectDetail)
        convertSpecialPlan(selectDetail)
        convertExclusion(selectDetail)
        // List keys are added only when non-empty, so unselected categories leave no key in the
        // query.
        if (startTimes.isNotEmpty()) {
            params.putStringArrayList(SearchAPIKeys.start_time.name, startTimes)
        }
        if (playStyles.isNotEmpty()) {
            params.putStringArrayList(SearchAPIKeys.playstyle.name, playStyles)
        }
        if (specialplans.isNotEmpty()) {
            params.putStringArrayList(SearchAPIKeys.specialplan.name, specialplans)
        }
        if (compeplans.isNotEmpty()) {
            params.putStringArrayList(SearchAPIKeys.compeplan.name, compeplans)
        }
        if (courseTypes.isNotEmpty()) {
            params.putStringArrayList(SearchAPIKeys.course_course_type.name, courseTypes)
        }
        if (services.isNotEmpty()) {
            params.putStringArrayList(SearchAPIKeys.service.name, services)
        }
        if (excludes.isNotEmpty()) {
            params.putStringArrayList(SearchAPIKeys.exclude.name, excludes)
        }
        params.putAll(convertTravelTime(selectDetail))
        params.putAll(convertMapBounds(selectDetail))
        // The merged Bundle, with its strings and string lists, is serialized by
        // SearchQueryBuilder into the returned query string.
        return SearchQueryBuilder.toQueryString(params)
    }
}
