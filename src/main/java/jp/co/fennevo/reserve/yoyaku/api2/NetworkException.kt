/*
 * Unchecked exception with only a message; it is unrelated to ApiException2 in the type hierarchy.
 */
package jp.co.fennevo.reserve.yoyaku.api2

open class NetworkException(message: String) : RuntimeException(message)
