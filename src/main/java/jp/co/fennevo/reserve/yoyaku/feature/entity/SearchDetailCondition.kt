/*
 * Holds one required, immutable string; generated equality compares only that value.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class SearchDetailCondition(
        val somecondition: String
)
