/*
 * Passes debug and info messages, with optional format arguments spread as varargs, straight to
 * Timber at the matching priority.
 */
package jp.co.fennevo.reserve.yoyaku.util

import timber.log.Timber

/**
 * Debug and info logging through Timber. The message is a format string only when args are
 * given, so a message with no args is logged as is.
 */
object Logger {

    fun debug(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    fun info(message: String, vararg args: Any?) {
        Timber.i(message, *args)
    }
}
