/*
 * Base for response wrappers, tagged with the ResponseType that each subclass passes in.
 */
package jp.co.fennevo.reserve.yoyaku.api2

abstract class ApiResponse<T>(val responseType: ResponseType)
