/*
 * Whenever the watched list becomes idle and condition returns true, it smooth-scrolls the
 * holder's date strip 2 pixels left. The adapter's closure returns true only on its first call.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import androidx.recyclerview.widget.RecyclerView

class OneTapScrollListener(private val holder: OneTapMenuAdapter.OneTapViewHolder, val condition: () -> Boolean): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            // スクロール停止時
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (condition()) {
                    holder.bind.menuList.smoothScrollBy(-2, 0)
                }
            }
        }
    }
}
