/*
 * Lists push notification time zones keyed by integer; fromTimeZone maps null or unknown values to
 * TIME_ZONE_EARLY, whereas getDefaultValue returns TIME_ZONE_LATE.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class PushNotificationTimeZone(val timeZone: Int) {
    TIME_ZONE_EARLY(0), // 早朝
    TIME_ZONE_MIDDLE(1), // 正午
    TIME_ZONE_LATE(2); // 深夜

    companion object {
        fun fromTimeZone(value: Int?): PushNotificationTimeZone {
            return values().find { value != null && it.timeZone == value }
                ?: return TIME_ZONE_EARLY
        }

        fun getDefaultValue(): PushNotificationTimeZone {
            return TIME_ZONE_LATE
        }
    }
}
