/*
 * Immutable pair of an id and a name, both non-null strings.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class IcRes(
    val id :String,
    val name: String
)
