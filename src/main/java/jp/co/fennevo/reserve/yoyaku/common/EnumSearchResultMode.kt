/*
 * Two constants with no properties, so only identity, name and ordinal tell them apart.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class EnumSearchResultMode {
    LIST,
    MAP,
}
