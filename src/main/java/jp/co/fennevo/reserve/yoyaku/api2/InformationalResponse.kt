package jp.co.fennevo.reserve.yoyaku.api2

/**
 * Informational response (code 100-199).
 */
class InformationalResponse<T>(
    statusText: String,
    code: Int,
    private val headers: Map<String, List<String>>
) : ApiResponse<T>(ResponseType.Informational)
