/*
 * A private singleton function that accepts an AppException, ignores it and returns Unit.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import jp.co.fennevo.reserve.yoyaku.error.AppException

private object ResultConsumerA : (AppException) -> Unit {
    override fun invoke(value: AppException) = Unit
}
