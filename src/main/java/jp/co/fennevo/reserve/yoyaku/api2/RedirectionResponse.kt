package jp.co.fennevo.reserve.yoyaku.api2

/**
 * Redirection response.
 */
class RedirectionResponse<T>(
    code: Int,
    private val headers: Map<String, List<String>>
) : ApiResponse<T>(ResponseType.Redirection)
