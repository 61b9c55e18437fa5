/*
 * Carries an optional status code and error message, both defaulting to null.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class CommonResApi(
    val statusCode: Int? = null,
    val errMsg: String? = null
)
