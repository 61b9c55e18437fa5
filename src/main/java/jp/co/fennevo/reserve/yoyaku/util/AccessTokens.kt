/*
 * Provides stateless helpers for the app's login data. It classifies a stored token by presence
 * and expiry, builds a token object from a redirect or deep link query, and tells whether a
 * version string lies between two bounds.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.net.Uri
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GsApiResponseAccessToken
import java.util.GregorianCalendar

/**
 * Access token checks shared by the token, login and deep link paths.
 */
object AccessTokens {

    enum class ValidityState { VALID, INVALID, NONE }

    /**
     * NONE without a token, INVALID once its expiry (epoch millis) has passed, else VALID.
     */
    fun checkValidity(token: String?, expiredTime: Long): ValidityState = when {
        token.isNullOrEmpty() -> ValidityState.NONE
        // An expiry equal to the current millisecond already counts as INVALID.
        expiredTime <= System.currentTimeMillis() -> ValidityState.INVALID
        else -> ValidityState.VALID
    }

    /**
     * Reads the token that a login redirect or deep link carries in its query
     * (error_code, error_text, access_token, refresh_token, expires_in).
     */
    fun parseAccessToken(url: String): GsApiResponseAccessToken {
        val uri = Uri.parse(url)
        val token = GsApiResponseAccessToken()
        // An opaque URI, one with no slash after its scheme, has no query to read, so the token
        // comes back as freshly constructed.
        if (!uri.isHierarchical) return token
        token.error_code = uri.getQueryParameter("error_code")
        token.error_text = uri.getQueryParameter("error_text")
        token.access_token = uri.getQueryParameter("access_token")
        token.refresh_token = uri.getQueryParameter("refresh_token")
        token.expires_in = uri.getQueryParameter("expires_in")
        // expires_in is in seconds, stored as an absolute time in millis as ApiManager does
        token.expires_in?.toLongOrNull()?.let {
            // Example: expires_in "3600" read at time T gives expiresTime T + 3,600,000; a missing
            // or non-numeric value leaves expiresTime untouched.
            token.expiresTime = it * 1000 + GregorianCalendar.getInstance().timeInMillis
        }
        return token
    }

    /**
     * True when version lies between min and max (both inclusive, compared number by number:
     * "1.10.0" is above "1.9.2"). A missing bound or version gives false.
     */
    fun isVersionInRange(min: String?, version: String?, max: String?): Boolean {
        if (min.isNullOrBlank() || version.isNullOrBlank() || max.isNullOrBlank()) return false
        return compareVersions(min, version) <= 0 && compareVersions(version, max) <= 0
    }

    private fun compareVersions(a: String, b: String): Int {
        // A part that is not a whole number counts as 0, so "2.0-beta" compares as 2.0.
        val x = a.trim().split(".").map { it.toIntOrNull() ?: 0 }
        val y = b.trim().split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            // The shorter list is padded with zeros, so "1.2" and "1.2.0" compare equal.
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
