/*
 * Pairs a golf club ID with its optional announcement-and-notice block; either field may be null.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcInformationResponse (
    //　ゴルフクラブID
    val gcId: Int? = null,
    val information: GcInformationResponse_information? = null
)
