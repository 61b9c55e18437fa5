/*
 * Copies the announcement and notice texts of a GCInformation into observable fields for data
 * binding, and each bind call replaces both values.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.feature.entity.GCInformation

class GcNoticeViewModel {
    val announcement = ObservableField<String>()
    val notice = ObservableField<String>()

    fun bind(gcInformation: GCInformation) {
        this.announcement.set(gcInformation.announcement)
        this.notice.set(gcInformation.notice)
    }
}
