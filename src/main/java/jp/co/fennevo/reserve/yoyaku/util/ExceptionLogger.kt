/*
 * Sends a caught throwable first to Timber's error log, then to Crashlytics as a non-fatal record,
 * and returns normally afterwards.
 */
package jp.co.fennevo.reserve.yoyaku.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The one place where a caught exception is logged: it goes to Timber and is recorded by the
 * crash reporter (Firebase Crashlytics), and is not rethrown.
 */
object ExceptionLogger {

    fun logException(e: Throwable) {
        Timber.e(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
