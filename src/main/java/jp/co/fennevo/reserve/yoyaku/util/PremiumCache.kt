/*
 * Returns the same process-wide mutable map on every call, so all callers share its changes.
 */
package jp.co.fennevo.reserve.yoyaku.util

private val premiumCache: MutableMap<String, Int> = HashMap()

/**
 * The isPremium values by course ID, shared for the life of the process.
 */
fun getPremiumCache(): MutableMap<String, Int> = premiumCache
