package jp.co.fennevo.reserve.yoyaku.presentation

/**
 * Receives the events HomeTabPagerAdapter passes on from its fragments.
 */
interface PageActionListener {
    fun onUrlOpened(url : String)
    fun onUrlUpdated(url: String)
    fun onPositionChanged(position: Int)
}
