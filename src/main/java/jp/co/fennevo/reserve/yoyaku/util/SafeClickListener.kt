/*
 * Click listener that drops clicks arriving within intervalMillis of the last accepted one, timed
 * with the elapsed-realtime clock.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private val intervalMillis: Int = 1000,
    private val onSafeCLick: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        // Skipped clicks leave lastClickTime unchanged. With 1000 ms, clicks at 5000, 5600 and
        // 6100 run, skip and run.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick.invoke(v)
    }
}
