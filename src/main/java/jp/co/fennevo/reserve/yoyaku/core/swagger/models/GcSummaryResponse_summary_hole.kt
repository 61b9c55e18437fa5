package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** 
 * パー構成 
 * @property count ホール総数
 * @property parCount パー総数
*/

data class GcSummaryResponse_summary_hole (
	 
	val count: Int? = null

	
	,
	val parCount: Int? = null
	
)
