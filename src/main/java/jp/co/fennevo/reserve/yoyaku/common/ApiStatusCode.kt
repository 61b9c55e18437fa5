/*
 * Maps named API outcomes to the integer status values held in value.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class ApiStatusCode(val value: Int) {
    SUCCESS(0),
    NO_TARGET_DATA(204),
    VALIDATION_ERROR(400),
    SERVER_ERROR(500)
}
