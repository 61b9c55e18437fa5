/*
 * Access reply pairing an integer gcId with an optional nested access object.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcAccessResponse (
    val gcId: Int? = null,
    val access: GcAccessResponse_access? = null
)
