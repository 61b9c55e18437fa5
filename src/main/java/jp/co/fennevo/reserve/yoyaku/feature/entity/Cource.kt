/*
 * Wraps a single mutable course name string.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class Cource(var courceName: String)
