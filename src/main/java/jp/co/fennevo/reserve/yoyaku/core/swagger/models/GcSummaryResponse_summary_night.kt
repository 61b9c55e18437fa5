package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** 
 * ナイター 
 * @property type 種別
 * @property detail リスト
*/

data class GcSummaryResponse_summary_night (
	 
	val type: Int? = null

	
	,
	val detail: Array<String>? = null
	
)
