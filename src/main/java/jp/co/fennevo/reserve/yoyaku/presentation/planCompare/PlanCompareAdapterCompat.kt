/*
 * Declares PlanCompareAdapterCompat as an empty subclass of AppException.BaseException.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planCompare

import jp.co.fennevo.reserve.yoyaku.error.AppException

class PlanCompareAdapterCompat: AppException.BaseException()
