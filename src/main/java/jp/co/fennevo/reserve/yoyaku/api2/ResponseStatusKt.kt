package jp.co.fennevo.reserve.yoyaku.api2

import i.b0

/**
 * The ranges are inclusive, so a c() of 499 counts here and 500 does not.
 */
val b0.isClientError
    get() = c() in 400..499

val b0.isInformational
    get() = c() in 100..199
