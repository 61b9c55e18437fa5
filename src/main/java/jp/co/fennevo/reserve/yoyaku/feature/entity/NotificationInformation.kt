/*
 * Gson model whose item list is read from the JSON key "response".
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.google.gson.annotations.SerializedName

data class NotificationInformation(
    @SerializedName("response") val response: List<NotificationInformationItem>
)
