/*
 * A do-nothing callback that accepts a Boolean and discards it.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

val BooleanIgnorer = fun(_: Boolean) {}
