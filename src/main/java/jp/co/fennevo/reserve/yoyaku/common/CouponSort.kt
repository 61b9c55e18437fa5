/*
 * Three plain constants; their declaration order fixes each one's ordinal.
 */
package jp.co.fennevo.reserve.yoyaku.common

/**
 * クーポンのソートフラッグ
 */
enum class CouponSort {
    SORT_BY_DEFAULT,
    SORT_BY_COUPON_PRICE,
    SORT_BY_EXPIRED_DATE,
}
