/*
 * HTTP verbs that a RequestConfig can name as its method.
 */
package jp.co.fennevo.reserve.yoyaku.api2

enum class HttpMethod {
    GET,
    DELETE,
    HEAD,
    OPTIONS,
    PATCH,
    POST,
    PUT
}
