/*
 * Records, in two static flags readable from anywhere, whether the observed lifecycle owner has
 * started and whether it is in the foreground. Each callback logs its event; ON_START sets
 * started, while ON_RESUME and ON_PAUSE switch resumed on and off.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycle : LifecycleObserver {

    companion object {

        @JvmField
        var started = false

        @JvmField
        var resumed = false

        fun clearStarted() {
            started = false
        }

        fun markStarted() {
            started = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
     fun onCreate() {
        timber.log.Timber.d("ON_CREATE")
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        timber.log.Timber.d("ON_START")
        // ON_STOP does not reset this, so it stays true until clearStarted is called.
        started = true
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        timber.log.Timber.d("ON_RESUME")
        resumed = true
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        timber.log.Timber.d("ON_PAUSE")
        resumed = false
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        timber.log.Timber.d("ON_STOP")
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        timber.log.Timber.d("ON_DESTROY")
    }
}
