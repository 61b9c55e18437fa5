package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** 
 * カート 
 * @property list リスト
 * @property handlingType 取扱種別
 * @property inCourseType イン コース種別
 * @property scoreFlag スコアラー利用可フラグ
 * @property gpsFlag GPS機器利用フラグ
*/

data class GcSummaryResponse_summary_cart (
	 
	val list: Array<String>? = null

	
	,
	val handlingType: Int? = null
	
	,
	val inCourseType: Int? = null
	
	,
	val scoreFlag: Int? = null
	
	,
	val gpsFlag: Int? = null
	
)
