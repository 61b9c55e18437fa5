/*
 * Describes one request; each query name maps to a list, so a parameter can repeat.
 */
package jp.co.fennevo.reserve.yoyaku.api2

data class RequestConfig(
    val method: HttpMethod,
    val path: String,
    val headers: Map<String, String>,
    val query: Map<String, List<String>>
)
