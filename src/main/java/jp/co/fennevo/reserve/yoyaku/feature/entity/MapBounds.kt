/*
 * Immutable latitude and longitude ranges for a rectangular map area, as plain doubles.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class MapBounds(
    val latitudeFrom: Double,
    val latitudeTo: Double,
    val longitudeFrom: Double,
    val longitudeTo: Double
)
