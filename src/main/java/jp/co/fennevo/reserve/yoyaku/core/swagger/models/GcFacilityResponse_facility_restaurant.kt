package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** レストラン情報 */

data class GcFacilityResponse_facility_restaurant (

    /** レストラン種別 */
    val type: Int? = null,

    /** 営業時間開始 */
    val salesStart: String? = null,

    /** 営業時間終了 */
    val salesEnd: String? = null,

    /** ラストオーダー */
    val lastOrder: String? = null,

    /** モーニング営業有無 */
    val morningFlag: Int? = null,

    /** モーニング開始時刻 */
    val morningStart: String? = null,

    /** モーニング終了時刻 */
    val morningEnd: String? = null,

    /** モーニング最低料金 */
    val morningLow: Int? = null,

    /** モーニング最高料金 */
    val morningHigh: Int? = null,

    /** ランチ開始時刻 */
    val lunchStart: String? = null,

    /** ランチ終了時刻 */
    val lunchEnd: String? = null,

    /** ランチ最低料金 */
    val lunchLow: Int? = null,

    /** ランチ最高料金 */
    val lunchHigh: Int? = null,

    /** 4人掛けテーブル数 */
    val fourSeatsTableCount: Int? = null,

    /** 特記事項 */
    val speciality: String? = null,

    /** バイキング種別 */
    val smorgasbordType: Int? = null,

    /** 喫煙区分 */
    val smokingType: Int? = null
)
