/*
 * Each constant holds an Int in value, rising in steps of 30 from 30 to 180.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class EnumDriveTime(val value: Int) {
    WITHIN_30MIN(value = 30),
    WITHIN_60MIN(value = 60),
    WITHIN_90MIN(value = 90),
    WITHIN_120MIN(value = 120),
    WITHIN_150MIN(value = 150),
    WITHIN_180MIN(value = 180)
}
