package jp.co.fennevo.reserve.yoyaku.api2

import okhttp3.Response

/**
 * The ranges are inclusive, so a code() of 499 counts here and 500 does not.
 */
val Response.isClientError
    get() = code() in 400..499

val Response.isInformational
    get() = code() in 100..199
