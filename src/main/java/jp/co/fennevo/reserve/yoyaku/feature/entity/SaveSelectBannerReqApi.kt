/*
 * Holds three required, immutable strings: visit, user and item.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class SaveSelectBannerReqApi (
    val visit: String,
    val user: String,
    val item: String
)
