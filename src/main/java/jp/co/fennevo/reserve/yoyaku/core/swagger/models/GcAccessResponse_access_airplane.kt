/*
 * One air-travel entry of airport, route and comment, all optional.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcAccessResponse_access_airplane(
      val airport: String? = null,
      val route: String? = null,
      val comment: String? = null
)
