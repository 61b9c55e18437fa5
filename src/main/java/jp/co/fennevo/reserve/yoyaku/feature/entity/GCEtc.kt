/*
 * Flattens the optional etc section of a GcEtcResponse into non-null properties at construction
 * time. A missing section or field becomes -1 for the numeric flags and an empty string for the
 * souvenir text.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcEtcResponse

class GCEtc (gcEtcResponse: GcEtcResponse) {
    val entrustsPetFlag = if (gcEtcResponse.etc?.entrustsPetFlag == null) -1 else gcEtcResponse.etc.entrustsPetFlag.toInt()
    val roundWithPetFlag = if (gcEtcResponse.etc?.roundWithPetFlag == null) -1 else gcEtcResponse.etc.roundWithPetFlag.toInt()
    val dayCareCenterFlag = if (gcEtcResponse.etc?.dayCareCenterFlag == null) -1 else gcEtcResponse.etc.dayCareCenterFlag.toInt()
    val autoAdjustmentFlag = if (gcEtcResponse.etc?.autoAdjustmentFlag == null) -1 else gcEtcResponse.etc.autoAdjustmentFlag.toInt()
    val souvenir = if (gcEtcResponse.etc?.souvenir == null) "" else gcEtcResponse.etc.souvenir
}
