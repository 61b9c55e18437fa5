/*
 * Serves text and calendar setup for one search target by passing calls to its two use cases. The
 * text getters return HomeMenuBuilder output directly. openCalendar copies a target's select
 * detail through SelectDetailLoader. updateResult builds the condition string and publishes it
 * through resultText.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.HomeMenuBuilder
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader

class CourseViewModel(
    private val searchConditionUseCase: HomeMenuBuilder,
    private val selectDetailUseCase: SelectDetailLoader
) : BaseViewModel() {

    /**
     * Set only by updateResult, so it holds no value until that method is first called.
     */
    val resultText = ObservableField<String>()

    fun openCalendar(target: Target) {
        val selectDetail = selectDetailUseCase.fetchSelectDetail(target)
        // The detail is read for the given target but saved under PLAN_VIEW_CALENDAR, so the fetch
        // has to run before the save.
        selectDetailUseCase.saveSelectDetail(Target.PLAN_VIEW_CALENDAR, selectDetail)
    }

    fun getDisplayText(target: Target): String {
        // Differs from getDetailText only in passing false rather than true as the second
        // argument.
        return searchConditionUseCase.searchDateParam(target, false)
    }

    fun getSummary(target: Target): String {
        return searchConditionUseCase.weekdayLabel(target)
    }

    fun getDetailText(target: Target): String {
        return searchConditionUseCase.searchDateParam(target, true)
    }

    fun updateResult(target: Target, isRressure: Boolean, isDictionary: Boolean = true, title: String? = null) {
        val text = searchConditionUseCase.buildConditionString(target, isRressure, isDictionary, title)
        resultText.set(text)
    }

}
