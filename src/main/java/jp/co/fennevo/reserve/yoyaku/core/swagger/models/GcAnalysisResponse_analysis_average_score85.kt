/*
 * Same six nullable, null-defaulting properties as the score106 class; data-class equality and
 * copy cover all six values.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcAnalysisResponse_analysis_average_score85 (
    val score: Double? = null,

    val putt: Double? = null,

    val fairway: Double? = null,

    val birdie: Double? = null,

    val parOn: Double? = null,

    val national: GcAnalysisResponse_analysis_average_score85_national? = null
)
