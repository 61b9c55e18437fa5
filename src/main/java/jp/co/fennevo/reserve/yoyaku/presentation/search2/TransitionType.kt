/*
 * Lists the origins of a transition into the condition screen; the constructor string is not kept
 * as a property.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search2

enum class TransitionType (value: String){
	FROM_SELECT_DETAIL("from_select_detail"),
	FROM_SEARCH_RESULTS("from_search_results"),
	FROM_SELECT_PLAN("from_select_plan"),
	FROM_HOME("FROM_HOME"),
	FROM_SEARCH_RESULTS_OF_COUPON("FROM_SEARCH_RESULTS_OF_COUPON"),
	FROM_SEARCH_MAP("from_search_map"),
	FROM_WEB_VIEW("from_web_view")
}
