package jp.co.fennevo.reserve.yoyaku.presentation.search

import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse

/**
 * plans and isExpanded are var but take part in equals and hashCode, so changing them changes
 * equality.
 */
data class SearchResultItem(
    val courseInfo: GcSearchResultResponse.CourseInfo,
    var plans: ArrayList<SearchResultsPlanItem>,
    var isExpanded: Boolean,
    val isPr: Boolean
) {
    override fun toString(): String =
        "SearchResultsItem(courseInfo=$courseInfo, plans=$plans, isExpanded=$isExpanded, isPr=$isPr)"
}
