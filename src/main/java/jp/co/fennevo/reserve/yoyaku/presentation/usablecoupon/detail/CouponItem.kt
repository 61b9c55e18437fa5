/*
 * Holds one coupon number's fields as raw strings; CouponAdapter formats the date fields for
 * display.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail

class CouponItem(
    val acquisitionDate: String,
    val couponNumber: String,
    val reserveDateStart: String,
    val reserveDateEnd: String,
    val playDateStart: String,
    val playDateEnd: String,
    val detailUrl: String,
)
