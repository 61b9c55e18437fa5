package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** 
 * ラウンドスタイル 
 * @property name 名称
 * @property detail 詳細
*/

data class GcSummaryResponse_summary_roundStyle (
	 
	val name: String? = null

	
	,
	val detail: String? = null
	
)
