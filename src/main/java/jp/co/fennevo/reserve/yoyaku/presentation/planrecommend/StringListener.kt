/*
 * Callback interface that hands a single String to whoever implements it.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

interface StringListener {
    fun onStringReceived(string: String)
}
