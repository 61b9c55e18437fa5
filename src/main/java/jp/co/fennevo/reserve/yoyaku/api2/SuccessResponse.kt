/*
 * Successful result with a body of type T; the status code is not stored.
 */
package jp.co.fennevo.reserve.yoyaku.api2

class SuccessResponse<T>(
    val body: T,
    code: Int,
    private val headers: Map<String, List<String>>
) : ApiResponse<T>(ResponseType.Success)
