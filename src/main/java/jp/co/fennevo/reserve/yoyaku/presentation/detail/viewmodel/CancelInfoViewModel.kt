/*
 * Fills three bound text fields with cancellation rules from a GCCancel entity, where a negative
 * day count means no value. When both counts are negative and the message is blank, only a
 * fallback message is shown. Otherwise each count is formatted separately and the message is
 * passed through unchanged.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCCancel

class CancelInfoViewModel {
    val message = ObservableField<String>()
    val beforeWorkday = ObservableField<String>()
    val beforeHoliday = ObservableField<String>()

    fun populate(gcCancel: GCCancel, context: Context) {
        if (gcCancel.beforeWorkday < 0 && gcCancel.beforeHoliday < 0 && gcCancel.message.isBlank())
        {
            beforeWorkday.set("")
            beforeHoliday.set("")
            message.set(context.getString(R.string.cancel_empty))
        } else {
            beforeWorkday.set(workdayCancelText(gcCancel.beforeWorkday, context))
            beforeHoliday.set(holidayCancelText(gcCancel.beforeHoliday, context))
            message.set(gcCancel.message)
        }
    }

    /**
     * Zero days uses a separate template without a number, a positive count such as 3 fills the
     * numbered template, and a negative count gives empty text. holidayCancelText follows the same
     * rule.
     */
    private fun workdayCancelText(days: Int, context: Context): String {
        return when {
            days < 0 -> ""
            days == 0 -> context.getString(R.string.cancel_before_workday0)
            else -> context.getString(R.string.cancel_before_workday, days)
        }
    }

    private fun holidayCancelText(days: Int, context: Context): String {
        return when {
            days < 0 -> ""
            days == 0 -> context.getString(R.string.cancel_before_holiday0)
            else -> context.getString(R.string.cancel_before_holiday, days)
        }
    }
}
