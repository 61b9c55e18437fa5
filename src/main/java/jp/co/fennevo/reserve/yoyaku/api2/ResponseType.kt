/*
 * Tags each ApiResponse subclass, one value per HTTP status class.
 */
package jp.co.fennevo.reserve.yoyaku.api2

/**
 * Request return types.
 */
enum class ResponseType {
    Success,
    Informational,
    Redirection,
    ClientError,
    ServerError
}
