/*
 * Immutable pair of an id and a highway string, both non-null.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class HighwayRes(
    val id: String,
    val highway: String
)
