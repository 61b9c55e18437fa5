/*
 * Turns a GCEtc record's integer flags and souvenir text into localized display strings held in
 * observable fields for layout data binding. bind sends each flag value of zero or above through
 * okText or existText, and uses a fallback resource for negative values, with a different fallback
 * for each field. The fields stay unset until bind runs, and each later call overwrites all five.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import android.content.Context

import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCEtc

class GcEtcViewModel {
    val entrustsPetText = ObservableField<String>()
    val roundWithPetText = ObservableField<String>()
    val dayCareCenterText = ObservableField<String>()
    val autoAdjustmentText = ObservableField<String>()
    val souvenir = ObservableField<String>()

    /**
     * Maps only 1 to the exist label, and every other value, including 0 and anything above 1, to
     * the not-exist label.
     */
    fun existText(flag: Int, context: Context): String {
        return when (flag) {
            0 -> context.getString(R.string.etc_notexist)
            1 -> context.getString(R.string.etc_exist)
            else -> context.getString(R.string.etc_notexist)
        }
    }

    /**
     * Works like existText but with the ok and ng labels, so a flag of 2 yields the ng label.
     */
    fun okText(flag: Int, context: Context): String {
        return when (flag) {
            0 -> context.getString(R.string.etc_ng)
            1 -> context.getString(R.string.etc_ok)
            else -> context.getString(R.string.etc_ng)
        }
    }

    fun bind(gcEtc: GCEtc, context: Context) {
        this.entrustsPetText.set(if (gcEtc.entrustsPetFlag >= 0) okText(gcEtc.entrustsPetFlag, context) else context.getString(R.string.etc_inquiry))
        this.roundWithPetText.set(if (gcEtc.roundWithPetFlag >= 0) okText(gcEtc.roundWithPetFlag, context) else context.getString(R.string.common_message_impossible))
        this.dayCareCenterText.set(if (gcEtc.dayCareCenterFlag >= 0) existText(gcEtc.dayCareCenterFlag, context) else context.getString(R.string.etc_inquiry))
        this.autoAdjustmentText.set(if (gcEtc.autoAdjustmentFlag >= 0) existText(gcEtc.autoAdjustmentFlag, context) else context.getString(R.string.common_message_not_exist))

        // A null or empty souvenir both fall back to the not-exist message.
        if (!gcEtc.souvenir.isNullOrEmpty()) {
            this.souvenir.set(gcEtc.souvenir)
        } else {
            this.souvenir.set(context.getString(R.string.common_message_not_exist))
        }
    }
}
