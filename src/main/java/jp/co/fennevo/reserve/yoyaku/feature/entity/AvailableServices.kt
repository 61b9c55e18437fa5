/*
 * Pair of service toggles that both default to false.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class AvailableServices(var pointsAndCoupons: Boolean = POINTS_AND_COUPONS,
                             var transferBus: Boolean = TRANSFER_BUS) {

 companion object {
   private const val POINTS_AND_COUPONS = false
   private const val TRANSFER_BUS = false
 }

  /**
   * Compares each flag against its private default constant, so it is true only when both are
   * still false.
   */
  fun isDefaultValues(): Boolean {
    return pointsAndCoupons == POINTS_AND_COUPONS && transferBus == TRANSFER_BUS
  }
}
