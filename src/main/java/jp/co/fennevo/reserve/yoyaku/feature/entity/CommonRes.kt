/*
 * Generic result wrapper carrying an optional error code, error text and payload.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class CommonRes<T>(
    val errorCode: String? = null,
    val errorText: String? = null,
    val api: T? = null
)
