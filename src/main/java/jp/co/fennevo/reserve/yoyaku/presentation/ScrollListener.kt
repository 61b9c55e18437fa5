package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle
import b.c.b.a

class ScrollListener : a() {
    /**
     * Only delegates to the superclass and adds no behaviour.
     */
    override fun c(event: Int, extras: Bundle?) {
        super.c(event, extras)
    }
}
