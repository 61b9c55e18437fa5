/*
 * One course record in a guide reply, with mutable nullable fields that default to null, so a
 * partly filled record is still valid.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class CourseGuideResponseDetailEntity (
    //コースの高速情報
    var course_highway: String? = null,
    //コースの最寄IC
    var course_ic_nearby: String? = null,
    //コースの最寄ICの距離
    var course_ic_nearby_distance: String? = null,
    //コースへのアクセス情報
    var access_info: String? = null,
    //コースのID
    var course_id: String? = null,
    //コースの名称
    var course_name: String? = null,
    //コースの名称（カナ）
    var course_name_kana: String? = null,
    //コースが置かれている都道府県
    var course_prefecture: String? = null,
    //コースの利用者のレート評価平均
    var course_rate_total: String? = null,
    //コースに対するゴルフダイジェストカードの保有状態
    var course_gdocard_class: Int? = null,
    //コースの他社会員種類
    var course_partner_class: Int? = null,
    //コースの料金下限
    var course_price_range_min: String? = null,
    //コースの料金上限
    var course_price_range_max: String? = null
)
