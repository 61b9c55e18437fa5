package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

/**
 * Events the search tab passes on to its host (the home pager adapter).
 */
interface SearchTabListener {
    /** A URL in the app's own scheme was chosen inside one of the search pages. */
    fun onUrlSelected(url: String)

    /** The inner tab changed: 0 is the normal search, 1 the one-person search. */
    fun onPageSelected(position: Int)

    /** A URL should be opened by the host. */
    fun openUrl(url: String)
}
