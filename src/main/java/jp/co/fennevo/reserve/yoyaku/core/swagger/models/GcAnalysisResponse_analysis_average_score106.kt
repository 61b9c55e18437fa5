/*
 * Immutable holder of five nullable Double statistics and a nested national object; every property
 * defaults to null, so callers may supply any subset.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcAnalysisResponse_analysis_average_score106 (
    val score: Double? = null,

    val putt: Double? = null,

    val fairway: Double? = null,

    val birdie: Double? = null,

    val parOn: Double? = null,

    val national: GcAnalysisResponse_analysis_average_score85_national? = null
)
