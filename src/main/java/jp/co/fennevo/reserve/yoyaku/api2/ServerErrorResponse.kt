/*
 * Server-error result that keeps a nullable message and an untyped raw body alongside the headers.
 */
package jp.co.fennevo.reserve.yoyaku.api2

class ServerErrorResponse<T>(
    val message: String?,
    private val rawBody: Any?,
    code: Int,
    private val headers: Map<String, List<String>>
) : ApiResponse<T>(ResponseType.ServerError)
