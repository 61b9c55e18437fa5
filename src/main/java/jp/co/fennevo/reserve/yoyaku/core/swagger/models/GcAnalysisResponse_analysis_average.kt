/*
 * Groups four separately typed average objects, score85, score86, score96 and score106, any of
 * which may be null.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcAnalysisResponse_analysis_average(
      val score85: GcAnalysisResponse_analysis_average_score85? = null,
      val score86: GcAnalysisResponse_analysis_average_score86? = null,
      val score96: GcAnalysisResponse_analysis_average_score96? = null,
      val score106: GcAnalysisResponse_analysis_average_score106? = null
)
