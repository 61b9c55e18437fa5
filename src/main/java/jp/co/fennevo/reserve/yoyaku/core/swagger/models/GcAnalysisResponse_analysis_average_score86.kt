/*
 * Same fields as score85 and score106, including the shared national type; omitted properties stay
 * null rather than zero.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcAnalysisResponse_analysis_average_score86 (
    val score: Double? = null,

    val putt: Double? = null,

    val fairway: Double? = null,

    val birdie: Double? = null,

    val parOn: Double? = null,

    val national: GcAnalysisResponse_analysis_average_score85_national? = null
)
