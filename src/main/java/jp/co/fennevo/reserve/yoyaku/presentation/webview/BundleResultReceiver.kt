package jp.co.fennevo.reserve.yoyaku.presentation.webview

import android.os.Bundle
import b.c.b.a

/**
 * Callback that defers to the base implementation.
 */
class BundleResultReceiver internal constructor() : a() {
    /**
     * Delegates straight to the base class, so the behaviour is exactly that of a.
     */
    override fun c(resultCode: Int, resultData: Bundle?) {
        super.c(resultCode, resultData)
    }
}
