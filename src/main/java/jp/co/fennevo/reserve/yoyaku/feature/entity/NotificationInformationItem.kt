/*
 * Gson model for one notification item; every property is nullable, so a key missing from the JSON
 * leaves that property null.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

data class NotificationInformationItem(
    @SerializedName("objectId") val objectId: String?,
    @SerializedName("createDate") val createDate: Date?,
    @SerializedName("updateDate") val updateDate: Date?,
    @SerializedName("title") val title: String?,
    @SerializedName("lastUpdate") val lastUpdate: Date?,
    @SerializedName("detail") val detail: String?,
    @SerializedName("showableStartDate") val showableStartDate: Date?,
    @SerializedName("showableEndDate") val showableEndDate: Date?,
    @SerializedName("isPublishing") val isPublishing: Boolean?,
    @SerializedName("isCheckediOS") val isCheckediOS: Boolean?,
    @SerializedName("isCheckedAndroid") val isCheckedAndroid: Boolean?,
    @SerializedName("isCheckedNewBadge") val isCheckedNewBadge: Boolean?,
    @SerializedName("url") val url: String?,
    @SerializedName("gdoID") val gdoID: List<String>?
)
