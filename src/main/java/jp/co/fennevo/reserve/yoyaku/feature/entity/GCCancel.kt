/*
 * Reads the cancel section of a GcCancelResponse once, using an empty message and -1 day counts
 * when any part is null.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCancelResponse

class GCCancel(gcCancelResponse: GcCancelResponse) {

    val message: String = gcCancelResponse.cancel?.message ?: ""
    val beforeWorkday: Int = gcCancelResponse.cancel?.beforeWorkday ?: -1
    val beforeHoliday: Int = gcCancelResponse.cancel?.beforeHoliday ?: -1
}
