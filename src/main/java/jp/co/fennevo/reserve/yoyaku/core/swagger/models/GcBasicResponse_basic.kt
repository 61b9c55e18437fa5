/*
 * Groups optional details as strings, Int flags, string arrays and nested objects, all null by
 * default.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * The generated equals and hashCode compare the Array fields by reference, so equal contents in
 * separate arrays do not make two instances equal.
 */
data class GcBasicResponse_basic(

    val holidayDetail: String? = null,

    val isPremium: Int? = null,

    val openDate: String? = null,

    val openTime: GcBasicResponse_basic_openTime? = null,

    val reservationStartDate: GcBasicResponse_basic_reservationStartDate? = null,

    val winterClose: GcBasicResponse_basic_winterClose? = null,

    val creditCard: Array<String>? = null,

    val delivery: Array<String>? = null,

    val juniorPlay: GcBasicResponse_basic_juniorPlay? = null,

    val competition: GcBasicResponse_basic_competition? = null,

    val rule: GcBasicResponse_basic_rule? = null
)
