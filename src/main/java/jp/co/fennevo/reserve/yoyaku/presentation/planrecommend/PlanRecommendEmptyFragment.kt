/*
 * Declares an empty class extending BaseViewModel with no members of its own.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

class PlanRecommendEmptyFragment: BaseViewModel()
