/*
 * Turns a SelectDetail search form into a query string: buildQueryString picks either a short
 * free-word bundle or a full bundle, then hands it to toQueryString. Both builders first call
 * allClear, because the eight list fields are scratch space that every helper shares during one
 * build. Single-value conditions come back as small Bundles merged with putAll, while multi-choice
 * conditions are appended to the lists through addItem. The full build writes each list as a
 * string-array parameter only when it is non-empty. Building the region part can rewrite
 * courseName and areaList on the caller's SelectDetail.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import android.os.Bundle

import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.common.AreaInfoValues
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.SearchAPIKeys
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.util.SearchQueryBuilder.Companion.findAreaPref
import jp.co.fennevo.reserve.yoyaku.util.SearchQueryBuilder.Companion.toQueryString

class SearchQueryBuilder {
    /**
     * Scratch lists, one per multi-valued API key, filled by the add helpers and the region
     * builder during a single build; they outlive each call, so every build empties them through
     * allClear before use.
     */
    private val startTimes = ArrayList<String>()
    private val playStyles = ArrayList<String>()
    private val specialPlans = ArrayList<String>()
    private val compePlans = ArrayList<String>()
    private val courseTypes = ArrayList<String>()
    private val services = ArrayList<String>()
    private val exclusions = ArrayList<String>()
    /**
     * Unlike the other lists, this one is put into the bundle by buildRegionBundle every time,
     * even when it is empty.
     */
    private val regions = ArrayList<String>()

    /**
     * 全体の条件をクリア
     */
    private fun allClear() {
        // Runs before any helper adds values; without it, selections from the previous build on
        // this instance would be sent again.
        startTimes.clear()
        playStyles.clear()
        specialPlans.clear()
        compePlans.clear()
        courseTypes.clear()
        services.clear()
        exclusions.clear()
        regions.clear()
    }

    /**
     * フリーワード検索
     */
    private fun buildNameSearchBundle(
        selectDetail: SelectDetail
    ): Bundle {
        // Chosen only when a course name is given and isIncludeEmpty is set. It sends just the
        // play date and region parameters, and it calls allClear before adding regions.
        return Bundle().apply {
            putString(SearchAPIKeys.fmt.name, ApiManager.tag)
            // buildRegionBundle may put this key again with the same value when a name is
            // searched, so the merged bundle still holds a single entry.
            putString("include_empty", "1")
            allClear()
            // 1.プレ―日コントローラー
            putAll(buildPlaydateBundle(selectDetail))
            // 4.地域コントローラー
            putAll(buildRegionBundle(selectDetail))
        }
    }

    /**
     * フル検索
     */
    private fun buildFullBundle(
        selectDetail: SelectDetail
    ): Bundle {
        // Sub-bundles are merged in controller order; all the add helpers must run before the list
        // fields are written at the end of this block.
        return Bundle().apply {
            putString(SearchAPIKeys.fmt.name, ApiManager.tag)
            allClear()
            // 1.プレ―日コントローラー
            putAll(buildPlaydateBundle(selectDetail))
            // 4.地域コントローラ
            putAll(buildRegionBundle(selectDetail))
            // 5.予算コントローラ
            putAll(buildPriceBundle(selectDetail))
            // 6.スタート時間コントローラ
            addStartTimes(selectDetail)
            // 7.星の数コントローラ
            putAll(buildPlayerStarsBundle(selectDetail))
            // 8.プレースタイルコントローラ
            addPlayStyles(selectDetail)
            // 9.競技プランコントローラ
            putAll(buildCompeBundle(selectDetail))
            // 10.最寄高速コントローラ
            putAll(buildHighwayBundle(selectDetail))
            // 11.最寄IC コントローラ
            putAll(buildIcBundle(selectDetail))
            // 12.IC からの距離コントローラ
            putAll(buildIcDistanceBundle(selectDetail))
            // 13.コースタイプコントローラ
            addCourseTypes(selectDetail)
            // 14.利用可能サービスコントローラ
            addAvailableServices(selectDetail)
            // 15.スペシャルプランコントローラ
            addSpecialPlans(selectDetail)
            // 19.除外コントローラ
            addExclusions(selectDetail)
            // コースID
            if (selectDetail.courseIds.isNotEmpty()) {
                // Comma-separated IDs are sent space-separated under qor, e.g. "101,205" becomes
                // "101 205".
                putString(SearchAPIKeys.qor.name, selectDetail.courseIds.replace(',', ' '))
            }
            // Each list key is added only when something was selected, so an unselected
            // multi-choice condition is left out of the query rather than sent empty.
            if (startTimes.isNotEmpty()) {
                putStringArrayList(SearchAPIKeys.start_time.name, startTimes)
            }
            // playStyles and specialPlans are each filled by both addPlayStyles and
            // addSpecialPlans, so both helpers must have run before these two writes.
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
            if (exclusions.isNotEmpty()) {
                putStringArrayList(SearchAPIKeys.exclude.name, exclusions)
            }
        }
    }

    /**
     * 1.プレ―日コントローラー
     */
    private fun buildPlaydateBundle(
        selectDetail: SelectDetail
    ): Bundle {
        return Bundle().apply {
            // month, day and during are put on every call from selectPlaydate; weekday_type is
            // added only for the two restricted day-of-week choices, and any other value leaves it
            // out.
            val startDate = selectDetail.selectPlaydate?.from
            putString(SearchAPIKeys.month.name, startDate?.monthValue.toString())
            putString(SearchAPIKeys.day.name, startDate?.dayOfMonth.toString())
            putString(SearchAPIKeys.during.name, selectDetail.selectPlaydate?.during().toString())
            val dayOfWeek = selectDetail.selectPlaydate?.dayOfWeek
            when (dayOfWeek) {
                DayOfWeek.WEEKDAY_ONLY -> {
                    putString(SearchAPIKeys.weekday_type.name, "平日")
                }
                DayOfWeek.WEEKEND_ONLY -> {
                    putString(SearchAPIKeys.weekday_type.name, "土日祝")
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * 4.地域コントローラ
     */
    private fun buildRegionBundle(
        selectDetail: SelectDetail
    ): Bundle {
        return Bundle().apply {
            // フリーワード
            if (!selectDetail.courseName.isNullOrBlank()) {
                // A free word that findAreaPref matches moves from name search to region search:
                // courseName is blanked and areaList replaced by that single match on the caller's
                // SelectDetail, so no q or qf is sent.
                val isAreaFreeWordCandidate =
                    findAreaPref(selectDetail.courseName)
                if (isAreaFreeWordCandidate != null) {
                    selectDetail.courseName = ""
                    selectDetail.areaList = listOf(isAreaFreeWordCandidate)
                } else {
                    putString(SearchAPIKeys.q.name, selectDetail.courseName)
                    putString(SearchAPIKeys.qf.name, "name")
                    putString("include_empty", "1")
                }
            }
            // Entries named すべて are dropped unless their code matches AreaInfoValues.World, which
            // is sent as World.valName; e.g. an area A plus a すべて entry with another code yields
            // only A's areaName.
            for (region in selectDetail.areaList) {
                if (region.areaName != "すべて") {
                    addItem(regions, region.areaName)
                } else {
                    if (region.code == AreaInfoValues.World.code) {
                        addItem(regions, AreaInfoValues.World.valName)
                    }
                }
            }
            putStringArrayList(SearchAPIKeys.region.name, regions)
        }
    }

    /**
     * 5.予算コントローラ
     */
    private fun buildPriceBundle(
        selectDetail: SelectDetail
    ): Bundle {
        return Bundle().apply {
            // 0 and 99999 are the open ends of the range and are not sent; e.g. min 5000 with max
            // 99999 sends only price_lower=5000.
            if (selectDetail.price.minPrice != 0) {
                putString(SearchAPIKeys.price_lower.name, "${selectDetail.price.minPrice}")
            }
            if (selectDetail.price.maxPrice != 99999) {
                putString(SearchAPIKeys.price_upper.name, "${selectDetail.price.maxPrice}")
            }
        }
    }

    /**
     * 6.スタート時間コントローラ
     */
    private fun addStartTimes(selectDetail: SelectDetail) {
        // Each set flag appends its hour label, in ascending order; several can be set, e.g.
        // is6ish and is7ish give [6時台, 7時台].
        if (selectDetail.startTime.is5ish) {
            addItem(startTimes, "～5時台")
        }
        if (selectDetail.startTime.is6ish) {
            addItem(startTimes, "6時台")
        }
        if (selectDetail.startTime.is7ish) {
            addItem(startTimes, "7時台")
        }
        if (selectDetail.startTime.is8ish) {
            addItem(startTimes, "8時台")
        }
        if (selectDetail.startTime.is9ish) {
            addItem(startTimes, "9時台")
        }
        if (selectDetail.startTime.is10ish) {
            addItem(startTimes, "10時台")
        }
        if (selectDetail.startTime.is11ish) {
            addItem(startTimes, "11時台")
        }
        if (selectDetail.startTime.is12ish) {
            addItem(startTimes, "12時台～")
        }
    }

    /**
     * 7.星の数コントローラ
     */
    private fun buildPlayerStarsBundle(
        selectDetail: SelectDetail
    ): Bundle {
        return Bundle().apply {
            // Only the exact ratings 4.5, 4.0, 3.5 and 3.0 map to a label; any other value, e.g.
            // 2.5 or 0, gives an empty string and no parameter.
            val stars = when (selectDetail.playerStars.stars) {
                4.5f -> "4.5以上"
                4.0f -> "4.0以上"
                3.5f -> "3.5以上"
                3.0f -> "3.0以上"
                else -> ""
            }
            if (stars.isNotEmpty()) {
                putString(SearchAPIKeys.course_rate_total_facet.name, stars)
            }
        }
    }

    /**
     * 8.プレースタイルコントローラ
     */
    private fun addPlayStyles(selectDetail: SelectDetail) {
        if (selectDetail.playStyle.twosome) {
            addItem(playStyles, "2サム保証")
        }
        // These two play-style flags are sent under specialplan, not playstyle.
        if (selectDetail.playStyle.twosomeNoPremium) {
            addItem(specialPlans, "2サム保証・割増なし")
        }
        if (selectDetail.playStyle.withLunch) {
            addItem(specialPlans, "昼食付")
        }
        if (selectDetail.playStyle.throughPlay) {
            addItem(playStyles, "スループレー")
        }
        if (selectDetail.playStyle.stay) {
            addItem(playStyles, "宿泊付")
        }
        if (selectDetail.playStyle.self) {
            addItem(playStyles, "セルフ")
        }
        if (selectDetail.playStyle.caddie) {
            addItem(playStyles, "キャディ付")
        }
        if (selectDetail.playStyle.cart) {
            addItem(playStyles, "乗用カート")
        }
        if (selectDetail.playStyle.walk) {
            addItem(playStyles, "歩き")
        }
        if (selectDetail.playStyle.halfPlay) {
            addItem(playStyles, "ハーフプレー（0.5Ｒ）")
        }
        if (selectDetail.playStyle.onePointFiveRound) {
            addItem(playStyles, "1.5ラウンド可")
        }
    }

    /**
     * 9.競技プランコントローラ
     */
    private fun buildCompeBundle(
        selectDetail: SelectDetail
    ): Bundle {
        return Bundle().apply {
            // A consecutive count of 1 is not sent; e.g. 3 sends consecutive=3.
            if (selectDetail.numOfGroup.consecutive != 1) {
                putString(SearchAPIKeys.consecutive.name, "${selectDetail.numOfGroup.consecutive}")
            }
            if (selectDetail.numOfGroup.compePlan) {
                addItem(compePlans, "コンペプラン全て")
            }
            if (selectDetail.numOfGroup.withParty) {
                addItem(compePlans, "パーティー付コンペ")
            }
        }
    }

    /**
     * 10.最寄高速コントローラ
     */
    private fun buildHighwayBundle(
        selectDetail: SelectDetail
    ): Bundle {
        return Bundle().apply {
            // Presence is judged by the highway id, but its name is what goes into the query.
            if (!selectDetail.highway.highway.id.isNullOrEmpty()) {
                putString(SearchAPIKeys.course_highway.name, selectDetail.highway.highway.name)
            }
        }
    }

    /**
     * 11.最寄IC コントローラ
     */
    private fun buildIcBundle(
        selectDetail: SelectDetail
    ): Bundle {
        return Bundle().apply {
            // The from and to ends are checked separately, so either can be sent without the
            // other.
            if (!selectDetail.highway.ic.id.isNullOrEmpty()) {
                putString(SearchAPIKeys.course_ic_nearby_from.name, selectDetail.highway.ic.name)
            }
            if (!selectDetail.highway.ic.toId.isNullOrEmpty()) {
                putString(SearchAPIKeys.course_ic_nearby_to.name, selectDetail.highway.ic.toName)
            }
        }
    }

    /**
     * 12.IC からの距離コントローラ
     */
    private fun buildIcDistanceBundle(
        selectDetail: SelectDetail
    ): Bundle {
        return Bundle().apply {
            if (!selectDetail.icDistance.distance.isNullOrEmpty()) {
                // Only the six listed values map to a label; anything else, e.g. "7", sends
                // nothing.
                val distance = when (selectDetail.icDistance.distance) {
                    "5" -> "5km以内"
                    "10" -> "10km以内"
                    "15" -> "15km以内"
                    "20" -> "20km以内"
                    "25" -> "25km以内"
                    "30" -> "30km以内"
                    else -> ""
                }
                if (distance.isNotEmpty()) {
                    putString(SearchAPIKeys.course_ic_nearby_distance.name, distance)
                }
            }
        }
    }

    /**
     * 13.コースタイプコントローラ
     */
    private fun addCourseTypes(selectDetail: SelectDetail) {
        // One label per checked type, appended in the fixed order below.
        if (selectDetail.courseType.hill) {
            addItem(courseTypes, "丘陵")
        }
        if (selectDetail.courseType.forest) {
            addItem(courseTypes, "林間")
        }
        if (selectDetail.courseType.mountain) {
            addItem(courseTypes, "山岳")
        }
        if (selectDetail.courseType.seaside) {
            addItem(courseTypes, "シーサイド")
        }
        if (selectDetail.courseType.riverBed) {
            addItem(courseTypes, "河川敷")
        }
        if (selectDetail.courseType.other) {
            addItem(courseTypes, "その他")
        }
    }

    /**
     * 14.利用可能サービスコントローラ
     */
    private fun addAvailableServices(selectDetail: SelectDetail) {
        // Two independent flags, each adding one label under service.
        if (selectDetail.availableServices.pointsAndCoupons) {
            addItem(services, "ポイント＆クーポン利用可能コース")
        }
        if (selectDetail.availableServices.transferBus) {
            addItem(services, "クラブバス送迎")
        }
    }

    /**
     * 15.スペシャルプランコントローラ
     */
    private fun addSpecialPlans(selectDetail: SelectDetail) {
        if (selectDetail.specialPlan.dreamCampaign) {
            addItem(
                specialPlans,
                "＜ｺﾞﾙﾌｧｰｽﾞﾄﾞﾘｰﾑｷｬﾝﾍﾟｰﾝ＞予約者ﾎﾞｰﾙ付"
            )
        }
        if (selectDetail.specialPlan.discount) {
            addItem(specialPlans, "早割でお得")
        }
        if (selectDetail.specialPlan.hospitality) {
            addItem(specialPlans, "超！直前")
        }
        // Solo reservation and open competition go under playstyle, not specialplan; the
        // soloReserve flag also suppresses the matching label in addExclusions.
        if (selectDetail.specialPlan.soloReserve) {
            addItem(playStyles, "1人予約")
        }
        if (selectDetail.specialPlan.openCompe) {
            addItem(playStyles, "オープンコンペ")
        }
        if (selectDetail.specialPlan.nighterPlay) {
            addItem(specialPlans, "ナイタープレー")
        }
        if (selectDetail.specialPlan.juniorPlan) {
            addItem(specialPlans, "ジュニアプラン")
        }
    }

    /**
     * 19.除外コントローラ
     */
    private fun addExclusions(selectDetail: SelectDetail) {
        // Each set flag adds one fixed label under exclude.
        if (selectDetail.exclusion.compePlan) {
            addItem(exclusions, "コンペプランを除く")
        }
        if (selectDetail.exclusion.openCompe) {
            addItem(exclusions, "オープンコンペを除く")
        }
        if (selectDetail.exclusion.throughPlay) {
            addItem(exclusions, "スループレーを除く")
        }
        if (selectDetail.exclusion.nightGame) {
            addItem(exclusions, "ナイタープレーを除く")
        }
        if (selectDetail.exclusion.fourSomeOnly) {
            addItem(exclusions, "4サム限定を除く")
        }
        if (selectDetail.exclusion.halfPlay) {
            addItem(exclusions, "ハーフプレーを除く")
        }
        // Added when the user excludes solo reservations, unless the solo reservation plan is
        // selected.
        if (selectDetail.exclusion.onepReservation && !selectDetail.specialPlan.soloReserve) {
            addItem(exclusions, "1人予約を除く")
        }
        if (selectDetail.exclusion.juniorPlan) {
            addItem(exclusions, "ジュニアプランを除く")
        }
    }

    private fun addItem(
        list: ArrayList<String>,
        item: String
    ) {
        // Plain append with no duplicate check; each label string is added by a single flag, and
        // the lists are cleared before each build.
        list.add(item)
    }

    /**
     * Public entry point; each call runs a full clear-and-build cycle on this instance's lists.
     */
    fun buildQueryString(selectDetail: SelectDetail): String {
        val bundle =
            if ((selectDetail.courseName?.isNotEmpty() == true) && selectDetail.isIncludeEmpty) {
                buildNameSearchBundle(selectDetail)
            } else {
                buildFullBundle(selectDetail)
            }
        // toQueryString comes from the companion of the util class of the same name, not from this
        // class.
        return toQueryString(bundle)
    }
}
