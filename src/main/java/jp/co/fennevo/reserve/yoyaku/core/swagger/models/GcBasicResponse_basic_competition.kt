/*
 * Groups optional competition settings: Int flags, a condition string, a fee and a string array.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcBasicResponse_basic_competition(

    val holidayFlag: Int? = null,

    val holidayCondition: String? = null,

    val buspackFlag: Int? = null,

    val partyFee: Int? = null,

    val scoreFlag: Int? = null,

    val totalMethod: Array<String>? = null
)
