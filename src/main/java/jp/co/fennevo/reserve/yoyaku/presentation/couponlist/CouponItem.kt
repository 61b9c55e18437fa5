/*
 * Wraps one usable coupon record for the coupon list and turns its fields into Android View
 * visibility constants that a bound layout can use directly. Equality and hash code both delegate
 * to the wrapped coupon, so two items holding equal coupons compare equal.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.couponlist

import android.view.View
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetListCouponByUserIdForAppResApi.UsableCouponDetail

class CouponItem(data: UsableCouponDetail) {

    val coupon: UsableCouponDetail

    init {
        coupon = data
    }

    fun getDeviceVisibility(): Int {
        return if (coupon.useable_device.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getApplyVisibility(): Int {
        return if (coupon.applyGolfCourseFlag() || coupon.applyPlanFlag()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * A negative remaining_available hides the remaining count, while zero or any positive value
     * shows it, so a count of zero is still displayed.
     */
    fun getRemainingVisibility(): Int {
        return if (coupon.remaining_available < 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun getRsvChangeVisibility(): Int {
        return if (coupon.rsvChangeNg()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponItem) return false

        if (coupon != other.coupon) return false

        return true
    }

    override fun hashCode(): Int {
        return coupon.hashCode()
    }

    override fun toString(): String {
        return "CouponItem(data=$coupon)"
    }
}
