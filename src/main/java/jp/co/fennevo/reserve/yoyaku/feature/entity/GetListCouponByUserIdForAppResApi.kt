/*
 * Models a coupon-list API response: an envelope with error code and text wraps an Api block
 * holding a result count, status and usable coupon details, each with its own coupon numbers
 * carrying booking and play date windows. Most fields stay raw strings, and several flags are read
 * through helper methods that compare the raw value with "1".
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class GetListCouponByUserIdForAppResApi(
    val api: Api,
    val error_code: String,
    val error_text: String
) {
    data class Api(
        val couponResultCount: Int,
        val status: String,
        val statusMessage: String,
        val useableCoupnDetails: ArrayList<UsableCouponDetail>
    )

    data class UsableCouponDetail(
        private val apply_golfcourse_flag: String,
        private val apply_plan_flag: String,
        val campaign_url: String,
        val couponId: String,
        val coupon_name: String,
        val coupon_numbers: ArrayList<CouponNumber>,
        val discount_coin: String,
        val discount_content_option: String,
        val discount_other_cmt: String,
        val discount_price_booking: String,
        val distribution_hot_price: String,
        val distribution_rsv_gdo: String,
        val expire_datetime_from: String,
        val expire_datetime_to: String,
        private val first_time_only: String,
        val has_reached: Int,
        private val hotprice_option: String,
        val min_hotprice: String,
        val max_hotprice: String,
        val max_number_using_one_time: String,
        val min_price_fee: String,
        val max_price_fee: String,
        val min_player_count: String,
        val max_player_count: String,
        private val object_apply: String,
        private val price_fee_option: String,
        val remaining_available: Int,
        private val rsv_change_ng: String,
        val useableGcs: ArrayList<String>,
        val useable_device: String
    ) {
        /**
         * Any value other than exactly "1", such as "", "true" or "01", reads as false.
         */
        fun applyGolfCourseFlag() = apply_golfcourse_flag == "1"

        fun applyPlanFlag() = apply_plan_flag == "1"

        /**
         * has_reached is an Int, so this compares with the number 1 rather than the string "1"
         * that the other flags use.
         */
        fun hasReached() = has_reached == 1

        fun rsvChangeNg() = rsv_change_ng == "1"

        /**
         * True only when distribution_hot_price is "1" and distribution_rsv_gdo is anything but
         * "1": "1" with "0" gives true, while "1" with "1" gives false.
         */
        fun rsvHotpriceGDO() = distribution_hot_price == "1" && distribution_rsv_gdo != "1"
    }

    data class CouponNumber(
        val apply_booking_date_end: String,
        val apply_booking_date_start: String,
        val apply_play_date_end: String,
        val apply_play_date_start: String,
        val coupon_number: String,
        val detail_url: String,
        val distribution_date: String
    )
}
