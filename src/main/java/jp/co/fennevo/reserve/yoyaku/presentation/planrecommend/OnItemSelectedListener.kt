package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.os.Parcelable
import k.a.a.f_2

/**
 * Reports the chosen date. The extra payload may be null.
 */
interface OnItemSelectedListener {
    fun onSelected(date: f_2, selectedData: Parcelable?)
}
