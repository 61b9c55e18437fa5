/*
 * Immutable holder of two optional integers, each defaulting to null when omitted.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcRentalResponse_rental_shoe (
    val flag:Int? = null,
    val fee:Int? = null
)
