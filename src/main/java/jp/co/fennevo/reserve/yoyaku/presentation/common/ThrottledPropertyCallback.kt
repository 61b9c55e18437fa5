package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable

/**
 * Observable.OnPropertyChangedCallback that only reports a change once no further
 * change has arrived within the throttle window.
 */
abstract class ThrottledPropertyCallback : Observable.OnPropertyChangedCallback() {

    private var lastCallbackTime = System.currentTimeMillis()

    private fun dispatchIfDue(sender: Observable, propertyId: Int) {
        val now = System.currentTimeMillis()
        // Fires only if no newer change arrived during the last 300 ms. For example, with changes
        // at 0 and 200 ms, the check at 300 sees 100 ms and skips, and the check at 500 fires
        // once.
        if (now - lastCallbackTime >= WINDOW_DURATION) {
            onThrottledChanged(sender, propertyId)
        }
    }

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        lastCallbackTime = System.currentTimeMillis()
        // This uses the calling thread's Looper. Without one, the change is never reported.
        val mainLooper = Looper.myLooper()
        if (mainLooper != null) {
            Handler(mainLooper).postDelayed(
                { dispatchIfDue(sender, propertyId) }, WINDOW_DURATION
            )
        }
    }

    /**
     * Called with the last changed property once the throttle window has passed
     * without another change.
     */
    abstract fun onThrottledChanged(sender: Observable, propertyId: Int)

    companion object {
        private const val WINDOW_DURATION = 300L
    }
}
