/*
 * Contract through which both menu adapters receive menu titles, calendar days with holidays and
 * selection, and click listeners; selectedDay defaults to null, scrollCondition to false.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.os.Parcelable
import android.view.View
import org.threeten.bp.LocalDate

interface OneTapCalendarSetter {
    fun setMenuList(menu: ArrayList<String>)
    fun setOneTapCalendarDays(oneTapDays: ArrayList<LocalDate>, holidays: Array<LocalDate>, selectedDay: LocalDate? = null, scrollCondition: Boolean = false, layoutState: Parcelable? )
    fun setListeners(onItemClickListener: OnItemClickListener, onOneTapCalendarClickListener: OnItemSelectedListener, changeConditionListener: View.OnClickListener?)
}
