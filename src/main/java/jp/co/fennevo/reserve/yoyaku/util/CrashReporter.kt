/*
 * Sends API failures to Firebase Crashlytics along with session details read from AppPreferences.
 * reportApiError decides whether a failure is recorded and wraps its message in a new Exception.
 * reportException then attaches masked token presence, token expiry and the device clock as custom
 * keys before recording it.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.error.AppException
import timber.log.Timber
import java.util.Calendar

object CrashReporter {

    /**
     * Token values are never logged or sent. Each becomes an empty string when absent and four
     * asterisks otherwise, so a report shows only whether a token existed. The expiry and device
     * timestamps sit side by side, so the two can be compared.
     */
    private fun reportException(e: Exception, apiErrorMessage: String, context: Context) {
        val preferences = AppPreferences.getOrCreate(context)
        val sessionToken = preferences.getAccessToken() ?: ""
        val refreshToken = preferences.getRefreshToken() ?: ""
        val expiredTime = preferences.getExpiredTime() ?: 0L
        val deviceTimestamp = Calendar.getInstance().timeInMillis
        Timber.d("recordException e:${e} accessToken:${if (sessionToken.isEmpty()) "" else "****"} refreshToken:${if (refreshToken.isEmpty()) "" else "****"} expiresTimestamp:${expiredTime} deviceTimestamp:${deviceTimestamp} apiErrorMessage:${apiErrorMessage}")
        FirebaseCrashlytics.getInstance().apply {
            setCustomKeys {
                key("accessToken", if (sessionToken.isEmpty()) "" else "****")
                key("refreshToken", if (refreshToken.isEmpty()) "" else "****")
                key("expiresTimestamp", expiredTime)
                key("deviceTimestamp", deviceTimestamp)
                key("apiErrorMessage", apiErrorMessage)
            }
            recordException(e)
        }
    }

    fun reportApiError(appException: AppException?, apiErrorMessage: String, context: Context) {
        val errorMessage = appException?.source?.message
        // A NetworkException gives null and nothing is recorded. Any other case is recorded,
        // including a null appException, using the source message or, if that is null, the
        // fallback text.
        val recordingException = if (appException is AppException.NetworkException) {
            null
        } else {
            errorMessage ?: "Api Response Error"
        }
        recordingException?.let { exception ->
            reportException(Exception(exception), apiErrorMessage, context)
        }
    }
}
