/*
 * Holds whether the new badge is shown, as one app-wide LiveData that tab bars observe.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.tab

import androidx.lifecycle.LiveData

class NewBadgeLiveData : LiveData<Boolean>() {

    fun setVisible(visible: Boolean) {
        // Must be called on the main thread, as setValue requires, and active observers see the
        // flag before it returns.
        setValue(visible)
    }

    companion object {
        private lateinit var instance: NewBadgeLiveData

        // Shared instance, created on first access
        fun get(): NewBadgeLiveData {
            instance = if (::instance.isInitialized) instance else NewBadgeLiveData()
            return instance
        }
    }
}
