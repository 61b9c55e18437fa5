/*
 * Forwards premium lookups by course ID to GcBasicUseCase, whose callback receives a grouping
 * number, and holds a load-type enum and a tokenValid flag that stays null until set.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse

import jp.co.fennevo.reserve.yoyaku.usecase.GcBasicUseCase
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

class ReservationStatusViewModel(private val getGcBasicUseCase: GcBasicUseCase) : BaseViewModel() {
    enum class StatusLoadType {
        INIT_LOAD,
        REFRESH_LOAD,
        CHECK_TOKEN,
        MORE_LOAD,
    }
    var tokenValid: Boolean? = null

    fun fetchGcBasic(courseId: String, callback: (grouping: Int) -> Unit) {
        getGcBasicUseCase.resolvePremium(
            courseId,
            callback,
        )
    }
}
