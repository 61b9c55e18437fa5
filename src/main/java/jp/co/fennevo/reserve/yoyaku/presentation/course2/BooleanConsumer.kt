/*
 * A private singleton function that accepts a Boolean, ignores it and returns Unit.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

private object BooleanConsumer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
