/*
 * Runs a callback once calls to debounce have stopped for more than 500 ms, by posting a delayed
 * check on the Handler's looper that re-posts itself while calls keep arriving. While a check is
 * pending, later calls only refresh lastCallTime and their callbacks are dropped, so the first
 * callback of a burst is the one that runs.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.os.Handler
import android.os.Looper

import timber.log.Timber

/**
 * デバウンスハンドラ
 *
 */
class DebounceHandler(looper: Looper = Looper.getMainLooper()) : Handler(looper) {

    private var lastCallTime: Long = 0L

    private var pending = false
    private val debounceMillis: Long = 500L

    /**
     * デバウンス処理
     *
     */
    fun debounce(onInputFinishedProcess: () -> Unit) {
        lastCallTime = System.currentTimeMillis()
        if (pending) {
            return
        }
        scheduleCheck(onInputFinishedProcess)
        pending = true
    }

    private fun scheduleCheck(onInputFinishedProcess: () -> Unit) {
        this.postDelayed(
            {
                // Re-check until no new input arrived within debounceMillis
                val timeStart = System.currentTimeMillis() - lastCallTime
                Timber.d("timeStart=$timeStart, duration=$timeStart")
                // Example: calls at 0 and 300 ms; the check at 500 sees 200 ms elapsed and
                // re-posts, and the check at 1000 sees 700 and fires.
                if (timeStart > debounceMillis) {
                    pending = false
                    onInputFinishedProcess()
                } else {
                    scheduleCheck(onInputFinishedProcess)
                }
            },
            debounceMillis
        )
    }
}
