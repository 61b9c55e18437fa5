/*
 * Adds nothing to BaseViewModel; the fragment binds it to its layout.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail

import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

class CouponDetailViewModel : BaseViewModel() {
}
