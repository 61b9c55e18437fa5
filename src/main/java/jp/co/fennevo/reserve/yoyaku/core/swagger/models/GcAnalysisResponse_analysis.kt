package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import core.time.date.SearchDate

/**
 * No check orders periodFrom before periodTo, and either may be null.
 */
data class GcAnalysisResponse_analysis(
      val periodFrom: SearchDate? = null,
      val periodTo: SearchDate? = null,
      val average: GcAnalysisResponse_analysis_average? = null
)
