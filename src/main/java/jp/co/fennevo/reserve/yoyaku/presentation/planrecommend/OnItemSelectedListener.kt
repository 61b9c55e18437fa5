/*
 * Callback that receives a chosen date with an optional parcelable payload.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.os.Parcelable
import org.threeten.bp.LocalDate

interface OnItemSelectedListener {
    fun onSelected(date: LocalDate, selectedData: Parcelable?)
}
