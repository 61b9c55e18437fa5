/*
 * Holds the header details of a Gc, such as name, location text, rounded review score, pictures
 * and links, in observable fields for layout data binding, along with plan availability state.
 * bind copies the values from the Gc accessors. updatePlanAvailability is called separately and
 * sets both the availability flag and the plan label. Neither method changes loadingFlag or
 * isFavorite.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import java.util.Locale

import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc

class GcInfoViewModel2 {
    val hasPoint = ObservableField<Boolean>()
    val hasCoupon = ObservableField<Boolean>()
    val gcName = ObservableField<String>()
    val reviewScore = ObservableField<Float>()
    val gcStateName = ObservableField<String>()
    val gcRoad = ObservableField<String>()
    val catchCopy = ObservableField<String>()
    val conditionDetail = ObservableField<String>()
    var pictures: Array<String> = arrayOf()
        private set
    var loadingFlag = ObservableBoolean(false)
        private set
    var planText = ObservableField<String>()
        private set
    var planAvailable = ObservableField<Boolean>()
        private set
    val bannerUrl = ObservableField<String>()
    val transferUrl = ObservableField<String>()
    val isFavorite = ObservableBoolean(false)

    fun bind(gc: Gc) {
        this.hasPoint.set(gc.pointFlag() == 1)
        this.hasCoupon.set(gc.couponFlag() == 1)
        this.gcName.set(gc.gcName())
        // Round the review score to one decimal place
        val score: String = "%.1f".format(Locale.US, gc.reviewTotal().toFloat())
        // Formatting with Locale.US always gives a dot as the decimal separator, so toFloat can
        // parse the result back. For example, 3.86 becomes "3.9" and then 3.9f.
        this.reviewScore.set(score.toFloat())
        this.gcStateName.set(gc.gcStateName())
        this.gcRoad.set(gc.gcRoad())
        this.catchCopy.set(gc.catchCopy())
        this.conditionDetail.set(gc.conditionDetail())
        this.pictures = gc.picture()
        this.bannerUrl.set(gc.bunnerUrl())
        this.transferUrl.set(gc.transferUrl())
    }

    fun updatePlanAvailability(available: Boolean) {
        this.planAvailable.set(available)
        // The two labels are fixed Japanese text and do not come from string resources.
        this.planText.set(if (available) "プランを見る" else "予約可能なプランがありません")
    }
}
