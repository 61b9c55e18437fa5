/*
 * Callback interface that reports a changed integer range by its start and end.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.listener

interface IntRangeListener {
    fun onRangeChanged(start: Int, end: Int)
}
