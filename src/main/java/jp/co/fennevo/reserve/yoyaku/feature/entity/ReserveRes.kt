/*
 * Wraps a nested reservation payload alongside nullable error code and text.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class ReserveRes(
    var api: ReserveResApi? = null,
    var error_code: String? = null,
    var error_text: String? = null
)
