/*
 * Holds one notification's data and exposes its title, formatted update date and read flag as
 * observable fields for data binding, each filled once from the constructor values.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.notification

import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

data class NotificationItem(val objectId: String, val title: String, val lastUpdate: LocalDate, val detail: String, var isReaded: Boolean, val url: String, val isCheckedNewBadge: Boolean) : BaseViewModel() {
    val titleLiveData = ObservableField<String>().also {
        it.set(title)
    }
    val dateLiveData = ObservableField<String>().also {
        // Formats lastUpdate once with a zero-padded yyyy, MM, dd pattern, so 2020-03-05 keeps its
        // leading zeros.
        it.set(lastUpdate.format(DateTimeFormatter.ofPattern("yyyy\u5e74MM\u6708dd\u65e5")))
    }
    /**
     * Copied at construction, so assigning isReaded afterwards does not change this field.
     */
    val readedLiveData = ObservableField<Boolean>().also {
        it.set(isReaded)
    }
}
