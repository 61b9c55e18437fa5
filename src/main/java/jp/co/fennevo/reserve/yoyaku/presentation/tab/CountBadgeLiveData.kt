/*
 * Holds the recommend-count badge number as one app-wide LiveData that tab bars observe.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.tab

import androidx.lifecycle.LiveData

class CountBadgeLiveData : LiveData<Int>() {

    fun setCount(count: Int) {
        // setValue must run on the main thread, and active observers are notified before it
        // returns.
        setValue(count)
    }

    companion object {
        private lateinit var instance: CountBadgeLiveData

        // Shared instance, created on first access
        fun get(): CountBadgeLiveData {
            instance = if (::instance.isInitialized) instance else CountBadgeLiveData()
            return instance
        }
    }
}
