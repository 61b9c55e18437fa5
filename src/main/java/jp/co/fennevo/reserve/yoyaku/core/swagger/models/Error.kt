/*
 * Error body carrying a nullable array of message strings.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class Error (
    val errors: Array<String>? = null
)
