/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package jp.co.fennevo.reserve.yoyaku.api2

open class ApiException2(message: String) : RuntimeException(message)
