/*
 * Holds five optional Double statistics and an optional nested national value, each null when
 * absent.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcAnalysisResponse_analysis_average_score96(

    val score: Double? = null,

    val putt: Double? = null,

    val fairway: Double? = null,

    val birdie: Double? = null,

    val parOn: Double? = null,

    val national: GcAnalysisResponse_analysis_average_score85_national? = null
)
