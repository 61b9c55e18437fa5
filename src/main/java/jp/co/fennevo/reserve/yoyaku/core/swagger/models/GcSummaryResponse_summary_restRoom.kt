package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** 
 * 休憩室 
 * @property count 数
 * @property detail リスト
 * @property remarks 備考
*/

data class GcSummaryResponse_summary_restRoom (
	 
	val count: Int? = null

	
	,
	val detail: Array<String>? = null

	
	,
	val remarks: String? = null
	
)
