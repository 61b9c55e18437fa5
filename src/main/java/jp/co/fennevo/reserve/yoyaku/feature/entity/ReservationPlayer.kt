/*
 * Mutable holder for one nullable name; equality compares references.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

class ReservationPlayer(var playerName: String? = null)
