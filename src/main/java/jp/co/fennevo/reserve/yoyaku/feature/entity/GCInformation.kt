/*
 * Copies the announcement and notice texts of a GcInformationResponse, using an empty string when
 * the information section or a field is absent.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcInformationResponse

class GCInformation (gcInformationResponse: GcInformationResponse) {
    val announcement = if (gcInformationResponse.information?.announcement == null) "" else gcInformationResponse.information.announcement
    val notice = if (gcInformationResponse.information?.notice == null) "" else gcInformationResponse.information.notice
}
