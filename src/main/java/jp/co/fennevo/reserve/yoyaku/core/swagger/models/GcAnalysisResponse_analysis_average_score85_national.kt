/*
 * Three nullable Doubles defaulting to null; the score classes' national property type.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcAnalysisResponse_analysis_average_score85_national (
    val fairway: Double? = null,

    val birdie: Double? = null,

    val parOn: Double? = null
)
