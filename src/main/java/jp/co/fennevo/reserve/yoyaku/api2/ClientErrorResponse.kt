/*
 * Client-error result with an untyped body; by default the body is null and the code is -1.
 */
package jp.co.fennevo.reserve.yoyaku.api2

class ClientErrorResponse<T>(
    val body: Any? = null,
    code: Int = -1,
    private val headers: Map<String, List<String>> = mapOf()
) : ApiResponse<T>(ResponseType.ClientError)
