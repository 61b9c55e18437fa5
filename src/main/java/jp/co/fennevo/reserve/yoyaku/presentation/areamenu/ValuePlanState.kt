/*
 * Holds one observable value-plan flag that bound views can read and observe.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import androidx.databinding.ObservableBoolean

class ValuePlanState {
    val valuePlan: ObservableBoolean = ObservableBoolean()

    fun setValuePlan(value: Boolean) {
        valuePlan.set(value)
    }
}
