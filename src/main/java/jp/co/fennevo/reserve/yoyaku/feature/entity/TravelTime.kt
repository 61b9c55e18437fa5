/*
 * Groups nullable location, coordinate and EnumDriveTime fields, and only displayAddress lacks a
 * default, so each constructor call must supply it.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.common.EnumDriveTime

data class TravelTime (
    var isCurrentPlace: Boolean? = false,

    var centerPointName: String? = null,

    var centerPointLatitude : Double? = null,

    var centerPointLongitude: Double? = null,

    var address: String? = null,

    var driveTime: EnumDriveTime? = null,

    var displayAddress : String?
)
