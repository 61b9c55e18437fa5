/*
 * Gives nullable Float, Int and Boolean values a zero or false default, and boxes a Boolean.
 */
package jp.co.fennevo.reserve.yoyaku.primitive

fun toBoxedBoolean(value: Boolean) = java.lang.Boolean.valueOf(value)

fun Float?.floatOrZero(): Float {
    return this ?: 0f
}

fun Int?.intOrZero(): Int {
    return this ?: 0
}

fun Boolean?.booleanOrFalse(): Boolean {
    return this ?: false
}
