/*
 * Models a course search result as a tree of mutable holders. GcSearchResultResponse carries a
 * status and a SearchResultCourseInfo page, which lists CourseInfo entries. Each course has one
 * Practice and one Cart and a list of PlanInCourseInfo plans. Each plan has a reservation calendar
 * of VacancyCalendar wrappers around VacanciesInfo day records. Every property starts as null or
 * 0, so a value never set stays at that default. All nested types are inner classes, so
 * constructing one in Kotlin needs an enclosing GcSearchResultResponse instance.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.oldres

class GcSearchResultResponse {
    //検索結果
    var response: SearchResultCourseInfo? = null
    //ステータス情報
    var status: String? = null

    /**
     * docs stays null until set, while start and numFound default to 0, so an unset count reads as
     * zero rather than null.
     */
    inner class SearchResultCourseInfo {
        //開始位置
        var start: Int = 0
        //件数
        var numFound: Int = 0
        //検索結果コース情報
        var docs: List<CourseInfo>? = null
    }

    /**
     * Ratings, flags and distances are held as strings, while price_hidden_flag and force_sort are
     * Ints defaulting to 0. course_prefecture and prefecture are separate fields, and region is a
     * list that can be null.
     */
    inner class CourseInfo {
        //コースID
        var course_id: String? = null
        //コース名
        var course_name: String? = null
        //コース名カナ
        var course_name_kana: String? = null
        //郵便番号
        var course_zipcode: String? = null
        //都道府県
        var course_prefecture: String? = null
        //コピー
        var course_copy: String? = null
        //コースタイプ
        var course_course_type: String? = null
        //料金非表示フラグ
        var price_hidden_flag: Int = 0
        //総合評価
        var course_rate_total: String? = null
        //施設
        var course_rate_facilities: String? = null
        //美味しい
        var course_rate_delicious: String? = null
        //安い
        var course_rate_inexpensive: String? = null
        //戦略
        var course_rate_strategic: String? = null
        //距離
        var course_rate_long: String? = null
        //難度
        var course_rate_hard: String? = null
        //グリーン難度
        var course_rate_hard_green: String? = null
        //広さ
        var course_rate_large: String? = null
        //GDOポイント対象
        var gdo_point_flag: String? = null
        //クーポン
        var coupon_flag: String? = null
        //おすすめ文言
        var course_recommended: String? = null
        //予約期限
        var course_reservation_days: String? = null
        //ＩＣ最寄情報
        var course_ic_nearby: String? = null
        //ＩＣ最寄距離
        var course_ic_nearby_distance: String? = null
        //高速情報
        var course_highway: String? = null
        //コースアクセス情報
        var access_info: String? = null
        //練習場情報
        var practice: Practice? = null
        //利用可能カート
        var cart: Cart? = null
        //強制ソート
        var force_sort: Int = 0
        //プラン情報
        var plans: List<PlanInCourseInfo>? = null
        //状態
        var state: String? = null
        //地域
        var region: List<String>? = null
        //都道府県
        var prefecture: String? = null
        //練習場プレー
        var course_practice_field_status: String? = null
    }

    /**
     * Prices, both with and without tax, are strings. prepaid_only_flag and day_orj_rsv_number are
     * nullable Ints that can tell unset from 0. start_count is a plain Int that reads 0 when
     * unset.
     */
    inner class PlanInCourseInfo {
        //プランID
        var style_id: String? = null
        //チケットID
        var ticket_id: String? = null
        //プラン名
        var plan_name: String? = null
        //プラン短縮名
        var plan_short_name: String? = null
        //金額
        var price: String? = null
        //アノテーション
        var annotation: String? = null
        //バンドリング情報
        var aggregation_id: String? = null
        //税抜金額
        var exclude_tax_price: String? = null
        //グループ構造（組み）
        var playstyle_number_1: String? = null
        //グループ構造（１スターと）
        var playstyle_number_2some: String? = null
        //グループ構造（2スターと）
        var playstyle_number_2somespecial: String? = null
        //GDOポイント対象
        var playstyle_special_gdo: String? = null
        //Openコンペ対象
        var playstyle_special_opencompe: String? = null
        //プリペイドフラグ
        var prepaid_only_flag: Int? = null
        //ラウンド回数
        var round_num: String? = null
        //ラウンド
        var day_orj_rsv_number: Int? = null
        //プレー枠（何回目か）
        var start_count: Int = 0
        //ランチ
        var lunch: String? = null
        //カートフラグ
        var cart: String? = null
        //キャディフラグ
        var caddie: String? = null
        //ステイ
        var stay: String? = null
        //予約カレンダー
        var reservation_calendar: List<VacancyCalendar>? = null
    }

    /**
     * One level of wrapping: each calendar entry holds a single nullable VacanciesInfo.
     */
    inner class VacancyCalendar {
        //カレンダー
        var calendar: VacanciesInfo? = null
    }

    /**
     * One day's availability, all strings, with separate start flags for the 7:00, 8:00 and 9:00
     * slots.
     */
    inner class VacanciesInfo {
        //予約日
        var reservation_date: String? = null
        //空き状況
        var vacancies: String? = null
        //輝星フラグ始 7:00
        var start_from_07: String? = null
        //輝星フラグ始 8:00
        var start_from_08: String? = null
        //輝星フラグ始 9:00
        var start_from_09: String? = null
        //曜日
        var weekday: String? = null
        //休日か平日
        var weekday_type: String? = null
    }

    /**
     * The type and the four facility flags are Ints defaulting to 0, and distance and spaceNo are
     * nullable strings.
     */
    inner class Practice {
        //練習場系種別
        var type: Int = 0
        //距離
        var distance: String? = null
        //スペースNo
        var spaceNo: String? = null
        //打ちっ放しフラグ
        var driverFlag: Int = 0
        //グリーンフラグ
        var onGrassFlag: Int = 0
        //アプローチフラグ
        var approachFlag: Int = 0
        //バンカーフラグ
        var bunkerFlag: Int = 0
    }

    /**
     * All three cart fields are Ints that default to 0 when unset.
     */
    inner class Cart {
        //カート取扱
        var handlingType: Int = 0
        //コース内タイプ
        var inCourseType: Int = 0
        //コース内GPSフラグ
        var gpsFlag: Int = 0
    }
}
