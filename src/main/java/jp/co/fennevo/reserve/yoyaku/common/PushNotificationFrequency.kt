/*
 * Lists push notification frequencies with the integer stored for each; fromFrequency turns a
 * stored value back into an entry, and null or unmatched values become FREQUENCY_ONCE_DAY.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class PushNotificationFrequency(val frequency: Int) {
    FREQUENCY_ONCE_DAY(0), // 毎日
    FREQUENCY_TWICE_WEEK(1), // 週2回
    FREQUENCY_ONCE_WEEK(2); // 週1回

    companion object {
        fun fromFrequency(value: Int?): PushNotificationFrequency {
            return values().find { value != null && it.frequency == value }
                ?: return FREQUENCY_ONCE_DAY
        }

        fun getDefaultValue(): PushNotificationFrequency {
            return FREQUENCY_ONCE_DAY
        }
    }
}
