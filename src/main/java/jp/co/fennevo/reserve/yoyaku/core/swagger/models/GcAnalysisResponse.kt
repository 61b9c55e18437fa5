/*
 * Pairs an optional integer gcId with an optional nested analysis object.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcAnalysisResponse(
      val gcId: Int? = null,
      val analysis: GcAnalysisResponse_analysis? = null
)
