/*
 * Holds a period bounded by ThreeTenBP LocalDate values plus averages, all fields nullable.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import org.threeten.bp.LocalDate

data class GcAnalysisResponse_analysis(
      val periodFrom: LocalDate? = null,
      val periodTo: LocalDate? = null,
      val average: GcAnalysisResponse_analysis_average? = null
)
