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
        m.a.a.a("ON_CREATE")
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        m.a.a.a("ON_START")
        started = true
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        m.a.a.a("ON_RESUME")
        resumed = true
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        m.a.a.a("ON_PAUSE")
        resumed = false
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        m.a.a.a("ON_STOP")
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        m.a.a.a("ON_DESTROY")
    }
}
